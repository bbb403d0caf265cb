/*
 * Collects a put-away request for one commodity and submits it. The activity reads an
 * ApplyPutAwayListBean from the intent and keeps a list of SubmitGoodsBean items, each filled in
 * ApplyPutAwayDetailActivity. The user also fills shared product fields in a bottom dialog and
 * picks one video plus images. The item list is cached in SharedPreferences per listing, and the
 * whole store is wiped after 30 days. Submitting first uploads the media; the upload response is
 * routed through onSafeSuccess to postImage, which stores the returned URLs. doFinish then copies
 * the shared fields onto every item and calls one of three put-away APIs, and a success response
 * finishes the activity with RESULT_OK.
 */
package com.brisario.app.ui.manager.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.Ma.MaPostImgApi;
import com.brisario.app.http.PostApi.Ma.MaProductCodeBuildApi;
import com.brisario.app.http.PostApi.Ma.MaProductSortsApi;
import com.brisario.app.http.PostApi.product.ProductPutAwayApi;
import com.brisario.app.http.PostApi.product.ProductRePutAwayApi;
import com.brisario.app.http.PostApi.sale.MaSalePutAwayApi;
import com.brisario.app.model.ApplyPutAwayListBean;
import com.brisario.app.model.ProductVideoPicBean;
import com.brisario.app.model.SubmitGoodsBean;
import com.brisario.app.model.ma.MaProductCodeBuildBean;
import com.brisario.app.model.ma.MaProductSortBean;
import com.brisario.app.model.ma.PostImgVideoBean;
import com.brisario.app.ui.client.adapter.MaSelectSortListAdapter;
import com.brisario.app.ui.client.adapter.ProductUrlBannerHolder;
import com.brisario.app.utils.GlideEngine;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.XUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MyTextChangeListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApplyPutAwayActivity extends BaseActivity {
    /**
     * Listing passed in through newIntent. Its code and commodity fields seed mGoodsBean, its id
     * builds the cache key and is given to new items, and getFrom decides which submit API
     * doFinish uses.
     */
    private ApplyPutAwayListBean bean;
    private MyAdapter mAdapter;
    public static final int REQUEST_CODE_SELECT_GOODS = 0;
    public static final int REQUEST_CODE_SUBMIT = 1;
    /**
     * Holds the fields shared by all items (sales description, product info, media URLs); doFinish
     * copies them onto every list entry just before submitting.
     */
    private final SubmitGoodsBean mGoodsBean = new SubmitGoodsBean();
    /**
     * Media shown in the banner and uploaded in this order; onSelectPicResult keeps a video entry
     * (picType "2") at index 0 with image entries (picType "1") after it.
     */
    ArrayList<ProductVideoPicBean> mMediaList = new ArrayList<>();

    /**
     * Last image and video selections, passed back to the picker so earlier choices appear already
     * checked; a non-null mVideoMediaList also tells postImage that the first uploaded URL is a
     * video.
     */
    private ArrayList<LocalMedia> imgMedias;
    private ArrayList<LocalMedia> mVideoMediaList;
    /**
     * Set by selectDialog just before opening the picker, and read by selectVideoImg and
     * onSelectPicResult to know which kind of media is requested or returned.
     */
    private boolean isVideo;
    private Gson gson = new Gson();
    /**
     * Key of this listing's cached item list, "list" plus the listing id; for example id 15 gives
     * "list15".
     */
    private String save_key;
    private SPUtils spUtils;
    public static final int REQUEST_CODE_SELECT_EDIT = 3;
    /**
     * Row opened for editing; onActivityResult writes the edited item back to this index when
     * REQUEST_CODE_SELECT_EDIT returns.
     */
    private int mCurPosition;
    @BindView(R.id.et_product_describe)
    EditText etProductDescribe;
    @BindView(R.id.sale_describe_tv)
    TextView tvGoodsName;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_apply_put_away_pitch)
    TextView tvPitch;
    @BindView(R.id.tv_activity_product_index)
    TextView tvActivityProductIndex;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_apply_put_away_commodity_code)
    TextView tvCommodityCode;

    /**
     * Stores the bean as a Serializable extra under "data"; initView reads it back with
     * getSerializableExtra under the same key.
     */
    public static Intent newIntent(ApplyPutAwayListBean bean){
        return new Intent(App.getContext(), ApplyPutAwayActivity.class).putExtra("data", bean);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTitle("申请上架");
        if (getIntent() != null) {
            // Copies the listing code and commodity fields into mGoodsBean so that doFinish can
            // later spread them onto every submitted item.
            bean = (ApplyPutAwayListBean) getIntent().getSerializableExtra("data");

            tvPitch.setText(bean.getCode());
            mGoodsBean.setCode(bean.getCode());

            mGoodsBean.setCommodityName(bean.getCommodityName());
            mGoodsBean.setCommodityCode(bean.getCommodityCode());
            tvCommodityCode.setText(bean.getCommodityCode());
        }
        mAdapter = new MyAdapter(bean.getCommodityName());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The preferences file is named after this class, so clear() below wipes every listing's
        // cached list, not only this one.
        spUtils = SPUtils.getInstance(ApplyPutAwayActivity.class.getName());
        // 30 * 24 * 3600 * 1000L is 2,592,000,000 ms, which is 30 days; the long factor keeps the
        // product from overflowing int. If the first stored timestamp is older than that, all
        // caches are dropped and the timer restarts.
        long time = spUtils.getLong("time", -1);
        if (time == -1) {
            spUtils.put("time", System.currentTimeMillis());
        } else if (System.currentTimeMillis() - time > 30 * 24 * 3600 * 1000L) {
            spUtils.clear();
            spUtils.put("time", System.currentTimeMillis());
        }
        save_key = "list" + bean.getId();
        String string = spUtils.getString(save_key, "");
        if (!TextUtils.isEmpty(string)) {
            // The TypeToken keeps the generic List<SubmitGoodsBean> type, which Gson needs to
            // build typed elements instead of maps.
            Type type = new TypeToken<List<SubmitGoodsBean>>() {
            }.getType();
            List<SubmitGoodsBean> list = gson.fromJson(string, type);
            mAdapter.setNewData(list);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_put_away;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        ApplyPutAwayActivity activity = this;
        // Row taps open the item in ApplyPutAwayDetailActivity for editing; the cancel icon
        // removes the row and rewrites the cache so the deletion survives a restart.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (CommonUtils.isFastDoubleClick(view)) {
                return;
            }

            switch (view.getId()) {
                case R.id.mContainer:
                    mCurPosition = position;
                    SubmitGoodsBean bean = (SubmitGoodsBean) adapter.getData().get(position);
                    startActivityForResult(ApplyPutAwayDetailActivity.newIntent(bean), REQUEST_CODE_SELECT_EDIT);
                    break;
                case R.id.iv_cancel:
                    activity.mAdapter.remove(position);
                    cacheData();
                    break;
                default:
                    break;
            }
        });

        // The banner shows mMediaList, where a video can only sit at page 0.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {  //实时监听页码改变
                // While a video is present, moving to any other page pauses playback and coming
                // back to page 0 resumes it.
                if (haveVideo) {
                    for (int j = 0; j < mMediaList.size(); j++) {
                        if (i != 0) {
                            GSYVideoManager.onPause();
                        } else {
                            GSYVideoManager.onResume();
                        }
                    }
                }
                // ++i turns the zero-based page into a one-based index; for example, page 0 of
                // three entries passes 1 and 3 to the d_e_d format.
                tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), ++i, mMediaList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Every edit of the description is written straight into mGoodsBean, so the latest text is
        // what doFinish copies onto the items.
        etProductDescribe.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                mGoodsBean.setSalesDesc(s.toString());
            }
        });
    }

    /**
     * Every row shows the same shared product text followed by that item's rests value in
     * parentheses; for example "AppleNorth" and "A" display as "AppleNorth(A)".
     */
    private static class MyAdapter extends BaseQuickAdapter<SubmitGoodsBean, BaseViewHolder> {
        private String productInfo = "";

        public MyAdapter(String productInfo) {
            super(R.layout.item_product_order_detail);
            // A null or empty name leaves productInfo as "", so convert never formats a null
            // prefix.
            if (!TextUtils.isEmpty(productInfo)) {
                this.productInfo = productInfo;
            }
        }

        public String getProductInfo() {
            return productInfo;
        }

        public void setProductInfo(String productInfo) {
            // Only a non-empty value that differs from the current one triggers a full redraw;
            // empty input keeps the old text.
            if (!TextUtils.isEmpty(productInfo) && !TextUtils.equals(productInfo, this.productInfo)) {
                this.productInfo = productInfo;
                notifyDataSetChanged();
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, SubmitGoodsBean item) {
            helper.setText(R.id.tv_name, String.format("%s(%s)", getProductInfo(), item.getRests()))
                    .addOnClickListener(R.id.iv_cancel)
                    .addOnClickListener(R.id.mContainer);
        }
    }

    /**
     * All clicks are ignored while CommonUtils reports a fast double click on the view.
     */
    @OnClick({R.id.tv_submit, R.id.sale_describe_tv, R.id.tv_product_video_img, R.id.tv_add_label, R.id.tv_add})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_add:
                if (bean != null) {
                    // The new item carries only the listing id; the detail screen returns the
                    // filled item, which onActivityResult appends under REQUEST_CODE_SELECT_GOODS.
                    SubmitGoodsBean bean = new SubmitGoodsBean();
                    bean.setId(this.bean.getId());
                    startActivityForResult(ApplyPutAwayDetailActivity.newIntent(bean), REQUEST_CODE_SELECT_GOODS);
                }
                break;
            case R.id.tv_submit:
                onSubmit();
                break;
            // Both media buttons open the same chooser.
            case R.id.tv_product_video_img:
            case R.id.tv_add_label:
                selectDialog();
                break;
            case R.id.sale_describe_tv:
                showProductInfoDialog();
                break;

        }
    }


    /**
     * Reused bottom dialog for the shared product fields; it is built on first use in
     * showProductInfoDialog.
     */
    Dialog mProductInforDialog;

    /**
     * 弹窗只创建一次，之后复用并保留已填写的内容
     */
    private void showProductInfoDialog() {
        if (mProductInforDialog == null) {
            mProductInforDialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_input_product_infor);
            EditText et_product_name = mProductInforDialog.findViewById(R.id.product_name_et);
            EditText et_product_area = mProductInforDialog.findViewById(R.id.product_area_et);
            EditText et_product_spec = mProductInforDialog.findViewById(R.id.product_spec_et);
            EditText et_product_level = mProductInforDialog.findViewById(R.id.product_level_et);
            EditText et_product_color = mProductInforDialog.findViewById(R.id.product_color_et);
            EditText et_product_packing = mProductInforDialog.findViewById(R.id.product_packing_et);
            EditText et_product_type = mProductInforDialog.findViewById(R.id.product_type_et);
            EditText et_product_other = mProductInforDialog.findViewById(R.id.product_other_et);
            mProductInforDialog.findViewById(R.id.lay_other).setVisibility(View.GONE);

            mProductInforDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProductInforDialog.dismiss();
                }
            });
            // Saved values are put back only when the dialog is first built; after that, its
            // EditTexts keep their own text between shows.
            if (!TextUtils.isEmpty(prdocutNameStr)) {
                et_product_name.setText(prdocutNameStr);
            }
            if (!TextUtils.isEmpty(prdocutAreaStr)) {
                et_product_area.setText(prdocutAreaStr);
            }
            if (!TextUtils.isEmpty(prdocutSpecStr)) {
                et_product_spec.setText(prdocutSpecStr);
            }
            if (!TextUtils.isEmpty(prdocutLevelStr)) {
                et_product_level.setText(prdocutLevelStr);
            }
            if (!TextUtils.isEmpty(prdocutColorStr)) {
                et_product_color.setText(prdocutColorStr);
            }
            if (!TextUtils.isEmpty(prdocutPackingStr)) {
                et_product_packing.setText(prdocutPackingStr);
            }
            if (!TextUtils.isEmpty(prdocutTypeStr)) {
                et_product_type.setText(prdocutTypeStr);
            }
            if (!TextUtils.isEmpty(prdocutOtherStr)) {
                et_product_other.setText(prdocutOtherStr);
            }


            mProductInforDialog.findViewById(R.id.product_confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm button builds the display text by joining name, area, spec and
                    // grade when non-empty, then colour, packing and type, then "other" in
                    // parentheses if present. For example, name "Apple" and area "North" with the
                    // rest empty give "AppleNorth".
                    String productInfors = "";
                    prdocutNameStr = et_product_name.getText().toString().trim();
                    prdocutAreaStr = et_product_area.getText().toString().trim();
                    prdocutSpecStr = et_product_spec.getText().toString().trim();
                    prdocutLevelStr = et_product_level.getText().toString().trim();
                    prdocutColorStr = et_product_color.getText().toString().trim();
                    prdocutPackingStr = et_product_packing.getText().toString().trim();
                    prdocutTypeStr = et_product_type.getText().toString().trim();
                    prdocutOtherStr = et_product_other.getText().toString().trim();
                    // Name, area, spec and grade are written to mGoodsBean only when non-empty, so
                    // an emptied field keeps the value set earlier. Colour, packing, varieties and
                    // rests are always overwritten, even with "".
                    if (!TextUtils.isEmpty(prdocutNameStr)) {
                        mGoodsBean.setName(prdocutNameStr);
                        productInfors += prdocutNameStr;
                    }
                    if (!TextUtils.isEmpty(prdocutAreaStr)) {
                        mGoodsBean.setProductArea(prdocutAreaStr);
                        productInfors += prdocutAreaStr;
                    }
                    if (!TextUtils.isEmpty(prdocutSpecStr)) {
                        mGoodsBean.setSpecification(prdocutSpecStr);
                        productInfors += prdocutSpecStr;
                    }
                    if (!TextUtils.isEmpty(prdocutLevelStr)) {
                        mGoodsBean.setGrade(prdocutLevelStr);
                        productInfors += prdocutLevelStr;
                    }
                    mGoodsBean.setColour(prdocutColorStr);
                    mGoodsBean.setPacking(prdocutPackingStr);
                    mGoodsBean.setVarieties(prdocutTypeStr);
                    mGoodsBean.setRests(prdocutOtherStr);

                    if (!TextUtils.isEmpty(prdocutOtherStr)) {
                        productInfors += prdocutColorStr + prdocutPackingStr + prdocutTypeStr + "(" + prdocutOtherStr + ")";
                    } else {
                        productInfors += prdocutColorStr + prdocutPackingStr + prdocutTypeStr;
                    }

                    // The joined text is shown on screen, and it is stored as features, which
                    // onSubmit requires to be non-empty. It is also pushed to the adapter so every
                    // row's prefix updates.
                    tvGoodsName.setText(productInfors);
                    mGoodsBean.setFeatures(productInfors);
                    mAdapter.setProductInfo(productInfors);
                    mProductInforDialog.dismiss();
                }
            });
        }
        mProductInforDialog.show();
    }

    /**
     * The image option allows up to three pictures and the video option exactly one clip; isVideo
     * is set before the picker opens so the result can be told apart.
     */
    private void selectDialog() {
        final Dialog dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_select_video_img);
        TextView tvVideo = dialog.findViewById(R.id.tv_dialog_select_video);
        tvVideo.setText("上传视频（必选一张）");
        dialog.findViewById(R.id.tv_dialog_select_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                isVideo = false;
                selectVideoImg(3);
            }
        });
        dialog.findViewById(R.id.tv_dialog_select_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                isVideo = true;
                selectVideoImg(1);
            }
        });
    }

    /**
     * A maximum of 1 switches to single selection. The minimum is 1 for images and 0 for video.
     * The picker result comes back in onActivityResult with PictureConfig.CHOOSE_REQUEST.
     */
    private void selectVideoImg(int maxSelectNum) {
        PictureSelector.create(this)
                .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .isWeChatStyle(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(isVideo ? 0 : 1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数

                .setPictureStyle(ViewUtils.getWeChatStyle())
                .setPictureCropStyle(ViewUtils.getCropParameterStyle())
                .selectionMode(maxSelectNum == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选
                .selectionMedia(isVideo ? mVideoMediaList : imgMedias)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(15)// 显示多少秒以内的视频
                .videoMinSecond(5)// 显示多少秒以上的视频
                .recordVideoSecond(20)//视频录制秒数
                .isDragFrame(false)//是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    /**
     * Checks run in order: shared product text, at least one item, a video at the front of the
     * media list, then more than one media entry, which means a video plus at least one image.
     */
    private void onSubmit() {
        if (TextUtils.isEmpty(mGoodsBean.getFeatures())) {
            ToastUtils.showShort("商品名称不能为空哦");
            return;
        }
        if (mAdapter.getData().size() == 0) {
            ToastUtils.showShort("上架名称不能为零哦");
            return;
        }
        if (!haveVideo) {
            ToastUtils.showShort("必须选择一个视频哦");
            return;
        }
        if (mMediaList != null && mMediaList.size() > 1) {
            MaPostImgApi maPostImgApi1 = new MaPostImgApi();
            // Each media path becomes one multipart part in list order, so the video is uploaded
            // first. For example, one video and two images make three parts, and postImage relies
            // on this order.
            for (int i = 0; i < mMediaList.size(); i++) {
                maPostImgApi1.addPart(XUtils.getMultipart(mMediaList.get(i).getUrl()));
            }
            doHttpDeal(maPostImgApi1);
        } else {
            ToastUtils.showShort("必须选择至少一张图片哦");
        }
    }

    /**
     * Last confirmed dialog values; they stay null until the confirm button is first pressed.
     */
    private String prdocutNameStr, prdocutAreaStr, prdocutSpecStr, prdocutLevelStr, prdocutColorStr, prdocutPackingStr, prdocutTypeStr, prdocutOtherStr;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled child screen leaves the list and media unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_GOODS:
                    if (data != null && data.getParcelableExtra("data") != null) {
                        SubmitGoodsBean goodsBean = data.getParcelableExtra("data");
                        // The returned item is appended, and the list is re-cached even when no
                        // item came back.
                        mAdapter.addData(goodsBean);
                    }
                    cacheData();
                    break;
                case REQUEST_CODE_SUBMIT:
                    // Passes the child's result data through to this screen's caller and closes.
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    onSelectPicResult(data);
                    break;
                case REQUEST_CODE_SELECT_EDIT:
                    if (data != null && data.getParcelableExtra("data") != null) {
                        SubmitGoodsBean goodsBean = data.getParcelableExtra("data");
                        // Replaces the row opened at mCurPosition in place and re-caches the list.
                        mAdapter.getData().set(mCurPosition, goodsBean);
                        mAdapter.notifyItemChanged(mCurPosition);
                        cacheData();
                    }
                    break;
            }
        }
    }

    /**
     * True only while the first entry of mMediaList is a video; onSubmit and the banner
     * pause/resume logic depend on it.
     */
    boolean haveVideo;

    private void onSelectPicResult(@Nullable Intent data) {
        // Reset first and set again below, so it reflects only the list state after this selection
        // is merged.
        haveVideo = false;
        ArrayList<LocalMedia> selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
        if (isVideo) {
            mVideoMediaList = selectList;
            // An empty video selection returns here, leaving haveVideo false and the media list
            // and banner as they were.
            if (mVideoMediaList.size() == 0) {
                return;
            }
            haveVideo = true;
            ProductVideoPicBean videoBean = new ProductVideoPicBean();
            videoBean.setPicType("2");
            videoBean.setUrl(XUtils.getPath(selectList.get(0)));
            // The previous video entry is dropped before the new one is inserted at index 0, so
            // this path never adds a second video.
            for (int i = 0; i < mMediaList.size(); i++) {
                if ("2".equals(mMediaList.get(i).getPicType())) {
                    mMediaList.remove(i);
                    break;
                }
            }
            mMediaList.add(0, videoBean);
        } else {
            //图片
            imgMedias = selectList;
            int len = mMediaList.size();
            // Old image entries are removed from the back so that each removal does not shift
            // indices not yet visited; the new images are then appended after any video.
            for (int i = len - 1; i >= 0; i--) {
                if ("1".equals(mMediaList.get(i).getPicType())) {
                    mMediaList.remove(i);
                }
            }
            for (int i = 0; i < selectList.size(); i++) {
                ProductVideoPicBean picBean = new ProductVideoPicBean();
                picBean.setPicType("1");
                picBean.setUrl(XUtils.getPath(selectList.get(i)));
                mMediaList.add(picBean);
            }
        }
        if (mMediaList.size() == 0) {
            tvActivityProductIndex.setVisibility(View.GONE);
        } else {
            tvActivityProductIndex.setVisibility(View.VISIBLE);
            tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), 1, mMediaList.size()));
            // Scans for the first video entry and sets haveVideo only when it is at index 0.
            for (int i = 0; i < mMediaList.size(); i++) {
                if ("2".equals(mMediaList.get(i).getPicType())) {
                    if (i == 0) {
                        haveVideo = true;
                    }
                    break;
                }
            }
            // The banner is rebuilt from the whole list so page positions match mMediaList.
            banner.setPages(new CBViewHolderCreator<ProductUrlBannerHolder>() {
                @Override
                public ProductUrlBannerHolder createHolder() {
                    return new ProductUrlBannerHolder(ApplyPutAwayActivity.this);
                }
            }, mMediaList);
        }

    }

    /**
     * An empty list is saved as "", which initView treats as nothing to restore.
     */
    private void cacheData() {
        if (mAdapter.getData().size() > 0) {
            spUtils.put(save_key, gson.toJson(mAdapter.getData()));
        } else {
            spUtils.put(save_key, "");
        }
    }

    @Override
    protected void onRightClick() {
        // Opens GoodsHistoryActivity with the argument 32 from the title bar's right button.
        startActivity(GoodsHistoryActivity.newIntent(32));
    }

    @Override
    public void onSafeSuccess(String tag, String response) {
        super.onSafeSuccess(tag, response);
        // Responses are dispatched by request tag.
        switch (tag) {
            // This is the upload response from onSubmit; it goes on to postImage and then to the
            // actual submission.
            case "producBatch/addImgInfo":
                postImage(response);
                break;
            // All three submit endpoints end the same way: local state and the cache are cleared,
            // RESULT_OK is set and the screen closes.
            case "orderWarehouseRecord/produceSubmitApply":
            case "producBatch/applySecondLaunch":
            case "orderWarehouseRecord/saleSubmitApply":
                ToastUtils.showShort("操作成功！");
                clear();
                setResult(RESULT_OK);
                finish();
                break;
            // Top-level category list for the dialog built in selList, loaded into the adapter it
            // created.
            case "producBatch/qryMainDirInfo":
                ArrayList<MaProductSortBean> list = jsonToList(response, MaProductSortBean.class).getData();
                listAdapter.setNewData(list);
                break;
            // Generated batch code for the category chosen in selList; it is kept in mPitchCode
            // and shown on screen.
            case "producBatch/qryProductBatchCode":
                MaProductCodeBuildBean bean = jsonToBean(response, MaProductCodeBuildBean.class);
                mPitchCode = bean.getCode();
                tvCommodityCode.setText(bean.getCode());
                break;
        }
    }

    /**
     * imgUrls is a comma-separated list in upload order. When a video was picked, the first URL is
     * the video, the second becomes the cover picture and the rest form urls. For example, "v,a,b"
     * gives video v, cover a and urls [a, b]. Otherwise the first URL is the cover and all of them
     * are urls. An empty imgUrls stops here without submitting.
     */
    private void postImage(String response) {
        PostImgVideoBean bean = jsonToBean(response, PostImgVideoBean.class);
        if (!TextUtils.isEmpty(bean.getImgUrls())) {
            String temp = bean.getImgUrls();
            String[] split = null;
            if (temp.contains(",")) {
                split = temp.split(",");
            } else {
                split = new String[1];
                split[0] = temp;
            }
            // Arrays.asList gives a fixed-size list backed by the split array.
            List<String> strings = Arrays.asList(split);
            if (mVideoMediaList != null) {
                mGoodsBean.setVideoUrl(split[0]);
                mGoodsBean.setGoodsPicUrl(split[1]);
                // 第一个是视频地址，其余为图片地址
                ArrayList<String> listUrls = new ArrayList<>();
                for (int i = 1; i < strings.size(); i++) {
                    listUrls.add(strings.get(i));
                }
                mGoodsBean.setUrls(listUrls);
            } else {
                mGoodsBean.setGoodsPicUrl(split[0]);
                mGoodsBean.setUrls(strings);
            }
            doFinish();
        }
    }

    private void doFinish() {
        // Each item receives the shared media URLs, description, codes and product fields. Its
        // features become the shared text plus its own rests in parentheses; for example
        // "AppleNorth" and "A" become "AppleNorth(A)". The unit is set to 7 for every item.
        for (SubmitGoodsBean goodsBean : mAdapter.getData()) {
            goodsBean.setUrls(mGoodsBean.getUrls());
            goodsBean.setVideoUrl(mGoodsBean.getVideoUrl());
            goodsBean.setGoodsPicUrl(mGoodsBean.getGoodsPicUrl());
            goodsBean.setSalesDesc(mGoodsBean.getSalesDesc());
            goodsBean.setCode(mGoodsBean.getCode());
            goodsBean.setCommodityCode(mGoodsBean.getCommodityCode());
            goodsBean.setCommodityName(mGoodsBean.getCommodityName());
            goodsBean.setName(mGoodsBean.getName());
            goodsBean.setProductArea(mGoodsBean.getProductArea());
            goodsBean.setSpecification(mGoodsBean.getSpecification());
            goodsBean.setGrade(mGoodsBean.getGrade());
            goodsBean.setColour(mGoodsBean.getColour());
            goodsBean.setPacking(mGoodsBean.getPacking());
            goodsBean.setVarieties(mGoodsBean.getVarieties());
            goodsBean.setUnit(7);
            goodsBean.setFeatures(mGoodsBean.getFeatures() + "(" + goodsBean.getRests() + ")");
        }
        // A listing opened from "MaHomeTab" uses ProductRePutAwayApi. Otherwise user types 6 and 7
        // use ProductPutAwayApi and type 4 uses MaSalePutAwayApi; any other user type sends
        // nothing.
        if (TextUtils.equals(bean.getFrom(), "MaHomeTab")) {
            doHttpDeal(new ProductRePutAwayApi(mAdapter.getData()));
        } else {
            switch (spHelper.getUserType()) {
                case 6:
                case 7:
                    doHttpDeal(new ProductPutAwayApi(mAdapter.getData()));
                    break;
                case 4:
                    doHttpDeal(new MaSalePutAwayApi(mAdapter.getData()));
                    break;
            }
        }
    }

    /**
     * Empties the item list, clears the code fields, resets mPitchCode and blanks this listing's
     * cached entry so initView does not restore it.
     */
    private void clear() {
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        tvPitch.setText("");
        tvCommodityCode.setText("");
        mPitchCode = "";
        spUtils.put(save_key, "");
    }

    /**
     * Adapter, dialog and last-picked entry for the category picker opened by selList.
     */
    private MaSelectSortListAdapter listAdapter;
    private Dialog dialog;
    private MaProductSortBean tempCheckSortBean;

    // 大类
    private void selList() {
        // A fresh adapter is created before the request is sent, so the
        // "producBatch/qryMainDirInfo" response fills this dialog's list.
        listAdapter = new MaSelectSortListAdapter();

        doHttpDeal(new MaProductSortsApi("1"));

        dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_sorts_list);
        TextView textView = dialog.findViewById(R.id.tvTitle);
        textView.setText("请选择大类");
        // The dialog spans the full screen width and 19/20 of its height, shifted 20 px upward;
        // for example, a 2000 px screen gives a 1900 px dialog.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -20;
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.getScreenHeight() * 19 / 20;
        dialog.getWindow().setAttributes(lp);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView tvDialogSelectTips = dialog.findViewById(R.id.tv_dialog_select_tips);
        RecyclerView rvList = dialog.findViewById(R.id.rv_dialog_list);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvList.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        rvList.setLayoutParams(layoutParams);
        rvList.setLayoutManager(new LinearLayoutManager(ApplyPutAwayActivity.this));
        rvList.setAdapter(listAdapter);

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                tempCheckSortBean = (MaProductSortBean) listAdapter.getData().get(position);
                tvDialogSelectTips.setText(tempCheckSortBean.getName());
                // Only letters of the category code are kept for the code request; for example
                // "AB-12" becomes "AB". The answer arrives in onSafeSuccess as
                // "producBatch/qryProductBatchCode".
                String stPitchCode = tempCheckSortBean.getCode().replaceAll("[^a-zA-Z]", "");
                stPitchCode = stPitchCode.replaceAll("[\\s*|\t|\r|\n]", "");
                doHttpDeal(new MaProductCodeBuildApi(stPitchCode));
                String stPitch = "";
                // The header shows the full category code and its name joined by "/", for example
                // "AB-12/Fruit".
                stPitch = tempCheckSortBean.getCode();
                stPitch += "/" + tempCheckSortBean.getName();

                tvPitch.setText(stPitch);

                dialog.dismiss();

            }
        });
    }

    /**
     * Batch code from the last code-build response; it is reset to "" by clear().
     */
    String mPitchCode;


}
