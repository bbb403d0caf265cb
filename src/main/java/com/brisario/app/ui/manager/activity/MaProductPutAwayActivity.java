/*
 * Collects the fields of a new product listing into one MaProductPutAwayApi request object and
 * submits it. The features dialog, the hierarchical category dialog, the quantity and unit wheel,
 * the order-type dialog, the price dialog and the media picker each write their part into that
 * object and into the labels on screen. On submit, the fields are checked and every banner entry
 * is uploaded first. onSafeSuccess then routes the upload reply into postImage, which fills in the
 * returned URLs, checks the fields again and sends the listing. A reply for the listing either
 * opens a result screen whose OK closes this one, or finishes at once. videoPicList is shared by
 * the banner, its page counter and the upload, and a video, when present, is kept at index 0.
 */
package com.brisario.app.ui.manager.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.Ma.MaPostImgApi;
import com.brisario.app.http.PostApi.Ma.MaProductCodeBuildApi;
import com.brisario.app.http.PostApi.Ma.MaProductPutAwayApi;
import com.brisario.app.http.PostApi.Ma.MaProductSortsApi;
import com.brisario.app.model.ProductVideoPicBean;
import com.brisario.app.model.ma.MaProductCodeBuildBean;
import com.brisario.app.model.ma.MaProductSortBean;
import com.brisario.app.model.ma.PostImgVideoBean;
import com.brisario.app.ui.client.adapter.MaSelectSortListAdapter;
import com.brisario.app.ui.client.adapter.ProductUrlBannerHolder;
import com.brisario.app.utils.GlideEngine;
import com.brisario.app.utils.PriceUtils;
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
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

// 上架
public class MaProductPutAwayActivity extends BaseActivity {
    /**
     * Its checked state is copied into the request as 1 (checked) or 0 (unchecked) by the listener
     * in initEvent.
     */
    @BindView(R.id.cb_top)
    CheckBox mTopCb;
    /**
     * The arrival-time row, which productType shows only when the second order type (ifOrder 1) is
     * chosen.
     */
    @BindView(R.id.product_arrivaltime_day_lay)
    RelativeLayout mArrivalLay;
    /**
     * Built on the first opening and reused afterwards, so the edit fields keep their text between
     * openings.
     */
    Dialog mProductInforDialog;
    @BindView(R.id.sale_describe_tv)
    TextView saleDescribeTv;
    @BindView(R.id.tv_submit)
    TextView mSubmitTv;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.et_product_arrivaltime)
    EditText etProductArrivalTime;
    @BindView(R.id.et_product_cost_price)
    EditText etProductCostPrice;
    @BindView(R.id.et_product_describe)
    EditText etProductDescribe;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    /**
     * The last image selection, which the picker receives again as its preselection. It is null
     * until the first image pick, and submit refuses to upload while it is null.
     */
    private List<LocalMedia> imgMedias;
    /**
     * The last video selection, set to null when the picker returns nothing. postImage takes a
     * non-null value to mean that the first uploaded URL belongs to the video.
     */
    private List<LocalMedia> videoMedia;
    /**
     * The one request object that every dialog and listener fills in. Both validation passes read
     * from it.
     */
    private MaProductPutAwayApi maProductPutAwayApi = new MaProductPutAwayApi();
    /**
     * Set just before the picker opens, and read by selectVideoImg and onActivityResult to tell
     * whether the result holds videos or images.
     */
    private boolean isVideo;//即是视频还是图片的标识

    @BindView(R.id.tv_product_type)
    TextView tvProductType;

    /**
     * The category dialog is kept in a field so that onSafeSuccess can dismiss it once a leaf
     * category has been reached.
     */
    private Dialog dialog;
    private MaSelectSortListAdapter listAdapter;
    /**
     * True only while a video entry sits at index 0 of videoPicList. The banner uses it to pause
     * playback whenever it leaves page 0.
     */
    private boolean haveVideo;


    /**
     * The category row clicked most recently. It becomes checkSortBean only when the query for its
     * children comes back empty.
     */
    private MaProductSortBean tempCheckSortBean;
    private MaProductSortBean checkSortBean;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;

    @BindView(R.id.tv_activity_product_index)
    TextView tvActivityProductIndex;

    @BindView(R.id.tv_product_code)
    TextView tvProductCode;
    /**
     * onActivityResult matches this value as case 1 when the result screen returns.
     */
    public static final int REQUEST_CODE_FOR_RESULT = 1;


    //产品特选信息
    private String prdocutNameStr;
    private String prdocutAreaStr;
    private String prdocutSpecStr;
    private String prdocutLevelStr;
    private String prdocutColorStr;
    private String prdocutPackingStr;
    private String prdocutTypeStr;
    private String prdocutOtherStr;
    /**
     * The concatenated features text shown in saleDescribeTv. When it is empty or null, both
     * validation passes stop at the features toast.
     */
    private String mProductInfor;

    @BindView(R.id.et_product_unit)
    EditText etUnit;
    @BindView(R.id.tv_product_num_unit)
    TextView tvProductNumUnit;
    /**
     * The unit currently shown on the wheel. inputNum resets it to the first entry each time the
     * dialog opens.
     */
    private String mCurUnit = "";

    public static Intent newIntent() {
        // Builds the intent from the application context and adds no extras.
        return new Intent(App.getContext(), MaProductPutAwayActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_product_put_away;
    }

    @Override
    protected void initView() {
        initTitle(R.string.product_put_away);
        etProductArrivalTime.addTextChangedListener(new EtChEnSymbolNumberListener());
        etProductDescribe.addTextChangedListener(new EtChEnSymbolNumberListener());
        etProductCostPrice.addTextChangedListener(new EtChEnSymbolNumberListener());
    }

    @Override
    protected void initData() {
        saleDescribeTv.setHint("土豆/洋葱/生姜/大蒜等");
    }

    @Override
    protected void initEvent() {
        // The page counter reads "position + 1" and the list size through R.string.d_e_d. For
        // example, selecting page 0 of three entries formats 1 and 3.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // A video can only occupy page 0, so leaving that page pauses the player and
                // coming back resumes it.
                if (haveVideo) {
                    for (int j = 0; j < videoPicList.size(); j++) {
                        if (position != 0) {
                            GSYVideoManager.onPause();
                        } else {
                            GSYVideoManager.onResume();
                        }
                    }
                }
                tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), position + 1, videoPicList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mTopCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                maProductPutAwayApi.setIfStick(isChecked ? 1 : 0);
            }
        });

        etUnit.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that does not parse, such as an empty field or a lone ".", is ignored
                // without a toast, so the user can keep typing. A value of zero or below clears
                // the field. That change fires this listener again with an empty string, which
                // then fails to parse and returns.
                super.onTextChanged(s, start, before, count);
                double unit;
                try {
                    unit = Double.parseDouble(s.toString());
                } catch (Exception e) {
                    return;
                }

                if (unit <= 0) {
                    ToastUtils.showShort(R.string.please_input_product_unit);
                    etUnit.setText("");
                    return;
                }
                // The raw text is stored as typed, not the parsed number.
                maProductPutAwayApi.setUnitWeight(etUnit.getText().toString());
            }
        });
    }

    @OnClick({R.id.sale_describe_tv, R.id.tv_submit, R.id.tv_product_video_img
            , R.id.tv_product_type, R.id.tv_product_num, R.id.tv_sort, R.id.tv_product_price})
    public void onViewClicked(View view) {
        // Repeated taps on the same view within the debounce window are dropped before any branch
        // runs.
        if (CommonUtils.isFastDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.sale_describe_tv: //填写产品基本信息
                showProductInforDialog();
                break;
            case R.id.tv_submit:
                String costPriceStr = etProductCostPrice.getText().toString();
                String arrivalTimeStr = etProductArrivalTime.getText().toString();

                // The unit is parsed again here because the listener may have left non-numeric
                // text in the field. Empty or unparsable text counts as 0, so "abc" leads to the
                // unit toast, while "0.5" passes.
                String string = etUnit.getText().toString();
                double unit;
                try {
                    unit = TextUtils.isEmpty(string) ? 0 : Double.parseDouble(string);
                } catch (NumberFormatException e) {
                    unit = 0;
                }
                // The price mode is checked before any of the toasts below, and if it is not valid
                // nothing else happens here.
                if (!PriceUtils.isValid(maProductPutAwayApi)) {
                    return;
                }

                // The checks run in a fixed order and only the first failure shows a toast. For
                // example, missing features hides every later problem.
                if (TextUtils.isEmpty(mProductInfor)) {
                    ToastUtils.showShort(R.string.please_input_featrues);
                } else if (unit <= 0) {
                    ToastUtils.showShort(R.string.please_input_product_unit);
                } else if (TextUtils.isEmpty(maProductPutAwayApi.getCommodityName())) {
                    ToastUtils.showShort(R.string.please_input_product_sort);

                } else if (TextUtils.isEmpty(maProductPutAwayApi.getYield())) {
                    ToastUtils.showShort(R.string.please_input_no_zero_num);
                } else if (TextUtils.isEmpty(costPriceStr) || Double.parseDouble(costPriceStr) == 0) {
                    ToastUtils.showShort(R.string.cost_price_no_zero);
                } else if (maProductPutAwayApi.getIfOrder() == 1 && (TextUtils.isEmpty(arrivalTimeStr))) {
                    ToastUtils.showShort(R.string.please_input_product_arrival_time);
                } else {
                    // The image check comes only after all the field checks have passed.
                    if (imgMedias == null) {
                        ToastUtils.showShort(R.string.img_min_one);
                        return;
                    }
                    MaPostImgApi maPostImgApi = new MaPostImgApi();
                    // Every banner entry is uploaded in list order, so a video, when present, is
                    // the first part. onSafeSuccess passes the addImgInfo reply to postImage,
                    // which depends on this order.
                    for (int i1 = 0; i1 < videoPicList.size(); i1++) {
                        maPostImgApi.addPart(XUtils.getMultipart(videoPicList.get(i1).getUrl()));
                    }
                    doHttpDeal(maPostImgApi);
                }
                break;
            case R.id.tv_product_video_img:
                // The image option allows up to three picks, and the video option allows a single
                // one.
                final Dialog dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_select_video_img);
                dialog.findViewById(R.id.tv_dialog_select_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        isVideo = false;
                        selectVideoImg(3);
                    }
                });

                dialog.findViewById(R.id.tv_dialog_select_video).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        isVideo = true;
                        selectVideoImg(1);
                    }
                });
                break;
            case R.id.tv_product_type:  //是否可下单
                productType();
                break;
            case R.id.tv_product_num://商品销售单位
                inputNum();
                break;
            case R.id.tv_sort:  //产品分类
                selList();
                break;
            case R.id.tv_product_price:
                // The price dialog writes its choice into the request and into tvProductPrice.
                PriceUtils.getInstance().showPriceModeDialog(maProductPutAwayApi, tvProductPrice, this);
                break;
        }
    }

    /*
     * 产品信息
     * */
    private void showProductInforDialog() {
        // The listeners are attached only when the dialog is created. Later calls just show it
        // again.
        if (null == mProductInforDialog) {
            mProductInforDialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_input_product_infor);
            final EditText nameEt = mProductInforDialog.findViewById(R.id.product_name_et);
            final EditText areaEt = mProductInforDialog.findViewById(R.id.product_area_et);
            final EditText specEt = mProductInforDialog.findViewById(R.id.product_spec_et);
            final EditText levelEt = mProductInforDialog.findViewById(R.id.product_level_et);
            final EditText colorEt = mProductInforDialog.findViewById(R.id.product_color_et);
            final EditText packingEt = mProductInforDialog.findViewById(R.id.product_packing_et);
            final EditText typeEt = mProductInforDialog.findViewById(R.id.product_type_et);
            final EditText otherEt = mProductInforDialog.findViewById(R.id.product_other_et);

            mProductInforDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProductInforDialog.dismiss();
                }
            });
            mProductInforDialog.findViewById(R.id.product_confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Name, area, spec and grade are appended only when they are non-empty.
                    // Colour, packing, type and other are appended unconditionally, and empty
                    // values add nothing. For example, name "A", an empty area, spec "1kg" and
                    // other "x" give "A1kg(x)".
                    String productInfor = "";

                    prdocutNameStr = nameEt.getText().toString().trim();
                    prdocutAreaStr = areaEt.getText().toString().trim();
                    prdocutSpecStr = specEt.getText().toString().trim();
                    prdocutLevelStr = levelEt.getText().toString().trim();
                    prdocutColorStr = colorEt.getText().toString().trim();
                    prdocutPackingStr = packingEt.getText().toString().trim();
                    prdocutTypeStr = typeEt.getText().toString().trim();
                    prdocutOtherStr = otherEt.getText().toString().trim();

                    // An empty value for name, area, spec, grade or other sets the request field
                    // to null.
                    if (!TextUtils.isEmpty(prdocutNameStr)) {
                        maProductPutAwayApi.setName(prdocutNameStr);
                        productInfor = productInfor + prdocutNameStr;
                    } else {
                        maProductPutAwayApi.setName(null);
                    }

                    if (!TextUtils.isEmpty(prdocutAreaStr)) {
                        maProductPutAwayApi.setProductArea(prdocutAreaStr);

                        productInfor = productInfor + prdocutAreaStr;
                    } else {
                        maProductPutAwayApi.setProductArea(null);
                    }

                    if (!TextUtils.isEmpty(prdocutSpecStr)) {
                        maProductPutAwayApi.setSpecification(prdocutSpecStr);

                        productInfor = productInfor + prdocutSpecStr;
                    } else {
                        maProductPutAwayApi.setSpecification(null);
                    }

                    if (!TextUtils.isEmpty(prdocutLevelStr)) {
                        maProductPutAwayApi.setGrade(prdocutLevelStr);

                        productInfor = productInfor + prdocutLevelStr;
                    } else {
                        maProductPutAwayApi.setGrade(null);
                    }

                    // Unlike the fields above, colour, packing and variety are always stored as
                    // the trimmed text, even when it is empty.
                    maProductPutAwayApi.setColour(prdocutColorStr);
                    maProductPutAwayApi.setPacking(prdocutPackingStr);
                    maProductPutAwayApi.setVarieties(prdocutTypeStr);

                    if (!TextUtils.isEmpty(prdocutOtherStr)) {
                        prdocutOtherStr = "(" + prdocutOtherStr + ")";
                        maProductPutAwayApi.setRests(prdocutOtherStr);
                    } else {
                        maProductPutAwayApi.setRests(null);
                    }

                    productInfor = productInfor + prdocutColorStr + prdocutPackingStr + prdocutTypeStr + prdocutOtherStr;
                    // The label is touched only when the combined text has changed.
                    if (!productInfor.equals(mProductInfor)) {
                        mProductInfor = productInfor;
                        saleDescribeTv.setText(mProductInfor);
                    }
                    mProductInforDialog.dismiss();
                }
            });
        }
        mProductInforDialog.show();
    }

    private void selectVideoImg(int maxSelectCount) {
        // Opens the gallery filtered by isVideo, with the previous selection preselected. Images
        // need at least one pick, while a video may be none. A limit of one switches the picker to
        // single mode. Videos must run 1 to 20 seconds. The result returns under request code 188.
        PictureSelector.create(MaProductPutAwayActivity.this)
                .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .maxSelectNum(maxSelectCount)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(isVideo ? 0 : 1)
                .imageSpanCount(4)
                .selectionMode(maxSelectCount == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .selectionMedia(isVideo ? videoMedia : imgMedias)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .videoQuality(1)
                .videoMaxSecond(20)
                .videoMinSecond(1)
                .recordVideoSecond(20)
                .isDragFrame(false)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the result screen. Its OK result is passed on to this screen's caller, and
        // this screen closes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                case 188:
                    // haveVideo is cleared first and set again below, from the rebuilt list.
                    haveVideo = false;
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (isVideo) {
                        videoMedia = selectList.isEmpty() ? null : selectList;

                        // Only the first video entry (type "2") is removed before the new one goes
                        // in. Inserting at index 0 keeps the video first for both the banner and
                        // the upload.
                        for (int i = 0; i < videoPicList.size(); i++) {
                            if ("2".equals(videoPicList.get(i).getPicType())) {
                                videoPicList.remove(i);
                                break;
                            }
                        }
                        if (selectList.size() != 0) {
                            haveVideo = true;
                            ProductVideoPicBean bean = new ProductVideoPicBean();
                            bean.setPicType("2");
                            bean.setUrl(selectList.get(0).getPath());
                            videoPicList.add(0, bean);
                        }

                    } else {
                        imgMedias = selectList;

                        // The loop runs backwards so that each removal does not shift an unvisited
                        // entry past the index. New images are appended after any video. For
                        // example, [video, img1, img2] followed by a pick of img3 becomes [video,
                        // img3].
                        for (int i1 = videoPicList.size() - 1; i1 >= 0; i1--) {
                            if ("1".equals(videoPicList.get(i1).getPicType())) {
                                videoPicList.remove(i1);
                            }
                        }

                        for (int i = 0; i < selectList.size(); i++) {
                            ProductVideoPicBean bean = new ProductVideoPicBean();
                            bean.setPicType("1");
                            bean.setUrl(XUtils.getPath(selectList.get(i)));

                            videoPicList.add(bean);
                        }
                    }
                    // An empty list hides the counter and returns before the banner receives new
                    // pages.
                    if (videoPicList.size() != 0) {
                        tvActivityProductIndex.setVisibility(View.VISIBLE);
                        tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), 1, videoPicList.size()));
                    } else {
                        tvActivityProductIndex.setVisibility(View.GONE);
                        return;
                    }
                    // haveVideo ends up true only when a type "2" entry sits at index 0.
                    for (int j = 0; j < videoPicList.size(); j++) {
                        if ("2".equals(videoPicList.get(j).getPicType())) {
                            if (j == 0) {
                                haveVideo = true;
                                break;
                            }
                        }
                    }
                    // The banner receives the same list instance that the upload later reads.
                    banner.setPages(new CBViewHolderCreator<ProductUrlBannerHolder>() {
                        @Override
                        public ProductUrlBannerHolder createHolder() {
                            return new ProductUrlBannerHolder(MaProductPutAwayActivity.this);
                        }
                    }, videoPicList);
                    break;
            }
        }
    }

    /**
     * The index of the checked radio button is used directly as ifOrder, so the first button is 0
     * and the second is 1. Index 1 also reveals the arrival-time row and changes the submit label.
     * If no button is checked, the dialog just closes.
     */
    private void productType() {
        final Dialog dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_product_type);
        final RadioGroup rgDialog = dialog.findViewById(R.id.rg_dialog);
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
                    RadioButton radioButton = (RadioButton) rgDialog.getChildAt(i);
                    if (radioButton.isChecked()) {
                        maProductPutAwayApi.setIfOrder(i);
                        tvProductType.setText(i == 0 ? "可下单" : "可关注");
                        mSubmitTv.setText(i == 0 ? "提交上架审核" : "确认上架商品为可关注");
                        mArrivalLay.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
                        break;
                    }
                }
                dialog.dismiss();
            }
        });
    }

    private void inputNum() {
        final Dialog dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_product_num_input);
        final EditText etNum = (EditText) dialog.findViewById(R.id.et_dialog_product_num);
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
                // An empty value, or one that parses to zero, is rejected with a toast and the
                // dialog stays open.
                String productNumUnit = etNum.getText().toString();
                if (TextUtils.isEmpty(productNumUnit)
                        || Double.parseDouble(productNumUnit) == 0) {
                    ToastUtils.showShort(R.string.please_input_no_zero_num);
                    return;
                }
                tvProductNumUnit.setText(mCurUnit);

                // A trailing dot is padded, so "12." is stored as "12.0".
                productNumUnit = productNumUnit.charAt(productNumUnit.length() - 1) == '.' ? productNumUnit + "0" : productNumUnit;
                maProductPutAwayApi.setYield(productNumUnit);
                tvProductNum.setText(maProductPutAwayApi.getYield());
                // The first wheel entry maps to unit 7 and the second to unit 1. These are the
                // only two entries the wheel holds.
                if ("件".equals(mCurUnit)) {
                    maProductPutAwayApi.setUnit(7);
                } else if ("斤".equals(mCurUnit)) {
                    maProductPutAwayApi.setUnit(1);
                }
                dialog.dismiss();
            }
        });

        // mCurUnit takes the first entry before any wheel selection arrives, and the listener
        // overwrites it whenever a selection is reported.
        List<String> data = new ArrayList<>();
        data.add("件");
        data.add("斤");
        //显示的数据
        mCurUnit = data.get(0);
        WheelView wheelView = (WheelView) dialog.findViewById(R.id.wheelview);
        //设置偏移
        wheelView.setOffset(1);
        //设置显示的数据
        wheelView.setItems(data);
        //设置监听
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                KLog.d("selectedIndex: " + selectedIndex + ", item: " + item);
                mCurUnit = item;
            }
        });
    }

    private void postImage(String imgUrls) {
        // Nothing happens when the reply has no image URLs. Otherwise the comma-separated list is
        // split, and a single URL becomes a one-element array.
        PostImgVideoBean postImgVideoBean = jsonToBean(imgUrls, PostImgVideoBean.class);
        if (!TextUtils.isEmpty(postImgVideoBean.getImgUrls())) {
            imgUrls = postImgVideoBean.getImgUrls();
            String[] imageStrs = imgUrls.contains(",") ? imgUrls.split(",") : new String[]{imgUrls};

            StringBuilder stringBuilder = new StringBuilder();
            // When a video was chosen, the first URL is the video and the second is the cover
            // picture. Otherwise the first URL is the cover picture.
            if (videoMedia != null) {
                stringBuilder.append(imageStrs[0]);
                stringBuilder.append(",");
                maProductPutAwayApi.setVideoUrl(imageStrs[0]);
                maProductPutAwayApi.setGoodsPicUrl(imageStrs[1]);
            } else {
                maProductPutAwayApi.setGoodsPicUrl(imageStrs[0]);
            }

            // With a video, the loop starts after the video URL that was already appended, so both
            // paths rebuild the full list. For example, "v,a,b" with a video gives videoUrl v,
            // goodsPicUrl a and url "v,a,b". Without a video, "a,b" gives goodsPicUrl a and url
            // "a,b".
            int m = videoMedia != null ? 1 : 0;
            for (int i = m; i < imageStrs.length; i++) {
                stringBuilder.append(imageStrs[i]);
                if (i + 1 != imageStrs.length) {
                    stringBuilder.append(",");
                }
            }
            maProductPutAwayApi.setUrl(stringBuilder.toString());

            String costPriceStr = etProductCostPrice.getText().toString();
            String arrivalTimeStr = etProductArrivalTime.getText().toString();

            // The same checks as on submit run again, except for the unit and the image check,
            // because the fields may have changed while the upload was running.
            if (!PriceUtils.isValid(maProductPutAwayApi)) {
                return;
            }
            if (TextUtils.isEmpty(mProductInfor)) {
                ToastUtils.showShort(R.string.please_input_featrues);
            } else if (TextUtils.isEmpty(maProductPutAwayApi.getCommodityName())) {
                ToastUtils.showShort(R.string.please_input_product_sort);
            } else if (TextUtils.isEmpty(maProductPutAwayApi.getYield())) {
                ToastUtils.showShort(R.string.please_input_no_zero_num);
            } else if (TextUtils.isEmpty(costPriceStr) || Double.parseDouble(costPriceStr) == 0) {
                ToastUtils.showShort(R.string.cost_price_no_zero);
            } else if (maProductPutAwayApi.getIfOrder() == 1 && (TextUtils.isEmpty(arrivalTimeStr))) {
                ToastUtils.showShort(R.string.please_input_product_arrival_time);
            } else {
                // The text fields are copied into the request only at this point, just before the
                // listing request is sent.
                maProductPutAwayApi.setFeatures(mProductInfor);
                maProductPutAwayApi.setSalesDesc(etProductDescribe.getText().toString().trim());
                maProductPutAwayApi.setCostPrice(costPriceStr);
                maProductPutAwayApi.setArrivalTime(arrivalTimeStr);

                doHttpDeal(maProductPutAwayApi);
            }
        }
    }


    //产品分类
    private void selList() {
        // A fresh adapter is created on every opening, and the first request loads the children of
        // root id "1".
        listAdapter = new MaSelectSortListAdapter();
        doHttpDeal(new MaProductSortsApi("1"));
        dialog = DialogManager.showBottomToTopDialog(MaProductPutAwayActivity.this, R.layout.dialog_sorts_list);
        // The dialog spans the full screen width and 19/20 of its height, shifted 20 pixels up.
        // For example, a 2000 px tall screen gives 1900 px.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -20; // 新位置Y坐标
        lp.width = ScreenUtils.getScreenWidth(); // 宽度
        lp.height = ScreenUtils.getScreenHeight() * 19 / 20; // 高度
        dialog.getWindow().setAttributes(lp);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        final TextView tvDialogSelectTips = dialog.findViewById(R.id.tv_dialog_select_tips);
        RecyclerView rvDialogList = dialog.findViewById(R.id.rv_dialog_list);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvDialogList.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        rvDialogList.setLayoutParams(layoutParams);
        rvDialogList.setLayoutManager(new LinearLayoutManager(MaProductPutAwayActivity.this));
        rvDialogList.setAdapter(listAdapter);


        final SelectItemsLayout selectItemLayout = dialog.findViewById(R.id.selectItemsLayout);
        // Tapping a breadcrumb entry reloads that level's children and shows its hint.
        selectItemLayout.init("1", new SelectItemsLayout.OnClickListener() {
            @Override
            public void onClick(SelectItemsLayout.SelectAdapter parent, SelectItemsLayout.Bean item, int position) {
                doHttpDeal(new MaProductSortsApi(item.getId()));
                tvDialogSelectTips.setText(item.getHint());
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A clicked row is added to the breadcrumb and its children are requested. Whether
                // it was a leaf is decided when that reply arrives.
                tempCheckSortBean = listAdapter.getData().get(position);
                selectItemLayout.addData(tempCheckSortBean.getId(), tempCheckSortBean.getName());
                doHttpDeal(new MaProductSortsApi(tempCheckSortBean.getId()));
            }
        });
    }


    @Override
    public void onSafeSuccess(String tag, String json) {
        super.onSafeSuccess(tag, json);
        // Replies are dispatched by request tag. Any tag not listed is left to the base class
        // only.
        switch (tag) {
            case "producBatch/addImgInfo":
                postImage(json);
                break;
            case "producBatch/qryProductBatchCode": {
                MaProductCodeBuildBean maProductCodeBuildBean = jsonToBean(json, MaProductCodeBuildBean.class);
                tvProductCode.setText(maProductCodeBuildBean.getCode());
                maProductPutAwayApi.setCode(maProductCodeBuildBean.getCode());
                break;
            }
            case "producBatch/qryMainDirInfo":
                List<MaProductSortBean> rootList = jsonToList(json, MaProductSortBean.class).getData();
                // No children means the clicked row is a leaf, so it becomes the chosen category.
                if (rootList.size() == 0) {
                    //选择了二级分类
                    checkSortBean = tempCheckSortBean;
                    // Only the letters of the category code are kept for the batch-code request.
                    // For example, "AB-01" becomes "AB".
                    String code = checkSortBean.getCode().replaceAll("[^a-zA-Z]", "").replaceAll("[\\s*|\t|\r|\n]", "");
                    doHttpDeal(new MaProductCodeBuildApi(code));
                    tvSort.setText(checkSortBean.getCode() + "/" + checkSortBean.getName());
                    maProductPutAwayApi.setCommodityCode(checkSortBean.getCode());
                    maProductPutAwayApi.setCommodityName(checkSortBean.getName());
                    dialog.dismiss();
                } else {
                    listAdapter.setNewData(rootList);
                }
                break;
            case "producBatch/saveProducBatch":
                // For order type 0, the result screen opens under REQUEST_CODE_FOR_RESULT, and its
                // OK result closes this screen through onActivityResult. Any other type closes
                // this screen straight away.
                if (maProductPutAwayApi.getIfOrder() == 0) {
                    startActivityForResult(MaProductPutAwayResultActivity.newIntent(), REQUEST_CODE_FOR_RESULT);
                } else {
                    ToastUtils.showShort("提交成功");
                    finish();
                }
                break;
        }
    }

    /**
     * The ordered media entries behind the banner, its counter and the upload parts. Type "2" is
     * the video, held at index 0 when present, and type "1" entries are images.
     */
    ArrayList<ProductVideoPicBean> videoPicList = new ArrayList<>();

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused and resumed together with the screen, and every player is released
        // when the screen is destroyed.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen video playback, if it is active, and closes the screen
        // only when it is not.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


}
