/*
 * Shows one product batch to a manager, either read-only or editable, and lets the editable form
 * be resubmitted for review. initData sends two requests, one for the media list and one for the
 * batch details, and onSafeSuccess routes each reply by its API path to fill the banner and the
 * fields. While editing, the dialogs, text listeners and media picker all write into the shared
 * mGoodsBean, and onActivityResult rebuilds the banner list from the picked media. onSubmit
 * validates the form, then either uploads changed media first (postImage then sends the review
 * request with the returned URLs) or sends mGoodsBean as JSON straight away. initData depends on
 * id, which initView reads from the fragment arguments.
 */
package com.brisario.app.ui.manager.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.http.PostApi.GoodsImgAndVideoListByIdApi;
import com.brisario.app.http.PostApi.Ma.MaCommodityDetailsApi;
import com.brisario.app.http.PostApi.Ma.MaPostImgApi;
import com.brisario.app.http.PostApi.Ma.MaProductCodeBuildApi;
import com.brisario.app.http.PostApi.Ma.MaProductPutAwayApi;
import com.brisario.app.http.PostApi.Ma.MaProductSortsApi;
import com.brisario.app.http.PostApi.Ma.MaProductsAgainCheckAgreeApi;
import com.brisario.app.model.ProductVideoPicBean;
import com.brisario.app.model.SubmitGoodsBean;
import com.brisario.app.model.ma.MaCommodityBean;
import com.brisario.app.model.ma.MaProductCodeBuildBean;
import com.brisario.app.model.ma.MaProductSortBean;
import com.brisario.app.model.ma.PostImgVideoBean;
import com.brisario.app.ui.client.adapter.MaSelectSortListAdapter;
import com.brisario.app.ui.client.adapter.ProductBannerHolder;
import com.brisario.app.ui.client.adapter.ProductUrlBannerHolder;
import com.brisario.app.utils.GlideEngine;
import com.brisario.app.utils.PriceUtils;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.XUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.view.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnero.lib.listener.EtChEnSymbolNumberListener;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.lib.view.SelectItemsLayout;
import com.selnero.rxretrofit.utils.sign.StringUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MaCommodityDetailsFragment extends BaseFragment {


    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_code)
    TextView tvProductCode;
    @BindView(R.id.sale_describe_tv)
    TextView saleDescribeTv;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.tv_product_num_unit)
    TextView tvProductNumUnit;
    @BindView(R.id.et_product_arrivaltime)
    EditText etProductArrivalTime;
    @BindView(R.id.et_product_cost_price)
    EditText etProductCostPrice;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    @BindView(R.id.lay_arrive_time)
    View mArrivalLay;
    @BindView(R.id.et_product_describe)
    EditText etProductDescribe;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_activity_product_index)
    TextView tvActivityProductIndex;
    @BindView(R.id.tv_product_video_img)
    ImageView icone;
    @BindView(R.id.banner)
    ConvenientBanner banner;

    @BindView(R.id.lay_price_editable)
    View layPriceEditable;
    @BindView(R.id.lay_range_price_container)
    View layRangePriceContainer;


    /**
     * Only the sort-reply and code-reply branches of onSafeSuccess write commodity code, name and
     * code into this object; the submit path here never reads it.
     */
    private MaProductPutAwayApi maProductPutAwayApi = new MaProductPutAwayApi();
    /**
     * Payload for the review request, serialized with Gson in onSubmit and postImage. In editable
     * mode its id comes from the "flag" argument, and the dialogs and text listeners fill the
     * rest.
     */
    private SubmitGoodsBean mGoodsBean = new SubmitGoodsBean();
    private MaSelectSortListAdapter listAdapter;

    /**
     * Last sort row tapped. It is copied into checkSortBean when that row's child query returns an
     * empty list.
     */
    private MaProductSortBean tempCheckSortBean;
    private MaProductSortBean checkSortBean;
    private Dialog dialog;

    /**
     * Stays null until the user picks images. onSubmit treats any non-null value as meaning images
     * must be uploaded.
     */
    private List<LocalMedia> imgMedias;
    private List<LocalMedia> videoMedia;
    /**
     * Set by selectDialog before the picker opens and read in onActivityResult to decide whether
     * the result replaces the video or the images.
     */
    private boolean isVideo;
    /**
     * Server URLs of the non-video items from the last media-list reply. postImage reuses them
     * when only a new video was uploaded.
     */
    private List<String> imageUrls = new ArrayList<>(3);
    private String mVideoUrl; //视频的网络链接
    private String id;
    private boolean isEditable;
    /**
     * True when a video sits first in the banner. The page listener uses it to pause or resume the
     * shared player.
     */
    private boolean haveVideo;
    /**
     * Local path of the last picked video. onCheckVideoDiff compares it with each new pick to
     * decide whether an upload is queued.
     */
    private String mOldVideoPath;
    /**
     * Holds at most one local video path waiting for upload. When it is non-empty, onSubmit
     * uploads the video and postImage reads the first returned URL as the video.
     */
    private ArrayList<String> mChangeVideo = new ArrayList<>();
    /**
     * Video entries have picType "2" and images "1". After a pick in onActivityResult, a video
     * entry is placed at index 0 ahead of the images.
     */
    ArrayList<ProductVideoPicBean> mVideoPicList = new ArrayList<>();// 商品视频图片列表
    private ProductVideoPicBean mProductVideoPicBean;
    private int mUserType;

    /**
     * Joined text of the sales summary dialog. isValid rejects the form while this is empty.
     */
    private String mProductInfor;
    /**
     * Last trimmed values of the eight summary fields, used to prefill the dialog when it is first
     * built.
     */
    private String prdocutNameStr;
    private String prdocutAreaStr;
    private String prdocutSpecStr;
    private String prdocutLevelStr;
    private String prdocutColorStr;
    private String prdocutPackingStr;
    private String prdocutTypeStr;
    private String prdocutOtherStr;

    @Override
    protected void initData() {
        // Both requests go out together, and their replies arrive separately under their own paths
        // in onSafeSuccess, so their order is not fixed.
        doHttpDeal(new GoodsImgAndVideoListByIdApi(id), new MaCommodityDetailsApi(id));
    }

    /**
     * The "type" key carries the batch id, "data" carries the editable flag, and "flag" is parsed
     * later as a long and becomes the goods bean id.
     */
    public static BaseFragment newFragment(String type, boolean isEditable, String flag) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putBoolean("data", isEditable);
        bundle.putString("flag", flag);
        MaCommodityDetailsFragment fragment = new MaCommodityDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the three-argument form but without a flag. initView reads "flag" only when
     * isEditable is true.
     */
    public static BaseFragment newFragment(String type, boolean isEditable) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putBoolean("data", isEditable);
        MaCommodityDetailsFragment fragment = new MaCommodityDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        // The batch id is stored under the "type" key, and initData passes it to both requests.
        id = getArguments().getString("type");
        isEditable = getArguments().getBoolean("data");
        // All three edit texts get the same EtChEnSymbolNumberListener input filter, whether or
        // not the screen is editable.
        etProductArrivalTime.addTextChangedListener(new EtChEnSymbolNumberListener());
        etProductDescribe.addTextChangedListener(new EtChEnSymbolNumberListener());
        etProductCostPrice.addTextChangedListener(new EtChEnSymbolNumberListener());
        mUserType = spHelper.getUserType();
        /*如果不能编辑就将一些组件隐藏起来不显示*/
        if (!isEditable) {
            tvSubmit.setVisibility(View.GONE);
            icone.setVisibility(View.GONE);
            etProductArrivalTime.setEnabled(false);
            etProductDescribe.setEnabled(false);
            etProductCostPrice.setEnabled(false);

            // Read-only mode hides the editable price row and shows the range container instead,
            // which setCommodityInfo fills through ViewUtils.configRangePrice.
            layPriceEditable.setVisibility(View.GONE);
            layRangePriceContainer.setVisibility(View.VISIBLE);

        } else {
            tvSubmit.setText("重新提交审核");
            String flag = getArguments().getString("flag");
            // The flag string is parsed as a long and becomes the id inside the JSON sent for
            // review.
            mGoodsBean.setId(StringUtil.toLong(flag));
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ma_commodity;
    }

    @Override
    protected void initEvent() {
        // Keeps the page indicator in step with the banner and drives the shared video player when
        // the first page holds a video.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int position) {
                // With a video at index 0, any page other than 0 pauses the player and page 0
                // resumes it. With no video, the player is left alone.
                if (haveVideo) {
                    for (int j = 0; j < mVideoPicList.size(); j++) {
                        if (position != 0) {
                            GSYVideoManager.onPause();
                        } else {
                            GSYVideoManager.onResume();
                        }
                    }
                }
                // The indicator shows a one-based position over the list size. For example,
                // position 0 in a three-item list formats 1 and 3 through R.string.d_e_d.
                tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), (position + 1), mVideoPicList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // These listeners are added only when the screen is editable, so in read-only mode
        // mGoodsBean never sees text changes.
        if (isEditable) {
            etProductCostPrice.addTextChangedListener(new NumberTextChangeListener(2));
            etProductDescribe.addTextChangedListener(new MyTextChangeListener() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // Each edit copies the description into mGoodsBean right away, so onSubmit
                    // never has to read this field.
                    mGoodsBean.setSalesDesc(s.toString());
                }
            });
            etProductCostPrice.addTextChangedListener(new MyTextChangeListener() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // The raw cost-price text goes into mGoodsBean on every change. isValid
                    // separately reads the edit text to reject an empty or zero value.
                    mGoodsBean.setCostPrice(s.toString());
                }
            });
        }
    }

    /**
     * One click handler for the bound views. It returns early on a fast double click, and in
     * read-only mode it returns before any dialog can open.
     */
    @OnClick({2131363613, 2131363660, 2131363609, 2131363605, 2131363612, 2131363664, 2131363088})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }

        if (!isEditable) {
            return;
        }
        switch (view.getId()) {

            case R.id.sale_describe_tv: // 销售摘要
                showProductInfoDialog();
                break;

            case R.id.tv_product_price: // 售价
                // Receives mGoodsBean and the price view. isValid later checks the same bean
                // through PriceUtils.isValid before anything is sent.
                PriceUtils.getInstance().showPriceModeDialog(mGoodsBean, tvProductPrice, getContext());
                break;
            case R.id.tv_product_type: // 该商品可下单/可关注
                productType();
                break;
            case R.id.tv_product_video_img:
                selectDialog();
                break;
            case R.id.tv_submit:
                onSubmit();
                break;
        }
    }

    /**
     * 提交审核
     */
    private void onSubmit() {
        // Stops quietly when isValid fails, since each failed check shows its own toast.
        if (isValid()) {
            // An upload is needed when a new video path is queued or when images have been picked
            // at all, even if the images are unchanged.
            if (mChangeVideo.size() > 0 || imgMedias != null) {
                MaPostImgApi postImgApi = new MaPostImgApi();
                if (mChangeVideo.size() > 0) {
                    // The video part is added before any image part, because postImage takes the
                    // first returned URL as the video whenever mChangeVideo is non-empty.
                    postImgApi.addPart(XUtils.getMultipart(XUtils.getPath(videoMedia.get(0))));
                }
                if (imgMedias != null) {
                    for (LocalMedia media : imgMedias) {
                        postImgApi.addPart(XUtils.getMultipart(XUtils.getPath(media)));
                    }
                }
                // No review request is sent here. postImage sends it once the upload reply is
                // handled.
                doHttpDeal(postImgApi);

            } else {
                // With no media changes, the current mGoodsBean is sent as JSON in a single step.
                doHttpDeal(new MaProductsAgainCheckAgreeApi(XUtils.getGson().toJson(mGoodsBean)));
            }
        }
    }

    // 校验某些输入不为空
    private boolean isValid() {
        // The checks run in order and stop at the first failure: price rules, summary text, cost
        // price, then arrival time.
        String costPrice = etProductCostPrice.getText().toString();
        String arrivalTime = etProductArrivalTime.getText().toString();
        if (!PriceUtils.isValid(mGoodsBean)) {
            return false;
        } else if (TextUtils.isEmpty(mProductInfor)) {
            ToastUtils.showShort(R.string.please_input_featrues);
            return false;
        } else if (TextUtils.isEmpty(costPrice) || StringUtil.toDouble(costPrice) == 0) {
            ToastUtils.showShort(R.string.cost_price_no_zero);
            return false;
        }  else if (TextUtils.equals("1", mGoodsBean.getIfOrder())) {
            if (TextUtils.isEmpty(arrivalTime)) {
                ToastUtils.showShort(R.string.please_input_product_arrival_time);
                return false;
            }
        }
        return true;
    }


    private void selectDialog() {
        // Images allow up to three picks and video allows one. isVideo is set before the picker
        // opens because onActivityResult reads it to route the result.
        final Dialog dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_select_video_img);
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

    private void selectVideoImg(int num) {
        // Opens the gallery for either videos or images. The pick comes back to onActivityResult
        // under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(MaCommodityDetailsFragment.this)
                .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .maxSelectNum(num) /* 最大图片选择数量*/
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum((!isVideo) ? 1 : 0) /*最小选择数量*/
                .imageSpanCount(4) /* 每行显示个数 int*/
                .selectionMode(num == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE) /* 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE*/
                .selectionMedia(isVideo ? videoMedia : imgMedias)
                .previewImage(true) /* 是否可预览图片 true or false*/
                .previewVideo(true)
                .isCamera(true) /* 是否显示拍照按钮 true or false*/
                .imageFormat(".png") /* 拍照保存图片格式后缀*/
                .isZoomAnim(true) /*图片列表点击 缩放效果 */
                .sizeMultiplier(0.5f) /* glide 加载图片大小 0~1之间 如设置 .glideOverride()无效*/
                .enableCrop(false) /* 是否裁剪 true or false*/
                .compress(true) /* 是否压缩 true or false*/
                .hideBottomControls(true) /* 是否显示uCrop工具栏 true or false*/
                .isGif(false) /* 是否显示gif图片 true or false*/
                .freeStyleCropEnabled(true) /* 裁剪框是否可拖拽 true or false*/
                .circleDimmedLayer(false) /* 是否圆形裁剪 true or false*/
                .synOrAsy(true) /*同步true或异步false 压缩*/
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(20) // 显示多少秒以内的视频
                .videoMinSecond(5) // 显示多少秒以上的视频
                .recordVideoSecond(20) //视频秒数录制 int
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onSafeSuccess(String apiPath, String data) {
        // Each reply is routed by its API path, and any path not listed here is ignored.
        switch (apiPath) {
            case "producBatch/qryMainDirInfo":
                ArrayList<MaProductSortBean> sorts = jsonToList(data, MaProductSortBean.class).getData();
                // An empty child list means the tapped row has no children, so it becomes the
                // chosen sort. Otherwise the dialog list is refilled with the children.
                if (sorts.size() == 0) {
                    checkSortBean = tempCheckSortBean;
                    // Keeps only ASCII letters before the code request, so a code such as "AB 12"
                    // is sent as "AB".
                    String code = checkSortBean.getCode().replaceAll("[^a-zA-Z]", "").replaceAll("[\\s*|\t|\r|\n]", "");
                    doHttpDeal((new MaProductCodeBuildApi(code)));
                    tvSort.setText(checkSortBean.getCode() + "/" + checkSortBean.getName());
                    maProductPutAwayApi.setCommodityCode(checkSortBean.getCode());
                    maProductPutAwayApi.setCommodityName(checkSortBean.getName());
                    dialog.dismiss();
                } else {
                    listAdapter.setNewData(sorts);
                }
                break;
            case "producBatch/qryProductBatchCode":
                // The generated code is shown in the code field and also stored in
                // maProductPutAwayApi.
                MaProductCodeBuildBean bean = jsonToBean(data, MaProductCodeBuildBean.class);
                tvProductCode.setText(bean.getCode());
                maProductPutAwayApi.setCode(bean.getCode());

                break;
            case "producBatch/qryProductBatchInfoById":
                /* 获取商品列表*/
                KLog.e(data);
                List<MaCommodityBean> commodityBeans = jsonToList(data, MaCommodityBean.class).getData();
                // Only the first bean fills the form. A null or empty list leaves every field as
                // it was.
                if (commodityBeans != null && commodityBeans.size() > 0) {
                    MaCommodityBean commodityBean = commodityBeans.get(0);
                    setCommodityInfo(commodityBean);

                }
                break;
            case "producBatch/saveProducBatch"://提交上架商品
                ToastUtils.showShort(R.string.submit_suc);
                getActivity().finish();
                break;

            case "goodsDetails/goodsImgAndVideoListById": // 商品照片
                // The banner list is cleared before the size check, so an empty reply leaves it
                // empty while the banner and indicator keep their old state.
                List<ProductVideoPicBean> images = jsonToList(data, ProductVideoPicBean.class).getData();
                this.mVideoPicList.clear();
                if (images.size() == 0) return;
                mVideoPicList.addAll(images);
                imageUrls.clear();
                for (ProductVideoPicBean image : images) {
                    // Items with picType "2" are videos, and the last one in the reply sets
                    // mVideoUrl. Every other item's URL goes into imageUrls.
                    if (TextUtils.equals(image.getPicType(), "2")) {
                        mVideoUrl = image.getUrl();
                    } else {
                        imageUrls.add(image.getUrl());

                    }
                }
                // Server items use ProductBannerHolder, while local picks in onActivityResult use
                // ProductUrlBannerHolder.
                banner.setPages(() -> new ProductBannerHolder(MaCommodityDetailsFragment.this.getActivity()), images);
                tvActivityProductIndex.setVisibility(View.VISIBLE);
                tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), (1), mVideoPicList.size()));
                break;

            case "producBatch/addImgInfo":
                // postImage fills mGoodsBean with the returned URLs and then sends the review
                // request.
                postImage(data);//图片或视频上传
                break;

            case "producBatch/editProducBatchAgainStatus":
                ToastUtils.showShort("操作成功");
                if (getActivity() != null) {
                    // Reports RESULT_OK to the host activity before closing it. The null check
                    // skips both steps when the fragment is no longer attached.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Built once and reused. Its edit texts keep what the user typed between openings, and the
     * stored strings prefill them only when the dialog is first built.
     */
    Dialog mProductInforDialog;

    private void showProductInfoDialog() {
        if (mProductInforDialog == null) {
            mProductInforDialog = DialogManager.showBottomToTopDialog(getContext(), R.layout.dialog_input_product_infor);


            EditText productName = (EditText) mProductInforDialog.findViewById(R.id.product_name_et);
            EditText productArea = (EditText) mProductInforDialog.findViewById(R.id.product_area_et);
            EditText productSpecification = (EditText) mProductInforDialog.findViewById(R.id.product_spec_et);
            EditText productlevel = (EditText) mProductInforDialog.findViewById(R.id.product_level_et);
            EditText productColor = (EditText) mProductInforDialog.findViewById(R.id.product_color_et);
            EditText productPacking = (EditText) mProductInforDialog.findViewById(R.id.product_packing_et);
            EditText productType = (EditText) mProductInforDialog.findViewById(R.id.product_type_et);
            EditText productOther = (EditText) mProductInforDialog.findViewById(R.id.product_other_et);

            mProductInforDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mProductInforDialog.dismiss();
                }
            });

            // Prefill happens only inside this first-build branch. Fields with empty stored values
            // keep the layout's default.
            if (!TextUtils.isEmpty(prdocutNameStr)) { //	Y	品名
                productName.setText(prdocutNameStr);
            }
            if (!TextUtils.isEmpty(prdocutAreaStr)) { //	N	行政区域
                productArea.setText(prdocutAreaStr);
            }

            if (!TextUtils.isEmpty(prdocutSpecStr)) {//N	品规格
                productSpecification.setText(prdocutSpecStr);
            }

            if (!TextUtils.isEmpty(prdocutLevelStr)) {//N	等级
                productlevel.setText(prdocutLevelStr);
            }

            if (!TextUtils.isEmpty(prdocutColorStr)) {//Y	底色
                productColor.setText(prdocutColorStr);
            }

            if (!TextUtils.isEmpty(prdocutPackingStr)) {//	Y	包装
                productPacking.setText(prdocutPackingStr);
            }

            if (!TextUtils.isEmpty(prdocutTypeStr)) {//	Y	种类
                productType.setText(prdocutTypeStr);
            }

            if (!TextUtils.isEmpty(prdocutOtherStr)) {//	N	其它
                productOther.setText(prdocutOtherStr);
            }

            /* 销售摘要 */
            mProductInforDialog.findViewById(R.id.product_confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The summary is rebuilt from scratch on each confirm, using the trimmed
                    // values of all eight fields.
                    String productStr = "";
                    prdocutNameStr = productName.getText().toString().trim();
                    prdocutAreaStr = productArea.getText().toString().trim();
                    prdocutSpecStr = productSpecification.getText().toString().trim();
                    prdocutLevelStr = productlevel.getText().toString().trim();
                    prdocutColorStr = productColor.getText().toString().trim();
                    prdocutPackingStr = productPacking.getText().toString().trim();
                    prdocutTypeStr = productType.getText().toString().trim();
                    prdocutOtherStr = productOther.getText().toString().trim();
                    // Name, area, spec and level reach mGoodsBean only when non-empty, so clearing
                    // one of them keeps the bean's earlier value.
                    if (!TextUtils.isEmpty(prdocutNameStr)) {
                        mGoodsBean.setName(prdocutNameStr);
                        productStr = productStr + prdocutNameStr;
                    }
                    if (!TextUtils.isEmpty(prdocutAreaStr)) {
                        mGoodsBean.setProductArea(prdocutAreaStr);
                        productStr = productStr + prdocutAreaStr;
                    }
                    if (!TextUtils.isEmpty(prdocutSpecStr)) {
                        mGoodsBean.setSpecification(prdocutSpecStr);
                        productStr = productStr + prdocutSpecStr;
                    }
                    if (!TextUtils.isEmpty(prdocutLevelStr)) {
                        mGoodsBean.setGrade(prdocutLevelStr);
                        productStr = productStr + prdocutLevelStr;
                    }

                    // Unlike the first four fields, these four are copied into the bean even when
                    // empty.
                    mGoodsBean.setColour(prdocutColorStr);//Y	底色
                    mGoodsBean.setPacking(prdocutPackingStr);//	Y	包装
                    mGoodsBean.setVarieties(prdocutTypeStr);//	Y	种类
                    mGoodsBean.setRests(prdocutOtherStr);//	N	其它

                    // Fields are joined without separators, and "other" goes in parentheses. For
                    // example, name "Rose", spec "60cm", level "A", colour "red", packing "box",
                    // type "cut" and other "fresh" give "Rose60cmAredboxcut(fresh)".
                    if (!TextUtils.isEmpty(prdocutOtherStr)) {
                        productStr = productStr + prdocutColorStr
                                + prdocutPackingStr
                                + prdocutTypeStr
                                + "(" + prdocutOtherStr + ")";
                    } else {
                        productStr = productStr + prdocutColorStr
                                + prdocutPackingStr
                                + prdocutTypeStr;
                    }

                    // The summary view is updated only when the text actually changed.
                    // mProductInfor is the value isValid checks.
                    if (!productStr.equals(mProductInfor)) {
                        mProductInfor = productStr;
                        saleDescribeTv.setText(mProductInfor);
                    }

                    mProductInforDialog.dismiss();
                }
            });


        }

        // Shown on every call, whether the dialog was just built or is being reused.
        mProductInforDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only successful picker results are handled, so a cancelled pick leaves the media lists
        // and the banner untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Reset here and recomputed below from whether index 0 holds a video.
            haveVideo = false;
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            if (isVideo) {
                videoMedia = medias;
                haveVideo = true;
                // Updates the upload queue before the banner list changes, comparing the new path
                // with the previous pick.
                onCheckVideoDiff(medias);
                ProductVideoPicBean bean = new ProductVideoPicBean();
                bean.setPicType("2");
                if (medias.size() > 0) {
                    bean.setUrl(XUtils.getPath(medias.get(0)));
                }

                /*选择了新的视频需要先将旧的去掉*/
                for (int i = 0; i < mVideoPicList.size(); i++) {
                    if ("2".equals(mVideoPicList.get(i).getPicType())) {
                        mVideoPicList.remove(i);
                        break;
                    }
                }

                // With an empty pick, the old video is gone but nothing is added, and the method
                // returns without refreshing the banner or the indicator.
                if (medias.size() == 0) return;

                /*使得视频在首页*/
                mVideoPicList.add(0, bean);
            } else {
                imgMedias = medias;
                /*选择了新的图片将旧图片删了*/
                for (int i = mVideoPicList.size() - 1; i >= 0; i--) { //必须倒着来不然数组越界
                    if ("1".equals(mVideoPicList.get(i).getPicType())) {
                        mVideoPicList.remove(i);
                    }
                }

                // New images are appended after any video with picType "1". For example, a video
                // plus three old images, followed by a pick of two images, gives [video, new1,
                // new2].
                for (int i = 0; i < medias.size(); i++) {
                    ProductVideoPicBean s = new ProductVideoPicBean();
                    s.setPicType("1");
                    s.setUrl(XUtils.getPath(medias.get(i)));
                    mVideoPicList.add(s);
                }
            }
            // An empty list hides the indicator and returns before the banner is reset.
            if (mVideoPicList.size() == 0) {
                tvActivityProductIndex.setVisibility(View.GONE);
                return;
            }
            tvActivityProductIndex.setVisibility(View.VISIBLE);
            tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), (1), mVideoPicList.size()));

            // Only a video at index 0 sets haveVideo. A video anywhere else would not trigger the
            // pause or resume logic.
            for (int i = 0; i < mVideoPicList.size(); i++) {
                if ("2".equals(mVideoPicList.get(i).getPicType()) && i == 0) {
                    haveVideo = true;
                    break;
                }
            }
            // 轮播图
            banner.setPages(new CBViewHolderCreator<ProductUrlBannerHolder>() {
                @Override
                public ProductUrlBannerHolder createHolder() {
                    return new ProductUrlBannerHolder(MaCommodityDetailsFragment.this.getActivity());
                }
            }, mVideoPicList);
        }
    }

    /**
     * Keeps mChangeVideo in step with the picked video, and onSubmit reads it to decide whether a
     * video upload is needed.
     */
    private void onCheckVideoDiff(List<LocalMedia> medias) {
        // An empty pick blanks the bean's video URL and drops any queued video path.
        if (medias.size() == 0){
            mGoodsBean.setVideoUrl("");
            mChangeVideo.clear();
            mOldVideoPath = null;
        } else {
            String path = XUtils.getPath(medias.get(0));
            // A path is queued only when it differs from the last picked one. Picking the same
            // video again leaves mChangeVideo as it was.
            if (TextUtils.isEmpty(mOldVideoPath) || !TextUtils.equals(mOldVideoPath, path)) {
                mChangeVideo.clear();
                mChangeVideo.add(path);
                mOldVideoPath = path;
            }
        }
    }

    //类型  可否下单设置
    private void productType() {
        // Builds a fresh dialog on each call, so the radio state always starts from mGoodsBean.
        final Dialog typeDialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_product_type);
        RadioGroup radioGroup = typeDialog.findViewById(R.id.rg_dialog);
        // "0" checks the first radio button, any other non-empty value checks the second, and an
        // empty value leaves both unchecked.
        if (!TextUtils.isEmpty(mGoodsBean.getIfOrder())) {
            int id = TextUtils.equals("0", mGoodsBean.getIfOrder()) ? R.id.rb_dialog_1 : R.id.rb_dialog_2;
            radioGroup.check(id);
        }
        typeDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(view -> {
            // The radio listener writes ifOrder as soon as the user taps. Confirm then maps
            // anything other than "1", including empty, to "0", which shows "可下单" and hides the
            // arrival row.
            boolean isAttention = !TextUtils.equals(mGoodsBean.getIfOrder(), "1");
            tvProductType.setText(isAttention ? "可下单" : "可关注");
            mGoodsBean.setIfOrder(isAttention ? "0" : "1"); //0代表可下单
            mArrivalLay.setVisibility(isAttention ? View.GONE : View.VISIBLE);
            // 需要时间填写
            typeDialog.dismiss();
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {//选中监听器
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio choice is stored in mGoodsBean immediately, before the user confirms.
                switch (checkedId) {
                    case R.id.rb_dialog_1: // 可下单
                        mGoodsBean.setIfOrder("0");
                        break;
                    case R.id.rb_dialog_2: // 可关注
                        mGoodsBean.setIfOrder("1");
                        break;
                }
            }
        });

        typeDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(view -> typeDialog.dismiss());
    }

    //数量
    private void inputNum() {
        final Dialog dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_product_num_input);
        final EditText etNum = dialog.findViewById(R.id.et_dialog_product_num);
        etNum.addTextChangedListener(new NumberTextChangeListener(0));
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String num = etNum.getText().toString();
                if (!TextUtils.isEmpty(num) && Double.parseDouble(num) != 0) {
                    tvProductNumUnit.setText(mCurUnit);
                    maProductPutAwayApi.setYield(num.charAt(num.length() - 1) == '.' ? num + "0" : num);
                    tvProductNum.setText(maProductPutAwayApi.getYield());
                    dialog.dismiss();
                } else {
                    ToastUtils.showShort(R.string.please_input_no_zero_num);
                }
            }
        });

        List<String> data = new ArrayList<String>();
        data.add("件");
        data.add("斤");
        mCurUnit = data.get(0);
        WheelView wv = dialog.findViewById(R.id.wheelview); // 滚动
        wv.setOffset(1);
        wv.setItems(data);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                KLog.d("selectedIndex: " + selectedIndex + ", item: " + item);
                mCurUnit = item;
            }
        });
    }

    private String mCurUnit = "";

    private void postImage(String data) {
        ToastUtils.showShort("视频/图片上传成功");
        PostImgVideoBean bean = jsonToBean(data, PostImgVideoBean.class);
        // An empty URL string sends nothing, so no review request follows the upload.
        if (!TextUtils.isEmpty(bean.getImgUrls())) {
            String url = bean.getImgUrls();
            // Several URLs come back comma-separated. A single URL is wrapped in a one-element
            // array so the same indexing works.
            String[] urls = url.contains(",") ? url.split(",") : new String[]{url};
            //提交商品
            if (mChangeVideo.size() > 0) { //不同的视频
                mChangeVideo.clear();
                mVideoUrl = urls[0];
                mGoodsBean.setVideoUrl(urls[0]);

                //其它的也是不同的
                if (urls.length > 1) {
                    List<String> picList = new ArrayList<>();
                    mGoodsBean.setGoodsPicUrl(urls[1]); //设置了商品的首页图片链接
                    for (int i = 1; i < urls.length; i++) {
                        picList.add(urls[i]);
                    }
                    mGoodsBean.setUrls(picList);
                } else { //没有新的图片,采用以前有的URL链接
                    mGoodsBean.setUrls(imageUrls);
                }
            } else {
                mGoodsBean.setUrls(Arrays.asList(urls));
                mGoodsBean.setGoodsPicUrl(urls[0]);
                if (!TextUtils.isEmpty(mVideoUrl)) {
                    mGoodsBean.setVideoUrl(mVideoUrl);
                }
            }

            // Sends the review request with the bean now holding the uploaded URLs.
            doHttpDeal(new MaProductsAgainCheckAgreeApi(XUtils.getGson().toJson(mGoodsBean)));
        }
    }

    /*选择列表*/
    private void selList() {
        listAdapter = new MaSelectSortListAdapter();
        doHttpDeal(new MaProductSortsApi("1"));
        dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_sorts_list);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.x = 0;
        params.y = -20;
        params.width = ScreenUtils.getScreenWidth();
        params.height = ScreenUtils.getScreenHeight() * 19/20;
        dialog.getWindow().setAttributes(params);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tvDialogSelectTips = dialog.findViewById(R.id.tv_dialog_select_tips);
        RecyclerView rvDialogList = dialog.findViewById(R.id.rv_dialog_list);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) rvDialogList.getLayoutParams();
        params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rvDialogList.setLayoutParams(params1);
        rvDialogList.setLayoutManager(new LinearLayoutManager(mContext));
        rvDialogList.setAdapter(listAdapter);

        SelectItemsLayout selectItemLayout = dialog.findViewById(R.id.selectItemsLayout);
        selectItemLayout.init("1", new SelectItemsLayout.OnClickListener() {
            @Override
            public void onClick(SelectItemsLayout.SelectAdapter adapter,
                                SelectItemsLayout.Bean data, int position) {
                doHttpDeal(new MaProductSortsApi(data.getId()));
                tvDialogSelectTips.setText(data.getHint());
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaProductSortBean item = (MaProductSortBean) listAdapter.getData().get(position);
                tempCheckSortBean = item;

                selectItemLayout.addData(tempCheckSortBean.getId(), tempCheckSortBean.getName());
                doHttpDeal(new MaProductSortsApi(tempCheckSortBean.getId()));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared video player is paused and resumed along with the fragment, and released in
        // onDestroy.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * A null bean is ignored. Otherwise the bean fills every visible field, and in editable mode
     * it also seeds mGoodsBean's price settings.
     */
    private void setCommodityInfo(MaCommodityBean bean) {
        if (bean == null) {
            return;
        }
        tvSort.setText(bean.getCommodityName());
        saleDescribeTv.setText(bean.getFeatures());
        // Seeding mProductInfor from the features lets isValid pass without the user reopening the
        // summary dialog.
        mProductInfor = bean.getFeatures();
        tvProductCode.setText(bean.getCode());

        tvProductPrice.setText(bean.getDisplayPrice(""));// 单价
        tvProductNum.setText(bean.getYield() + bean.getNoEUnit());// 产量

        etProductCostPrice.setText(bean.getCostPrice());// 成本价
        // ifOrder 0 shows "可下单" and hides the arrival row, while 1 shows "可关注" and the arrival
        // row.
        tvProductType.setText(bean.getIfOrder() == 0 ? "可下单" : "可关注");// 是否下单 0 可下单 1 可关注
        etProductDescribe.setText(bean.getSalesDesc());//销售摘要
        mArrivalLay.setVisibility(bean.getIfOrder() == 1 ? View.VISIBLE : View.GONE);
        etProductArrivalTime.setText(bean.getArrivalTime() + "");// 预计到货时间


//        商品价格
        if (this.isEditable){
            mGoodsBean.setPriceMode(bean.getPriceMode()); //选择模式
            mGoodsBean.setPriceOne(bean.getPriceOne());
            mGoodsBean.setPriceTwo(bean.getPriceTwo());
            mGoodsBean.setPriceThree(bean.getPriceThree());
            mGoodsBean.setSelectionOne(bean.getSelectionOne());
            mGoodsBean.setSelectionTwo(bean.getSelectionTwo());
            mGoodsBean.setSelectionThree(bean.getSelectionThree());
            mGoodsBean.setSelectionFive(bean.getSelectionFive());
            mGoodsBean.setSelectionFour(bean.getSelectionFour());
        } else {
            ViewUtils.configRangePrice(parentView, bean);
        }

    }
}
