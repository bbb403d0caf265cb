/*
 * Lets a user edit prices on an order's goods lines and submit a low-price approval request with
 * an optional short video per line. init keeps only lines with a nonzero quantity that are not
 * marked as activity lines. The adapter's change callback drives needLowPriceApply, which shows
 * the confirm button only while some line is expandable. A row tap opens the video picker; the
 * picked file is uploaded, and the returned URL is written back into the row saved in
 * mUploadPosition. Confirming runs isValid to build applyList, posts it, and on success finishes
 * with RESULT_OK.
 */
package com.brisario.app.ui.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.LowPriceSaleApplyApi;
import com.brisario.app.http.PostApi.Ma.SalePostAutoImgApi;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.ma.MaOrderDetailBean;
import com.brisario.app.model.price.ApplyListBean;
import com.brisario.app.model.price.RequestApplyLowPriceBean;
import com.brisario.app.ui.manager.activity.leader.DownLowPriceActivity;
import com.brisario.app.ui.manager.adapter.ModifyOrderPriceAdapter;
import com.brisario.app.utils.GlideEngine;
import com.brisario.app.utils.XUtils;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MathUtils;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class ModifyOrderPriceActivity extends BaseActivity {
    @BindView(R.id.rv_dialog_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_dialog_confirm)
    MaterialButton tvConfirm;
    @BindView(R.id.tv_dialog_ma_order_code)
    TextView tvCode;

    @BindView(R.id.mRadioGroup)
    RadioGroup group;
    @BindView(R.id.mNestedScrollView)
    View mNestedScrollView;
    @BindView(R.id.lay_title)
    View mLayTitle;

    private ModifyOrderPriceAdapter mAdapter;
    private List<OrderGoodsListBean> newList;
    private MaOrderDetailBean bean;
    private boolean isPriceApplyLay; /*是否有降价申请*/
    /**
     * Shared across submissions; init sets its fixed fields once, and applyPriceChange replaces
     * only the apply list.
     */
    private RequestApplyLowPriceBean request = new RequestApplyLowPriceBean();
    private List<ApplyListBean> applyList = new ArrayList<>();
    /**
     * Passed to the picker as the preselected media.
     */
    protected List<LocalMedia> videoMedia;
    /**
     * Row of the last item-child tap; it changes on every tap.
     */
    private int mClickPosition;
    /**
     * Row that the upload in flight belongs to, fixed when the upload starts so that later taps do
     * not move the result.
     */
    private int mUploadPosition;

    public static Intent newIntent(MaOrderDetailBean bean) {
        return new Intent(App.getContext(), ModifyOrderPriceActivity.class)
                .putExtra("data", bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_price;
    }

    @Override
    protected void init() {
        super.init();
        // The order must have been passed through newIntent; the lines below read it straight
        // away.
        bean = (MaOrderDetailBean) getIntent().getSerializableExtra("data");
        request.setApplyStatus("1");
        request.setType("2");
        request.setStatus("1");
        request.setOrderId(bean.getId());
        List<OrderGoodsListBean> orderGoodsList = bean.getOrderGoodsList();
        newList = new ArrayList<>();
        // The adapter gets this filtered copy, so rows with quantity 0 or the activity flag never
        // reach isValid or the submitted list.
        for (int i = 0; i < orderGoodsList.size(); i++) {
            if (orderGoodsList.get(i).getGoodsNumber() != 0 && !orderGoodsList.get(i).isActivity())
                newList.add(orderGoodsList.get(i));
        }
    }

    @Override
    protected void initView() {
        initTitle("修改订单价格");
        setImgRight(R.mipmap.histrocal);
        if (null != bean) {
            mAdapter = new ModifyOrderPriceAdapter(newList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            tvCode.setText(bean.getOrderCode());
            // The adapter calls back whenever a row changes, which keeps the confirm button's
            // visibility current.
            mAdapter.setChangedLister(this::needLowPriceApply);
        }
        tvConfirm.setText("申请审批价格");
        // Hidden until needLowPriceApply finds an expandable row.
        tvConfirm.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Relies on mAdapter, which initView creates only when bean is non-null.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderGoodsListBean bean = (OrderGoodsListBean) adapter.getData().get(position);

                if (CommonUtils.isFastDoubleClick(view)) return;
                // The upload response carries no row, so onActivityResult copies this position
                // when the upload starts, and that copy decides which line receives the video URL.
                mClickPosition = position;

                switch (view.getId()) {
                    case R.id.tv_add_label:
                    case R.id.tv_product_video_img:
                        selectVideoImg(1);
                        break;
                    case R.id.iv_item_banner_player_img:
                        // Playback opens only after a video has been uploaded for that row.
                        if (!TextUtils.isEmpty(bean.getUploadVideoUrl())) {
                            startActivity(VideoPlayActivity.newIntent(bean.getUploadVideoUrl(), ""));
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onSafeSuccess(String api, String data) {
        super.onSafeSuccess(api, data);
        switch (api) {
            case "orderMinPriceApply/addImgInfo":
                JsonElement jsonElement = new JsonParser().parse(data);
                if (jsonElement != null && jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    // The upload response is expected to be a JSON object whose "data" member is
                    // the video URL string.
                    String videoUrl = jsonObject.get("data").getAsString();
                    if (!TextUtils.isEmpty(videoUrl)) {
                        // The row comes from mUploadPosition, not mClickPosition, and only that
                        // row is redrawn.
                        mAdapter.getData().get(mUploadPosition).setUploadVideoUrl(videoUrl);
                        mAdapter.notifyItemChanged(mUploadPosition);
                    }
                }
                break;
            case "orderMinPriceApply/minPriceSaleApply":
                ToastUtils.showShort("提交成功！");
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    @OnClick({R.id.iv_dialog_cancel, R.id.tv_dialog_confirm, R.id.tv_add_label, R.id.tv_product_video_img, R.id.iv_item_banner_player_img})
    public void onViewClick(View view) {
        // Every bound view is routed here, but only the confirm button acts; the others fall
        // through.
        switch (view.getId()) {
            case R.id.tv_dialog_confirm:
                // Even if the button is visible, nothing is sent unless some row is still
                // expandable.
                if (isPriceApplyLay) {
                    applyPriceChange();
                }
                break;
        }
    }

    private boolean isValid() {
        // Clearing first stops repeated presses from adding duplicates. A failed check returns
        // early and leaves a partial list, which applyPriceChange never sends.
        applyList.clear();
        List<OrderGoodsListBean> list = mAdapter.getData();
        for (OrderGoodsListBean x : list) {
            String applyStatus = x.getApplyStatus();
            ApplyListBean applyListBean = new ApplyListBean();
            applyListBean.setBatchId(StringUtil.toLong(x.getBatchId()));
            applyListBean.setShoppingGoodsId(StringUtil.toLong(x.getId()));
            applyListBean.setGoodsNumber((int) x.getGoodsNumber());
            applyListBean.setVideoUrl(x.getUploadVideoUrl());
            applyListBean.setNeedStatus(x.getNeedStatus());
            // Expandable rows are treated as price applications (applyType "1"); an empty or "0"
            // status becomes "1". Status "3" needs an uploaded video and status "4" needs a
            // description.
            if (x.isExpandable()) {
                if (TextUtils.isEmpty(applyStatus) || TextUtils.equals("0", applyStatus)) {
                    applyStatus = "1";
                }
                applyListBean.setApplyStatus(applyStatus);
                applyListBean.setApplyType("1");
                switch (applyStatus) {
                    case "3": //配置化
                        if (TextUtils.isEmpty(x.getUploadVideoUrl())) {
                            ToastUtils.showLong("请添加8s视频！");
                            return false;
                        }
                        break;
                    case "4": //降价申请
                        if (TextUtils.isEmpty(x.getApplyDesc())) {
                            ToastUtils.showLong("请添加备注！");
                            return false;
                        }
                        break;
                }
            } else {
                // Non-expandable rows keep their status as is and are sent with applyType "0".
                applyListBean.setApplyStatus(x.getApplyStatus());
                applyListBean.setApplyType("0");
            }
            applyListBean.setApplyDesc(x.getApplyDesc());
            // Checked for every row, expandable or not; one zero price blocks the whole
            // submission.
            if (MathUtils.isZero(x.getWaitPrice())) {
                ToastUtils.showLong("价格不能为零哦！！");
                return false;
            }
            applyListBean.setGoodsPriceMin(x.getWaitPrice());

            //有已确认量
            if (x.getApplyGoodsNumber() != 0) {
                // Only rows with a confirmed quantity are checked. For example, rangeNum 10 with
                // curNumber "8" is rejected, while curNumber "12" passes.
                if (x.getRangeNum() > StringUtil.toInteger(x.getCurNumber())) {
                    ToastUtils.showShort("不能小于申请区间最小值！");
                    return false;
                }
            }
            applyList.add(applyListBean);
        }
        return true;
    }

    //申报审批降价
    private void applyPriceChange() {
        // The request is sent only when every row passes; the list is attached just before the
        // call.
        if (isValid()) {
            request.setApplyList(applyList);
            doHttpDeal(new LowPriceSaleApplyApi(request));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // 188 matches the forResult code in selectVideoImg. Results that are cancelled or
            // carry another code are ignored.
            if (requestCode == 188) { //视频选择
                List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is uploaded; an empty selection does nothing.
                if (selected.size() > 0) {
                    String path = XUtils.getPath(selected.get(0));
                    MultipartBody.Part file = XUtils.getMultipart(path);
                    mUploadPosition = mClickPosition;
                    doHttpDeal(new SalePostAutoImgApi(file));
                }
            }
        }
    }

    /**
     * Only a chooseMode of 1 gives selection mode 1; any other value gives 2. The single caller
     * passes 1, and max and min both being 1 force one pick. Videos are limited to between 5 and 8
     * seconds, and recording stops at 8.
     */
    private void selectVideoImg(int chooseMode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(1)
                .selectionMode(chooseMode == 1 ? 1 : 2)/*单选 or 多选*/
                .selectionMedia(videoMedia)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)/*显示拍照按钮*/
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .hideBottomControls(true)//隐藏底下控件
                .isGif(false)/*Gif*/
                .freeStyleCropEnabled(true)/*剪裁框可拖拽*/
                .circleDimmedLayer(false)/*头像模式*/
                .synOrAsy(true)/*同步 true or 异步 false 压缩*/
                .rotateEnabled(true)/*可旋转*/
                .scaleEnabled(true)/*可缩放*/
                .videoQuality(1)/*视频录制质量 0 or 1*/
                .videoMaxSecond(8)/*最大秒数*/
                .videoMinSecond(5)/*最小秒数*/
                .recordVideoSecond(8)/*录制8s*/
                .isDragFrame(false)/*直接拖拽图片*/
                .forResult(188);
    }

    /*是否降价申请*/
    private void needLowPriceApply() {
        boolean hasApply = false;
        // With no rows, the flag and button keep their current state instead of being reset.
        if (mAdapter.getData().size() > 0) {
            for (OrderGoodsListBean bean : mAdapter.getData()) {
                if (bean.isExpandable()) {
                    hasApply = true;
                    break;
                }
            }
            isPriceApplyLay(hasApply);
        }
    }

    /**
     * Sets the submit flag and the button's visibility together so the two always agree.
     */
    private void isPriceApplyLay(boolean isLay) {
        isPriceApplyLay = isLay;
        tvConfirm.setVisibility(isLay ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Opens the low-price application list with the argument 5.
        startActivity(DownLowPriceActivity.newIntent(5));
    }
}
