/*
 * Refund request screen: it reads an order id from the launching intent, loads that order's detail
 * to show its first goods item, lets the user attach proof images one at a time through a gallery
 * picker, and submits the reason plus images as a multipart request. Both server replies, the
 * order detail and the refund result, arrive through onSafeSuccess and are told apart by the
 * request's method path. mPicList is shared by the grid adapter, the picker result handler, the
 * delete callback and the submit step, so each of them works on the same list of image paths.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.OrderDetailApi;
import com.brisario.app.http.PostApi.OrderPriceReturnApi;
import com.brisario.app.model.OrderListBean;
import com.brisario.app.ui.manager.adapter.MaPublishInforAdapter;
import com.brisario.app.utils.GlideEngine;
import com.brisario.app.utils.PriceUtils;
import com.brisario.app.utils.XUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.ImageLoad;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款页面
 */
public class ApplyRefundActivity extends BaseActivity {

    public static final int REQUEST_CODE_APPLY_REFUND =1 ;
    @BindView(R.id.refund_head_iv)
    ImageView refundHeadIv;
    @BindView(R.id.refund_title_tv)
    TextView refundTitleTv;
    @BindView(R.id.refund_price_tv)
    TextView refundPriceTv;
    @BindView(R.id.refund_number_tv)
    TextView refundNumberTv;
    @BindView(R.id.refund_money_tv)
    TextView refundMoneyTv;
    @BindView(R.id.refund_cause_et)
    EditText refundCauseEt;
    @BindView(R.id.refund_submit_tv)
    TextView refundSubmitTv;

    /**
     * Order id taken from the "type" extra; it is used both for the detail query and for the
     * refund submission.
     */
    private String id;
    private OrderListBean mOrderListBean;
    private String cause;
    /**
     * Builds the launch intent; the order id travels under the extra key "type", which initView
     * reads back.
     */
    public static Intent newIntent(String type){
        return new Intent(App.getContext(),ApplyRefundActivity.class)
                .putExtra("type",type);//订单id

    }


    /* -----选择图片--------*/
    @BindView(R.id.gridView)
    GridView gridView;
    private MaPublishInforAdapter mAdapter;
    /**
     * Cap on attached images; the grid's add cell stops opening the picker once mPicList holds
     * this many.
     */
    private static final int MAX_SELECT_PIC_NUM = 3;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Local file paths of the attached images, in the order they were picked; on submit each one
     * becomes a multipart part named "files".
     */
    private List<String> mPicList = new ArrayList<>();


    @Override
    protected void initView() {
        initTitle("申请退款");
        id=getIntent().getStringExtra("type");
       initGridView();

    }
    @Override
    protected void initData() {
        doHttpDeal(new OrderDetailApi(id));

    }

    @OnClick({R.id.refund_submit_tv})
    public void onViewClicked(View view) {
        // Ignores a rapid second tap so one press does not send two refund requests.
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        cause=refundCauseEt.getText().toString().trim();
        // The reason is checked first and then the image count; the request is built only when the
        // trimmed reason is non-empty and at least one image is attached.
        if(TextUtils.isEmpty(cause)){
            ToastUtils.showShort("退款理由不能为空");
        }else{
            if(mPicList.size()<1){
                ToastUtils.showShort("请上传退款凭据");
            }else{
                OrderPriceReturnApi api =new OrderPriceReturnApi(id,cause);
                for(int i=0; i<mPicList.size();i++){
                    api.addPart(XUtils.getMultipart(mPicList.get(i),"files"));
                }
                doHttpDeal(api);
            }
        }
    }

    @Override
    public void onSafeSuccess(String method, String json) {
        // The method string is the server path of the finished request, and it decides how the
        // reply is handled.
        switch (method){
            case "center/queryOrderInfo":
                List<OrderListBean> list=jsonToList(json, OrderListBean.class).getData();
                // The screen shows only the first order in the reply and that order's first goods
                // item.
                OrderListBean.OrderGoodsListBean bean=list.get(0).getOrderGoodsList().get(0);
                refundTitleTv.setText(bean.getTitle());
                // A goods price of 0 leaves the price line blank instead of showing a zero price.
                refundPriceTv.setText(bean.getGoodsPrice() == 0 ? "" :  "价格：" + PriceUtils.price2String(bean.getGoodsPrice()));
                refundNumberTv.setText("重量："+bean.getGoodsNumber()+bean.getNoEUnit());
                ImageLoad.errorLoading(this,bean.getGoodsPicUrl(),refundHeadIv);
                break;
            case "center/applyForRefund":
                ToastUtils.showShort("申请成功");
                // RESULT_OK tells the launching screen that the refund was filed before this one
                // closes.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    //图片选择

    private void initGridView() {
        mAdapter = new MaPublishInforAdapter(mContext, mPicList);
        gridView.setAdapter(mAdapter);
        //选择图片
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KLog.e("parent.getChildCount()= "+ parent.getChildCount());
                // The grid's last visible cell acts as the add button: tapping it opens the picker
                // unless three images are already attached, and taps on any other cell do nothing
                // here.
                if (position == parent.getChildCount() - 1) {
                    if (mPicList.size() == MAX_SELECT_PIC_NUM) {
                        return;
                    }
                    // Passing 1 sets both the maximum count and SINGLE mode, so each pick adds one
                    // image.
                    selectVideoImg(1);
                }
            }
        });

        //删除图片
        mAdapter.setOnDeletePicClick(new MaPublishInforAdapter.onDeletePicClick() {
            @Override
            public void onDelete(int position) {
                // Removes the path at the adapter position reported for the tapped delete icon,
                // then redraws the grid.
                mPicList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /*
 * 选择视频 和 图片*/
    private void selectVideoImg(int selectType) {
        // Opens an image-only gallery with a camera button and compression; the chosen file comes
        // back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery( PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(selectType)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(selectType == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选MULTIPLE or SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)//图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoQuality( 1)// 视频录制质量 0 or 1
                .videoMaxSecond(20)
                .videoMinSecond(1)
                .recordVideoSecond(20)
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);// 设置作为startActivityForResult(requestCode)的请求标
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker return that carries data is handled; a cancelled pick leaves
        // mPicList unchanged.
        if(resultCode==RESULT_OK){
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data != null) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> mFilePath = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        mFilePath.add(XUtils.getPath(selectList.get(i)));

                    }
                    // Only the first returned path is kept. For example, with two images attached,
                    // a pick makes mPicList three long, and after that the add cell stops opening
                    // the picker.
                    if (mFilePath.size() > 0) {
                        mPicList.add(mFilePath.get(0));//选择了图片
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund;
    }


}
