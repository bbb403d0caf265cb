/*
 * Displays one product batch awaiting put-away confirmation and lets the user either refuse it or
 * complete receipt. The batch arrives as a PutAwayConfirmBean in the fragment arguments, fills the
 * read-only fields in initView, and its id drives the media request in initData, whose result
 * fills the banner. Only user type 10 can open the editing dialogs, and each dialog writes its
 * values into the shared maProductPutAwayApi request. postImage validates that request and sends
 * it once the media upload response arrives. Every server response comes back through
 * onSafeSuccess, which picks a branch by API path, so one handler covers display, category
 * drill-down, code generation and submission.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.brisario.app.http.PostApi.Ma.MaProductCodeBuildApi;
import com.brisario.app.http.PostApi.Ma.MaProductPutAwayApi;
import com.brisario.app.http.PostApi.Ma.MaProductSortsApi;
import com.brisario.app.http.PostApi.ProductPutAwayAuditApi;
import com.brisario.app.model.ProductVideoPicBean;
import com.brisario.app.model.PutAwayConfirmBean;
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
import com.selnero.lib.view.SelectItemsLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound views are injected by ButterKnife from fragment_product_commodity, so every R.id named
 * here must exist in that layout.
 */
public class MaProductCommodityDetailsFragment extends BaseFragment {
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.sale_describe_tv)
    TextView saleDescribeTv;
    @BindView(R.id.tv_product_code)
    TextView tvProductCode;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.tv_product_num_unit)
    TextView tvProductNumUnit;
    @BindView(R.id.et_product_cost_price)
    EditText etProductCostPrice;
    @BindView(R.id.et_product_describe)
    EditText etProductDescribe;
    @BindView(R.id.tv_product_weight)
    TextView tvProductWeight;
    @BindView(R.id.tv_warehouse_location)
    TextView tvWarehouseLoc;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_product_arrivaltime)
    EditText etProductArrivalTime;
    /**
     * Category the user tapped most recently in the picker; it becomes checkSortBean only when the
     * server reports that it has no subcategories.
     */
    private MaProductSortBean tempCheckSortBean;

    /**
     * Set by the media-type dialog just before selectVideoImg runs. onActivityResult reads it
     * again to decide whether the picked items replace the video entry or the image entries.
     */
    private boolean isVideo;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_activity_product_index)
    TextView tvActivityProductIndex;
    /**
     * Last picked video list, passed back to the picker as the preselection. postImage treats a
     * non-null value as meaning the first uploaded URL belongs to the video.
     */
    private List<LocalMedia> videoMedia;

    /**
     * True when the banner's first page is a video. The page listener uses it to pause and resume
     * the shared player.
     */
    private boolean haveVideo;
    private List<LocalMedia> imgMedias;
    /**
     * Backing list for the banner. The server list replaces it on load, and local picks edit it.
     * Entries with picType "2" are videos and are kept at index 0; entries with picType "1" are
     * images.
     */
    ArrayList<ProductVideoPicBean> mVideoPicList = new ArrayList<>();
    /**
     * Request object that gathers every edit made in the dialogs. postImage sends it only after
     * all its checks pass.
     */
    private MaProductPutAwayApi maProductPutAwayApi = new MaProductPutAwayApi();
    private ProductVideoPicBean mProductVideoPicBean;
    /**
     * Category dialog, kept as a field so the category branch of onSafeSuccess can dismiss it once
     * a leaf category is chosen.
     */
    private Dialog dialog;
    private MaSelectSortListAdapter listAdapter;
    private MaProductSortBean checkSortBean;
    /**
     * Batch passed in through the arguments; its id is sent with the media request and both audit
     * requests.
     */
    private PutAwayConfirmBean bean;
    private int mUserType;

    /**
     * Stores the bean under the "data" key that initView reads back. The bean is written with
     * putSerializable, so it must be Serializable.
     */
    public static BaseFragment newFragment(PutAwayConfirmBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        MaProductCommodityDetailsFragment frag = new MaProductCommodityDetailsFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_commodity;
    }

    @Override
    protected void initView() {
        // The fragment must be created through newFragment; otherwise getArguments returns null.
        bean = (PutAwayConfirmBean) getArguments().getSerializable("data");
        etProductArrivalTime.addTextChangedListener(new EtChEnSymbolNumberListener());
        etProductDescribe.addTextChangedListener(new EtChEnSymbolNumberListener());
        etProductCostPrice.addTextChangedListener(new EtChEnSymbolNumberListener());
        mUserType = spHelper.getUserType();
        // These three inputs are disabled, so they only show text set by setGoodsInfo or
        // setCommodityInfo.
        etProductArrivalTime.setEnabled(false);
        etProductDescribe.setEnabled(false);
        etProductCostPrice.setEnabled(false);
        if (bean != null) {
            setGoodsInfo(bean);
        }
    }

    @Override
    protected void initData() {
        // The response is handled by the goodsImgAndVideoListById branch of onSafeSuccess, which
        // rebuilds mVideoPicList and the banner.
        doHttpDeal(new GoodsImgAndVideoListByIdApi(bean.getId() + ""));
    }

    @Override
    protected void initEvent() {
        // Keeps the page label in step with the banner and controls the shared video player,
        // because a video can only sit on page 0.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // When page 0 holds a video, moving to any other page pauses the global GSY player
                // and coming back to page 0 resumes it.
                if (haveVideo) {
                    for (int i = 0; i < mVideoPicList.size(); i++) {
                        if (position != 0) {
                            GSYVideoManager.onPause();
                        } else {
                            GSYVideoManager.onResume();
                        }
                    }
                }

                // The label is one-based. For example, position 2 in a five-item list formats 3
                // and 5 into d_e_d.
                tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), (position + 1), mVideoPicList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Unit picked on the wheel in inputNum. It is reset to the first item each time that dialog is
     * built and is copied to tvProductNumUnit only on confirm.
     */
    private String mCurUnit = "";

    /**
     * The audit buttons skip the user-type check that onViewClicked applies, so every user type
     * can refuse or complete. The second argument "0" refuses and "1" completes, and the result
     * returns through onSafeSuccess.
     */
    @OnClick({R.id.tv_refuse, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refuse://拒绝入库

                doHttpDeal(new ProductPutAwayAuditApi(bean.getId() + "", "0"));
                break;
            case R.id.tv_submit://完成收货
                doHttpDeal(new ProductPutAwayAuditApi(bean.getId() + "", "1"));
                break;
        }
    }

    /**
     * Debounces rapid taps first, then lets only user type 10 continue. Each case opens a dialog
     * or picker that stores its result in maProductPutAwayApi.
     */
    @OnClick({R.id.sale_describe_tv, R.id.tv_sort, R.id.tv_product_num, R.id.tv_product_price, R.id.tv_product_video_img, R.id.tv_product_type})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        //仅指定用户类型可编辑
        if (mUserType != 10) return;
        switch (view.getId()) {
            case R.id.sale_describe_tv:
                showProductInforDialog();
                break;
            case R.id.tv_sort://选择商品分类
                selList();
                break;
            case R.id.tv_product_num:
                inputNum();
                break;
            case R.id.tv_product_price:
                PriceUtils.getInstance().showPriceModeDialog(maProductPutAwayApi, tvProductPrice, getContext());
                break;
            case R.id.tv_product_type:
                productType();
                break;
            case R.id.tv_product_video_img:
                // This local dialog shadows the category dialog field. Picking images allows up to
                // three, picking a video allows one. isVideo is set before selectVideoImg because
                // the picker's media type and minimum count read it.
                Dialog dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_select_video_img);
                dialog.findViewById(R.id.tv_dialog_select_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        isVideo = false;
                        selectVideoImg(3);//选择图片最多3张
                    }
                });
                dialog.findViewById(R.id.tv_dialog_select_video).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        isVideo = true;
                        selectVideoImg(1);//选择视频最多1个
                    }
                });
                break;
            case R.id.tv_refuse:
                doHttpDeal(new ProductPutAwayAuditApi(bean.getId() + "", "0"));
                break;
            case R.id.tv_submit:
                doHttpDeal(new ProductPutAwayAuditApi(bean.getId() + "", "1"));
                break;
        }
    }

    @Override
    public void onSafeSuccess(String api, String data) {
        switch (api) {
            case "producBatch/qryProductBatchInfoById":
                KLog.e(data);
                // Only the first returned record is shown; an empty or null list leaves the fields
                // as initView set them.
                List<MaCommodityBean> mList = jsonToList(data, MaCommodityBean.class).getData();
                if (mList != null && mList.size() > 0) {
                    setCommodityInfo(mList.get(0));
                }
                break;
            case "producBatch/qryProductBatchCode":
                // The generated code is both displayed and stored on the request, so the two stay
                // equal until the category changes.
                MaProductCodeBuildBean codeBuildBean = jsonToBean(data, MaProductCodeBuildBean.class);
                tvProductCode.setText(codeBuildBean.getCode());
                maProductPutAwayApi.setCode(codeBuildBean.getCode());
                break;
            case "producBatch/saveProducBatch":
                ToastUtils.showShort(R.string.submit_suc);
                // A successful save closes the host activity without setting a result.
                getActivity().finish();
                break;
            case "producBatch/qryMainDirInfo"://商品分类
                // Category drill-down. An empty child list means the tapped category
                // (tempCheckSortBean, set by the item click) is a leaf: it becomes the selection,
                // a code is requested, and the dialog closes. Otherwise the children replace the
                // list for the next level.
                List<MaProductSortBean> maProductSortBeanList = jsonToList(data, MaProductSortBean.class).getData();
                if (maProductSortBeanList.size() == 0) {
                    checkSortBean = tempCheckSortBean;
                    // Keeps only ASCII letters of the category code to form the code-generation
                    // prefix; for example, "FR01" becomes "FR".
                    String shortName = checkSortBean.getCode().replaceAll("[^a-zA-Z]", "")
                            .replaceAll("[\\s*|\t|\r|\n]", "");
                    //根据商品分类生成编码
                    doHttpDeal(new MaProductCodeBuildApi(shortName));
                    tvSort.setText(checkSortBean.getCode() + "/" + checkSortBean.getName());
                    maProductPutAwayApi.setCommodityCode(checkSortBean.getCode());
                    maProductPutAwayApi.setCommodityName(checkSortBean.getName());
                    dialog.dismiss();
                } else {
                    listAdapter.setNewData(maProductSortBeanList);
                }
                break;
            case "producBatch/addImgInfo":
                postImage(data);
                break;
            // Replaces the whole list with the server media. The banner is re-paged, using
            // ProductBannerHolder, only when the list is non-empty.
            case "goodsDetails/goodsImgAndVideoListById"://获取视频和图片
                List<ProductVideoPicBean> mData = jsonToList(data, ProductVideoPicBean.class).getData();
                //获取图片前清空数据
                mVideoPicList.clear();
                // A null data list makes addAll throw; the exception is printed and the banner
                // keeps its previous pages.
                try {
                    mVideoPicList.addAll(mData);
                    if (mData.size() != 0) {
                        banner.setPages(new CBViewHolderCreator<ProductBannerHolder>() {
                            @Override
                            public ProductBannerHolder createHolder() {
                                return new ProductBannerHolder(getActivity());
                            }
                        }, mData);
                        tvActivityProductIndex.setVisibility(View.VISIBLE);
                        tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), (1), mData.size()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "orderWarehouseRecord/confirmWProduct":
                // Success returns RESULT_OK to the caller and finishes, but only while the
                // activity is attached and not already finishing.
                ToastUtils.showShort("操作成功");
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * All seven fields are required and are checked in the order shown. The first empty one shows
     * a toast and keeps the dialog open. On success the values go to the request, and the summary
     * joins name, specification, grade and packing with no separator, e.g.
     * "Apple","80mm","A","Box" gives "Apple80mmABox".
     */
    private void showProductInforDialog() {
        Dialog dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_input_product_infor);
        EditText productNameEt = dialog.findViewById(R.id.product_name_et);
        EditText productAreaEt = dialog.findViewById(R.id.product_area_et);
        EditText productSpecEt = dialog.findViewById(R.id.product_spec_et);
        EditText productLevelEt = dialog.findViewById(R.id.product_level_et);
        EditText productColorEt = dialog.findViewById(R.id.product_color_et);
        EditText productPackingEt = dialog.findViewById(R.id.product_packing_et);
        EditText productTypeEt = dialog.findViewById(R.id.product_type_et);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.product_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields below are assigned before the checks, so they hold the latest attempt
                // even when validation fails.
                prdocutNameStr = productNameEt.getText().toString().trim();
                prdocutAreaStr = productAreaEt.getText().toString().trim();
                prdocutSpecStr = productSpecEt.getText().toString().trim();
                prdocutLevelStr = productLevelEt.getText().toString().trim();
                prdocutColorStr = productColorEt.getText().toString().trim();
                prdocutPackingStr = productPackingEt.getText().toString().trim();
                prdocutTypeStr = productTypeEt.getText().toString().trim();
                if (TextUtils.isEmpty(prdocutNameStr)) {
                    ToastUtils.showShort("商品名称不能为空");
                } else if (TextUtils.isEmpty(prdocutAreaStr)) {
                    ToastUtils.showShort("商品产区不能为空");
                } else if (TextUtils.isEmpty(prdocutSpecStr)) {
                    ToastUtils.showShort("商品规格不能为空");
                } else if (TextUtils.isEmpty(prdocutLevelStr)) {
                    ToastUtils.showShort("商品等级不能为空");
                } else if (TextUtils.isEmpty(prdocutColorStr)) {
                    ToastUtils.showShort("商品颜色不能为空");
                } else if (TextUtils.isEmpty(prdocutPackingStr)) {
                    ToastUtils.showShort("商品包装不能为空");
                } else if (TextUtils.isEmpty(prdocutTypeStr)) {
                    ToastUtils.showShort("商品品种不能为空");
                } else {
                    maProductPutAwayApi.setName(prdocutNameStr);
                    maProductPutAwayApi.setProductArea(prdocutAreaStr);
                    maProductPutAwayApi.setSpecification(prdocutSpecStr);
                    maProductPutAwayApi.setGrade(prdocutLevelStr);
                    maProductPutAwayApi.setColour(prdocutColorStr);
                    maProductPutAwayApi.setPacking(prdocutPackingStr);
                    maProductPutAwayApi.setVarieties(prdocutTypeStr);
                    saleDescribeTv.setText(prdocutNameStr + prdocutSpecStr + prdocutLevelStr + prdocutPackingStr);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();

    }

    private String prdocutNameStr;
    private String prdocutAreaStr;
    private String prdocutSpecStr;
    private String prdocutLevelStr;
    private String prdocutColorStr;
    private String prdocutPackingStr;
    private String prdocutTypeStr;

    /**
     * 选择视频或图片
     */
    private void selectVideoImg(int maxSelectNum) {
        // The previous selection is passed back as the preselection, so reopening shows it already
        // checked. Video mode allows zero picks and single selection; image mode needs at least
        // one pick. Videos are filtered to 5 to 20 seconds, and the result returns to
        // onActivityResult with request code 188.
        PictureSelector.create(this)
                .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)// 最大选择数量
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(isVideo ? 0 : 1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(maxSelectNum == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .selectionMedia(isVideo ? videoMedia : imgMedias)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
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
                .videoMaxSecond(20)// 显示多少秒以内的视频
                .videoMinSecond(5)// 显示多少秒以上的视频
                .recordVideoSecond(20)//视频录制秒数
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled picks or other request codes leave mVideoPicList and the banner as they are.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Cleared first and then set again below, depending on what ends up at index
                    // 0.
                    haveVideo = false;
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    //选择的是视频时
                    if (isVideo) {
                        videoMedia = selectList;
                        haveVideo = true;
                        ProductVideoPicBean mVideoPicBean = new ProductVideoPicBean();
                        mVideoPicBean.setPicType("2");
                        // Removes the first existing video entry only, so the list keeps at most
                        // one video after the new one is inserted.
                        for (int i = 0; i < mVideoPicList.size(); i++) {
                            if ("2".equals(mVideoPicList.get(i).getPicType())) {
                                mVideoPicList.remove(i);
                                break;
                            }
                        }
                        // An empty video pick returns here after the old video has been removed,
                        // without re-paging the banner or updating the label.
                        if (selectList.size() == 0) {
                            return;
                        }
                        mVideoPicBean.setUrl(selectList.get(0).getPath());
                        // The video always goes to index 0, matching the page-0 check in the page
                        // listener.
                        mVideoPicList.add(0, mVideoPicBean);
                    } else {
                        // Images go through XUtils.getPath, while the video URL above uses
                        // LocalMedia.getPath directly.
                        imgMedias = selectList;
                        //选择的是图片时,先清空数据，在添加选中的数据
                        for (int i = mVideoPicList.size() - 1; i >= 0; i--) {
                            if ("1".equals(mVideoPicList.get(i).getPicType())) {
                                mVideoPicList.remove(i);
                            }
                        }
                        for (int i = 0; i < selectList.size(); i++) {
                            if (haveVideo) {
                                ProductVideoPicBean mImgeBean = new ProductVideoPicBean();
                                mImgeBean.setPicType("1");
                                mImgeBean.setUrl(XUtils.getPath(selectList.get(i)));
                                mVideoPicList.add(mImgeBean);
                            } else {
                                ProductVideoPicBean mImgeBean = new ProductVideoPicBean();
                                mImgeBean.setPicType("1");
                                mImgeBean.setUrl(XUtils.getPath(selectList.get(i)));
                                mVideoPicList.add(mImgeBean);
                            }
                        }
                    }
                    // After a change the label resets to page 1 of the new total, e.g. one video
                    // plus three images shows 1 and 4.
                    if (mVideoPicList.size() != 0) {
                        tvActivityProductIndex.setVisibility(View.VISIBLE);
                        tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), (1), mVideoPicList.size()));

                        //第一张是视频时标记为有视频
                        for (int i = 0; i < mVideoPicList.size(); i++) {
                            if ("2".equals(mVideoPicList.get(i).getPicType()) && i == 0) {
                                haveVideo = true;
                            }
                        }
                        // Locally picked items use ProductUrlBannerHolder, while server items use
                        // ProductBannerHolder.
                        banner.setPages(new CBViewHolderCreator<ProductUrlBannerHolder>() {
                            @Override
                            public ProductUrlBannerHolder createHolder() {
                                return new ProductUrlBannerHolder(getActivity());
                            }
                        }, mVideoPicList);
                    } else {
                        tvActivityProductIndex.setVisibility(View.GONE);
                    }
                    break;
            }
        }

    }

    /**
     * The checked button's position in the RadioGroup becomes the ifOrder value: index 0 shows the
     * first label and any other index shows the second. Every child is cast to RadioButton, and if
     * none is checked the confirm button only closes the dialog.
     */
    private void productType() {
        Dialog dialog = DialogManager.showBottomToTopDialog(getActivity(), R.layout.dialog_product_type);
        RadioGroup rgDialog = (RadioGroup) dialog.findViewById(R.id.rg_dialog);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < rgDialog.getChildCount(); i++) {
                    if (((RadioButton) rgDialog.getChildAt(i)).isChecked()) {
                        maProductPutAwayApi.setIfOrder(i);//0可下单 1可关注
                        tvProductType.setText(i == 0 ? "可下单" : "可关注");
                        break;
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Empty input or a value that parses to zero is rejected with a toast. A trailing dot is
     * completed, so "12." is stored as "12.0", and the stored value is echoed to tvProductNum.
     */
    private void inputNum() {
        Dialog dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_product_num_input);
        EditText etNum = (EditText) dialog.findViewById(R.id.et_dialog_product_num);
        etNum.addTextChangedListener(new NumberTextChangeListener(0));
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = etNum.getText().toString();
                if (TextUtils.isEmpty(num) || Double.parseDouble(num) == 0) {
                    ToastUtils.showShort(R.string.please_input_no_zero_num);
                } else {
                    tvProductNumUnit.setText(mCurUnit);//商品数量单位
                    maProductPutAwayApi.setYield(num.charAt(num.length() - 1) == '.' ? num + "0" : num);
                    tvProductNum.setText(maProductPutAwayApi.getYield());
                    dialog.dismiss();
                }
            }
        });

        // The unit list is rebuilt each time and mCurUnit reset to its first entry, so the unit
        // changes only if the wheel reports a selection.
        List<String> items = new ArrayList<>();
        items.add("件");
        items.add("斤");
        mCurUnit = items.get(0);
        WheelView wheelView = (WheelView) dialog.findViewById(R.id.wheelview);
        wheelView.setOffset(1);
        wheelView.setItems(items);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                KLog.d("selectedIndex: " + selectedIndex + ", item: " + item);
                mCurUnit = item;
            }
        });
    }

    /**
     * Splits the uploaded URL list on commas. With a video selected, the first URL is the video
     * and the second the goods picture; otherwise the first is the goods picture. The rebuilt url
     * keeps the same order, e.g. "v,a,b" with a video yields "v," plus "a,b", giving "v,a,b".
     */
    private void postImage(String data) {
        ToastUtils.showShort("视频/图片上传成功");
        PostImgVideoBean bean = jsonToBean(data, PostImgVideoBean.class);
        if (!TextUtils.isEmpty(bean.getImgUrls())) {
            String imgUrls = bean.getImgUrls();
            String[] strings;
            if (imgUrls.contains(",")) {
                strings = imgUrls.split(",");
            } else {
                strings = new String[]{imgUrls};
            }
            StringBuilder stringBuilder = new StringBuilder();
            if (videoMedia != null) {
                stringBuilder.append(strings[0]);
                stringBuilder.append(",");
                maProductPutAwayApi.setVideoUrl(strings[0]);
                if (strings.length > 1) {
                    maProductPutAwayApi.setGoodsPicUrl(strings[1]);
                }
            } else {
                maProductPutAwayApi.setGoodsPicUrl(strings[0]);
            }
            // The loop starts at 1 when the video URL was already appended, so no URL is written
            // twice.
            for (int i = videoMedia != null ? 1 : 0; i < strings.length; i++) {//选择的图片

                stringBuilder.append(strings[i]);
                if (i + 1 != strings.length) {
                    stringBuilder.append(",");
                }
            }
            maProductPutAwayApi.setUrl(stringBuilder.toString());
            String descrStr = saleDescribeTv.getText().toString().trim();
            String priceStr = etProductCostPrice.getText().toString();
            String arrivalTime = etProductArrivalTime.getText().toString();
            // PriceUtils.isValid gets the first check; on failure this method returns without
            // showing any toast of its own.
            if (!PriceUtils.isValid(maProductPutAwayApi)) {
                return;
            }
            if (TextUtils.isEmpty(descrStr)) {
                ToastUtils.showShort(R.string.please_input_featrues);
            } else if (TextUtils.isEmpty(maProductPutAwayApi.getCommodityName())) {
                ToastUtils.showShort(R.string.please_input_product_sort);
            } else if (TextUtils.isEmpty(maProductPutAwayApi.getYield())) {
                ToastUtils.showShort(R.string.please_input_no_zero_num);
            } else if (TextUtils.isEmpty(priceStr) || Double.parseDouble(priceStr) == 0) {
                ToastUtils.showShort(R.string.cost_price_no_zero);
            } else if (TextUtils.isEmpty(arrivalTime)) {
                ToastUtils.showShort(R.string.please_input_product_arrival_time);
            } else {
                // Fields are copied onto the request only after every check passes, and the send
                // result comes back through onSafeSuccess.
                maProductPutAwayApi.setFeatures(descrStr);
                maProductPutAwayApi.setSalesDesc(etProductDescribe.getText().toString().trim());
                maProductPutAwayApi.setCostPrice(priceStr);
                maProductPutAwayApi.setArrivalTime(arrivalTime);
                //提交
                doHttpDeal(maProductPutAwayApi);
            }
        }
    }

    //获取商品分类
    private void selList() {
        listAdapter = new MaSelectSortListAdapter();
        doHttpDeal(new MaProductSortsApi("1"));
        dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_sorts_list);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.x = 0;
        attributes.y = -20;
        attributes.width = ScreenUtils.getScreenWidth();
        attributes.height = ScreenUtils.getScreenHeight() * 19 / 20;
        dialog.getWindow().setAttributes(attributes);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaProductCommodityDetailsFragment.this.dialog.dismiss();
            }
        });
        TextView tvDialogSelectTips = (TextView) dialog.findViewById(R.id.tv_dialog_select_tips);
        RecyclerView rvDialogList = (RecyclerView) dialog.findViewById(R.id.rv_dialog_list);
        LinearLayout.LayoutParams rvLp = (LinearLayout.LayoutParams) rvDialogList.getLayoutParams();
        rvLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rvLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rvDialogList.setLayoutParams(rvLp);
        rvDialogList.setLayoutManager(new LinearLayoutManager(mContext));
        rvDialogList.setAdapter(listAdapter);
        SelectItemsLayout selectItemLayout = dialog.findViewById(R.id.selectItemsLayout);
        selectItemLayout.init("1", new SelectItemsLayout.OnClickListener() {
            @Override
            public void onClick(SelectItemsLayout.SelectAdapter adapter, SelectItemsLayout.Bean bean, int position) {
                doHttpDeal(new MaProductSortsApi(bean.getId()));
                tvDialogSelectTips.setText(bean.getHint());
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the request so that the category branch of onSafeSuccess can
                // choose it if it turns out to have no children.
                tempCheckSortBean = listAdapter.getData().get(position);
                selectItemLayout.addData(tempCheckSortBean.getId(), tempCheckSortBean.getName());
                doHttpDeal(new MaProductSortsApi(tempCheckSortBean.getId()));
            }
        });
    }

    /**
     * Forwards the fragment lifecycle to the process-wide GSY player so that a banner video does
     * not keep playing in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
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
        // Releases every player on destroy, since GSYVideoManager holds them globally rather than
        // per view.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Fills the screen from a server record; ifOrder 0 shows the first label and any other value
     * shows the second.
     */
    private void setCommodityInfo(MaCommodityBean bean) {
        if (bean != null) {
            tvSort.setText(bean.getCommodityName());
            saleDescribeTv.setText(bean.getFeatures());
            tvProductCode.setText(bean.getCode());//编码
            tvProductPrice.setText(bean.getDisplayPrice(""));//价格
            tvProductNum.setText(bean.getNoEUnit());
            etProductCostPrice.setText(bean.getCostPrice());
            tvProductType.setText(bean.getIfOrder() == 0 ? "可下单" : "可关注");
            etProductDescribe.setText(bean.getSalesDesc());
        }
    }

    /**
     * tvSort is written twice, so the commodity code set last is what it shows. Weight gets the
     * unit suffix, and the sales description overwrites the field only when it is non-empty.
     */
    private void setGoodsInfo(PutAwayConfirmBean bean) {
        tvSort.setText(bean.getCommodityName());//名称
        tvProductCode.setText(bean.getCode());//编码
        tvProductPrice.setText(bean.getDisplayPrice(""));//价格
        saleDescribeTv.setText(ViewUtils.getProductInfo(bean));//产区等级包装信息
        tvProductNum.setText(bean.getProductNumber() + "");//数量
        tvProductWeight.setText(bean.getProductWeight() + "斤");//重量
        tvWarehouseLoc.setText(bean.getHousePlace());//仓库位置
        tvSort.setText(bean.getCommodityCode());//商品分类编码
        if (!TextUtils.isEmpty(bean.getSalesDesc())) {
            etProductDescribe.setText(bean.getSalesDesc());
        }
    }
}
