/*
 * Screen that builds a new warehouse intake entry, or edits an existing one, as a SubmitGoodsBean
 * and hands it back to the calling screen as the "data" result extra. initView either copies an
 * incoming bean into the views and the mMediaList banner, which turns on edit mode, or takes a
 * "code" extra for a new entry. Click handlers open bottom dialogs that write the feature text,
 * yield and unit, order type, commodity sort, price and warehouse location into the bean. Picked
 * video and images reach onActivityResult and fill mMediaList; in edit mode onCheckDiff also
 * records which picks differ from what the bean already holds. On submit, isValid copies the field
 * text into the bean, MaPostImgApi uploads the media, and onSafeSuccess passes the reply to
 * postImage, which maps the returned URLs onto the bean before doFinish returns it.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.brisario.app.http.PostApi.Ma.MaProductSortsApi;
import com.brisario.app.http.PostApi.MarketListApi;
import com.brisario.app.model.MarketBean;
import com.brisario.app.model.PathUrlMap;
import com.brisario.app.model.ProductVideoPicBean;
import com.brisario.app.model.SubmitGoodsBean;
import com.brisario.app.model.ma.MaProductSortBean;
import com.brisario.app.model.ma.PostImgVideoBean;
import com.brisario.app.ui.client.adapter.MaSelectSortListAdapter;
import com.brisario.app.ui.client.adapter.MarketListAdapter;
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
import com.selnero.lib.view.SelectItemLayout;
import com.selnero.lib.view.SelectItemsLayout;
import com.selnero.rxretrofit.utils.sign.StringUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class AddImWarehouseActivity extends BaseActivity {

    /**
     * Request code handled in onActivityResult. A RESULT_OK result under this code is passed
     * straight back to this screen's caller, and the screen then finishes.
     */
    public static final int REQUEST_CODE_FOR_RESULT = 0x0001;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.et_product_describe)
    EditText etProductDescribe;
    @BindView(R.id.et_product_cost_price)
    EditText etProductCostPrice;
    @BindView(R.id.et_product_per_weight)
    EditText etPerWeight;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.tv_product_num_unit)
    TextView tvProductNumUnit;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_warehouse_location)
    TextView tvLocation;
    @BindView(R.id.et_product_arrivaltime)
    EditText etProductArrivalTime;
    @BindView(R.id.cb_top)
    CheckBox mTopCb;
    @BindView(R.id.product_arrivaltime_day_lay)
    RelativeLayout mArrivalLay;
    @BindView(R.id.sale_describe_tv)
    TextView saleDescribeTv;
    @BindView(R.id.et_product_weight)
    EditText etWeight;


    /**
     * Banner slides in display order, where picType "2" marks the video and "1" an image. The
     * shown code keeps at most one video entry and inserts a newly picked one at index 0. In
     * create mode the slides are uploaded in this order, and saveImgUrl2Map(String[], int) depends
     * on that order to pair each slide index with a returned URL.
     */
    ArrayList<ProductVideoPicBean> mMediaList = new ArrayList<>();


    /**
     * Intent for creating a new entry. initView reads the code only when no "data" extra is
     * present, then shows it and stores it on the bean.
     */
    public static Intent newIntent(String code) {
        return new Intent(App.getContext(), AddImWarehouseActivity.class).putExtra("code", code);
    }


    /**
     * The bean every dialog writes into and that doFinish returns. In edit mode initView replaces
     * this empty instance with the bean passed in.
     */
    private SubmitGoodsBean mGoodsBean = new SubmitGoodsBean();

    /**
     * Intent for editing an existing bean. initView treats the presence of this extra as edit
     * mode.
     */
    public static Intent newIntent(SubmitGoodsBean goodsBean) {
        return new Intent(App.getContext(), AddImWarehouseActivity.class).putExtra("data", goodsBean);
    }

    /**
     * True when the screen was started with a bean. It makes onActivityResult, onSubmit and
     * postImage take the diff-and-partial-upload path instead of uploading all media.
     */
    private boolean isEditable = false;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.tv_product_code)
    TextView tvProductCode;
    @BindView(R.id.tv_activity_product_index)
    TextView tvActivityProductIndex;
    /**
     * Sort dialog opened by selList. It is held in a field so onSafeSuccess can dismiss it once a
     * sort with no children is chosen.
     */
    private Dialog dialog;
    /**
     * In edit mode, the picked images whose paths match no existing PathUrlMap local path.
     * onCheckImagsDiff fills this list, and onSubmit uploads only these images.
     */
    private ArrayList<LocalMedia> mUploadImageList = new ArrayList<>();
    /**
     * Latest video pick, also handed back to the picker as the preselected media. In create mode
     * postImage treats a non-null list as meaning the first returned URL belongs to the video.
     */
    private ArrayList<LocalMedia> mVideoMediaList;
    /**
     * Latest image pick. isValid rejects submission while this is null, and doFinish stores it on
     * the bean as its image list.
     */
    private ArrayList<LocalMedia> imgMedias;
    /**
     * Set by selectDialog before the picker opens, so selectVideoImg and onActivityResult know
     * whether the pick was a video or images.
     */
    private boolean isVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_im_warehouse;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        initTitle("添加分拣入库");
        // Each of these three fields gets its own EtChEnSymbolNumberListener instance.
        etProductArrivalTime.addTextChangedListener(new EtChEnSymbolNumberListener());
        etProductDescribe.addTextChangedListener(new EtChEnSymbolNumberListener());
        etProductCostPrice.addTextChangedListener(new EtChEnSymbolNumberListener());
        // The "data" extra selects the mode: present means editing, absent means creating a new
        // entry.
        SubmitGoodsBean goodsBean = null;
        if (getIntent() != null) {
            goodsBean = getIntent().getParcelableExtra("data");
        }
        // Any exception while filling the views is logged, and the remaining population steps are
        // skipped. The screen is then left partly filled instead of crashing.
        try {
            if (goodsBean != null) {
                isEditable = true;
                mGoodsBean = goodsBean;
                // The eight feature parts are kept in fields so showProductInfoDialog can prefill
                // its inputs the first time it is built.
                prdocutNameStr = mGoodsBean.getName();
                prdocutAreaStr = mGoodsBean.getProductArea();
                prdocutSpecStr = mGoodsBean.getSpecification();
                prdocutLevelStr = mGoodsBean.getGrade();
                prdocutColorStr = mGoodsBean.getColour();
                prdocutPackingStr = mGoodsBean.getPacking();
                prdocutTypeStr = mGoodsBean.getVarieties();
                prdocutOtherStr = mGoodsBean.getRests();
                saleDescribeTv.setText(mGoodsBean.getFeatures());
                // mProductInfor holds the combined feature text, and isValid requires it to be
                // non-empty.
                mProductInfor = mGoodsBean.getFeatures();
                tvProductPrice.setText(mGoodsBean.getDisplayPrice(""));
                etProductDescribe.setText(mGoodsBean.getSalesDesc());
                // Setting the selection to the text length puts the cursor at the end of the text.
                // This needs getSalesDesc() and getCostPrice() to be non-null; a null jumps to the
                // catch block.
                etProductDescribe.setSelection(mGoodsBean.getSalesDesc().length());
                etProductCostPrice.setText(mGoodsBean.getCostPrice());
                etProductCostPrice.setSelection(mGoodsBean.getCostPrice().length());
                etProductArrivalTime.setText(mGoodsBean.getArrivalTime());
                etPerWeight.setText(mGoodsBean.getUnitWeight());
                // A null stored weight leaves the field empty instead of showing the text "null".
                if (mGoodsBean.getWareHouseWeight() != null) {
                    etWeight.setText(mGoodsBean.getWareHouseWeight() + "");
                }
                String commodityCode = mGoodsBean.getCommodityCode();
                String commodityName = mGoodsBean.getCommodityName();
                // Shown as "code/name", the same format onSafeSuccess writes after a sort is
                // picked.
                String codeName = commodityCode + "/" + commodityName;
                tvSort.setText(codeName);
                tvLocation.setText(mGoodsBean.getWarehouseLocation());
                tvProductNum.setText(mGoodsBean.getYield());
                tvProductNumUnit.setText(mGoodsBean.getNoEUnit());
                tvProductCode.setText(mGoodsBean.getCode());
                // An ifOrder of "0" is labelled as orderable and hides the arrival-time row. Any
                // other non-empty value shows the row. An empty value leaves both the label and
                // the row as laid out.
                if (!TextUtils.isEmpty(mGoodsBean.getIfOrder())) {
                    boolean isNo = TextUtils.equals(mGoodsBean.getIfOrder(), "0");
                    tvProductType.setText(isNo ? "可下单" : "可关注");
                    mArrivalLay.setVisibility(isNo ? View.GONE : View.VISIBLE);
                }

                // A finish flag of 1 checks the box, and the checkbox listener writes the state
                // back as 1 or 0.
                mCheckBox.setChecked(mGoodsBean.getFinish() == 1);
                // Only the first video is used. Its path is kept in mOladVideoPath so
                // onCheckVideoDiff can tell whether a later pick replaced it.
                mVideoMediaList = (ArrayList<LocalMedia>) mGoodsBean.getVideoList();
                imgMedias = (ArrayList<LocalMedia>) mGoodsBean.getImageList();
                if (mVideoMediaList != null && mVideoMediaList.size() > 0) {
                    ProductVideoPicBean videoPicBean = new ProductVideoPicBean();
                    mOladVideoPath = XUtils.getPath(mVideoMediaList.get(0));
                    haveVideo = true;
                    videoPicBean.setUrl(mOladVideoPath);
                    videoPicBean.setPicType("2");
                    mMediaList.add(videoPicBean);
                }
                // Each stored image becomes a picType "1" slide placed after the video slide.
                if (imgMedias != null && imgMedias.size() > 0) {
                    for (LocalMedia localMedia : imgMedias) {
                        ProductVideoPicBean imgPicBean = new ProductVideoPicBean();
                        imgPicBean.setUrl(XUtils.getPath(localMedia));
                        imgPicBean.setPicType("1");
                        mMediaList.add(imgPicBean);
                    }
                }
                // The counter starts at "1 of n". With no media, the banner and the counter stay
                // as laid out.
                if (mMediaList.size() != 0) {
                    tvActivityProductIndex.setVisibility(View.VISIBLE);
                    tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), 1, mMediaList.size()));
                    banner.setPages(new CBViewHolderCreator<ProductUrlBannerHolder>() {
                        @Override
                        public ProductUrlBannerHolder createHolder() {
                            return new ProductUrlBannerHolder(AddImWarehouseActivity.this);
                        }
                    }, mMediaList);
                }
            } else {
                if (getIntent() != null) {
                    //新增时带过来的
                    String code = getIntent().getStringExtra("code");
                    if (!TextUtils.isEmpty(code)) {
                        tvProductCode.setText(code);
                        mGoodsBean.setCode(code);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            KLog.d(e);
        }


    }

    /**
     * True when a video slide sits at index 0 of mMediaList. It drives playback pausing in the
     * banner and the video requirement in isValid.
     */
    private boolean haveVideo;

    @Override
    protected void initEvent() {
        banner.setOnPageChangeListener(new
                                               ViewPager.OnPageChangeListener() {
                                                   @Override
                                                   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                                                   {
                                                   }

                                                   @Override
                                                   public void onPageSelected(int position) {
                                                       // When haveVideo is set, page 0 holds the video.
                                                       // Moving to any other page pauses playback, and
                                                       // returning to page 0 resumes it.
                                                       if (haveVideo) {
                                                           for (int j = 0; j < mMediaList.size(); j++) {
                                                               if (position != 0) {
                                                                   GSYVideoManager.onPause();
                                                               } else {
                                                                   GSYVideoManager.onResume();
                                                               }

                                                           }
                                                       }
                                                       // The counter is 1-based. For example, position 1 in
                                                       // a list of 4 shows 1 + 1 = 2 and 4.
                                                       tvActivityProductIndex.setText(String.format(getString(R.string
                                                               .d_e_d), position + 1, mMediaList.size()));
                                                   }

                                                   @Override
                                                   public void onPageScrollStateChanged(int state) {
                                                   }
                                               });

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mGoodsBean.setFinish(isChecked ? 1 : 0);
            }
        });
        // The numeric listener is added before the parsing listener, so it sees each change first.
        etWeight.addTextChangedListener(new NumberTextChangeListener(2));
        etWeight.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Each change is parsed as a double, and a value at or below zero is rejected.
                // Typing "0" clears the field and sets the bean weight to null, while "12.5"
                // stores 12.5. Clearing the field triggers this listener again with an empty
                // string; that string fails to parse and is only logged, so the stored weight
                // stays as it was.
                try {
                    double weight = Double.parseDouble(s.toString());
                    if (weight <= 0) {
                        ToastUtils.showShort(R.string.please_input_product_unit);
                        etWeight.setText("");
                        mGoodsBean.setWareHouseWeight(null);
                    } else {
                        mGoodsBean.setWareHouseWeight(weight);
                    }
                } catch (Exception e) {
                    KLog.e(e);
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // A full-screen video is closed first, and only a second back press leaves the screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    private String prdocutNameStr;
    private String prdocutAreaStr;
    private String prdocutSpecStr;
    private String prdocutLevelStr;
    private String prdocutColorStr;
    private String prdocutPackingStr;
    private String prdocutTypeStr;
    private String prdocutOtherStr;
    private String mProductInfor;
    private MaProductSortBean checkSortBean;
    private MaProductSortBean tempCheckSortBean;
    private MarketListAdapter regionMarketListAdapter;
    private MarketBean checkMarketBean;
    private int level = 0;
    /**
     * id[0] holds the chosen area id, which is written to the bean as the warehouse place once a
     * market is picked. Both slots are reset to "0" each time the market dialog opens.
     */
    private String[] id = new String[2];//用户选择的市场
    /**
     * Name of the area picked on the first market level. It becomes the first part of the location
     * text.
     */
    private String mCurArea;
    Dialog mProductInforDialog;

    @OnClick({R.id.sale_describe_tv, R.id.tv_product_num, R.id.tv_product_type, R.id.tv_sort, R.id.tv_submit,
            R.id.tv_product_video_img, R.id.tv_add_label, R.id.tv_product_price, R.id.tv_warehouse_location})
    public void onViewClicked(View view) {
        // Fast repeat taps on the same view are ignored, so a dialog or request is not opened
        // twice.
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.sale_describe_tv:
                showProductInfoDialog();
                break;
            case R.id.tv_add_label:
            case R.id.tv_product_video_img:
                selectDialog();
                break;
            case R.id.tv_product_num:
                inputNum();
                break;
            case R.id.tv_product_type:
                productType();
                break;
            case R.id.tv_sort:
                selList();
                break;
            case R.id.tv_submit:
                onSubmit();
                break;
            case R.id.tv_product_price:
                // The price dialog writes into mGoodsBean and the price label. isValid later
                // checks the result through PriceUtils.isValid.
                PriceUtils.getInstance().showPriceModeDialog(mGoodsBean, tvProductPrice, this);
                break;
            case R.id.tv_warehouse_location:
                selMarket();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a two-level market picker: the first list picks an area and the second picks a market
     * within it. Each list is loaded by MarketListApi and delivered by onSafeSuccess into
     * regionMarketListAdapter, so a fresh adapter is created before the first request is sent.
     */
    private void selMarket() {
        level = 0;
        for (int i = 0; i < id.length; i++) {
            id[i] = "0";
        }
        checkMarketBean = null;
        regionMarketListAdapter = new MarketListAdapter();
        doHttpDeal(new MarketListApi());
        Dialog dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_market_list);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.x = 0;
        params.y = -20;
        params.width = ScreenUtils.getScreenWidth();
        // The dialog takes the full screen width and 19/20 of the screen height, with y set to
        // -20. On a screen 2000 pixels tall that gives 1900 pixels.
        params.height = ScreenUtils.getScreenHeight() * 19 / 20;
        dialog.getWindow().setAttributes(params);
        TextView tvDialogSelectTips = (TextView) dialog.findViewById(R.id.tv_dialog_select_tips);
        RecyclerView rvList = (RecyclerView) dialog.findViewById(R.id.rv_dialog_list);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        String[] hint = {getString(R.string.please_check_market_area), getString(R.string.please_check_market)};
        SelectItemLayout selectItemLayout = (SelectItemLayout) dialog.findViewById(R.id.selectItemLayout);
        // Tapping a breadcrumb level sends MarketListApi without a parent id and shows the hint
        // for that level.
        selectItemLayout.init(hint, new SelectItemLayout.OnClickListener() {
            @Override
            public void onClick(String id, int index) {
                doHttpDeal(new MarketListApi());
                tvDialogSelectTips.setText(hint[index]);
            }
        });


        ViewGroup.LayoutParams layoutParams = rvList.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rvList.setLayoutParams(layoutParams);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(regionMarketListAdapter);
        regionMarketListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setCurrentLevel records the tapped item. When the layout reports that its last
                // level is reached, the item is a market: the location becomes area name plus "/"
                // plus the title at index 1 (for example "North/Hall 3"), and the area id in id[0]
                // becomes the warehouse place. Otherwise the item is an area, so its name and id
                // are kept and its markets are requested.
                MarketBean item = (MarketBean) regionMarketListAdapter.getData().get(position);
                selectItemLayout.setCurrentLevel(item.getId(), item.getName());
                if (selectItemLayout.getLevel() == selectItemLayout.getTotalLevel()) {
                    checkMarketBean = item;
                    String marketStr = mCurArea + "/" + selectItemLayout.getTitles()[1];
                    tvLocation.setText(marketStr);
                    mGoodsBean.setWareHousePlace(id[0]);
                    mGoodsBean.setWarehouseLocation(marketStr);
                    dialog.dismiss();
                } else {
                    mCurArea = item.getName();
                    id[0] = item.getId();
                    tvDialogSelectTips.setText(hint[selectItemLayout.getLevel()]);
                    doHttpDeal(new MarketListApi(item.getId()));
                }
            }
        });
    }

    /**
     * Offers a choice between picking a video and picking images. Images allow up to 3 and video a
     * single item. isVideo is set before the picker opens so onActivityResult can route the
     * result.
     */
    private void selectDialog() {
        Dialog dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_select_video_img);
        TextView tvSelectVideo = dialog.findViewById(R.id.tv_dialog_select_video);
        tvSelectVideo.setText("上传视频（必选一张）");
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
    }


    /**
     * In edit mode only changed media are uploaded: the new video path held in mChangeVideo and
     * the images in mUploadImageList. With no changes, doFinish returns the bean at once. In
     * create mode every slide in mMediaList is uploaded in banner order. The reply arrives in
     * onSafeSuccess under "producBatch/addImgInfo".
     */
    private void onSubmit() {
        if (isValid()) {
            MaPostImgApi postImgApi = new MaPostImgApi();
            if (isEditable) {
                boolean changeImg = false;
                if (mChangeVideo != null && mChangeVideo.size() > 0) {
                    // mChangeVideo holds at most one path, and it is uploaded ahead of any images
                    // so postImage can read it as the first returned URL.
                    postImgApi.addPart(XUtils.getMultipart(mChangeVideo.get(0)));
                    changeImg = true;
                }
                if (mUploadImageList.size() > 0) {
                    for (LocalMedia localMedia : mUploadImageList) {
                        String path = XUtils.getPath(localMedia);
                        postImgApi.addPart(XUtils.getMultipart(path));
                    }
                    changeImg = true;
                }
                if (changeImg) {
                    doHttpDeal(postImgApi);
                } else {
                    doFinish();
                }
            } else {
                for (int i = 0; i < mMediaList.size(); i++) {
                    postImgApi.addPart(XUtils.getMultipart(mMediaList.get(i).getUrl()));
                }
                doHttpDeal(postImgApi);
            }
        }

    }


    /**
     * Checks run in a fixed order and stop at the first failure, showing a toast. The free-text
     * fields are copied into the bean only after every check passes, so a failed submit leaves
     * those bean fields unchanged. Both weight checks need strictly positive values.
     */
    private boolean isValid() {
        String costPriceStr = etProductCostPrice.getText().toString();
        String arrivalTimeStr = etProductArrivalTime.getText().toString();
        String weistStr = etWeight.getText().toString();
        double itemWeight = StringUtil.toDouble(etPerWeight.getText().toString());
        double inWeight = StringUtil.toDouble(weistStr);
        if (!PriceUtils.isValid(mGoodsBean)) {
            return false;
        }
        if (TextUtils.isEmpty(mProductInfor)) {
            ToastUtils.showShort(R.string.please_input_featrues);
            return false;
        }
        if (inWeight <= 0) {
            ToastUtils.showShort("请录入入库重量");
            return false;
        }
        if (itemWeight <= 0) {
            ToastUtils.showShort("请准确填写均重");
            return false;
        }
        if (TextUtils.isEmpty(mGoodsBean.getCommodityName())) {
            ToastUtils.showShort("选择ERP物料编码");
            return false;
        }
        if (TextUtils.isEmpty(mGoodsBean.getYield())) {
            ToastUtils.showShort(R.string.please_input_no_zero_num);
            return false;
        }
        // The cost price must be non-empty and must not parse to 0.
        if (TextUtils.isEmpty(costPriceStr) || StringUtil.toDouble(costPriceStr) == 0) {
            ToastUtils.showShort(R.string.cost_price_no_zero);
            return false;
        }
        // Arrival time is required only when ifOrder is "1", the mode in which its row is visible.
        if (TextUtils.equals("1", mGoodsBean.getIfOrder()) && TextUtils.isEmpty(arrivalTimeStr)) {
            ToastUtils.showShort(R.string.please_input_product_arrival_time);
            return false;
        }
        // haveVideo is true only when a video was loaded in edit mode or the latest pick left a
        // video slide at index 0.
        if (!haveVideo) {
            ToastUtils.showShort("必须选择一个视频哦");
            return false;
        }
        // Only a null list is rejected here; an empty image list passes this check.
        if (imgMedias==null) {
            ToastUtils.showShort(R.string.img_min_one);
            return false;
        }
        mGoodsBean.setFeatures(mProductInfor);
        mGoodsBean.setSalesDesc(etProductDescribe.getText().toString().trim());
        mGoodsBean.setCostPrice(costPriceStr);
        mGoodsBean.setArrivalTime(arrivalTimeStr);
        mGoodsBean.setUnitWeight(etPerWeight.getText().toString());
        return true;
    }

    @Override
    public void onSafeSuccess(String url, String json) {
        super.onSafeSuccess(url, json);
        // Responses are routed by endpoint path; a path not listed here is ignored.
        switch (url) {
            case "producBatch/qryMainDirInfo":
                ArrayList<MaProductSortBean> sortBeans = jsonToList(json, MaProductSortBean.class).getData();
                // An empty child list means the tapped sort has no further level. It becomes the
                // chosen commodity, is shown as "code/name", and the dialog closes. Otherwise the
                // children replace the list for the next level down.
                if (sortBeans.size() == 0) {
                    checkSortBean = tempCheckSortBean;
                    String code = checkSortBean.getCode();
                    String newCode = code.replaceAll("[^a-zA-Z]", "");
                    newCode = newCode.replaceAll("[\\s*|\t|\r|\n]", "");
                    tvSort.setText(checkSortBean.getCode() + "/" + checkSortBean.getName());
                    mGoodsBean.setCommodityCode(checkSortBean.getCode());
                    mGoodsBean.setCommodityName(checkSortBean.getName());
                    dialog.dismiss();
                } else {
                    listAdapter.setNewData(sortBeans);
                }
                break;
            case "register/marketList":
                regionMarketListAdapter.setNewData(jsonToList(json, MarketBean.class).getData());
                break;
            case "producBatch/addImgInfo":
                postImage(json);
                break;
            default:
                break;

        }
    }


    /**
     * The dialog is built once and then reused, so its inputs keep whatever was last typed.
     * Prefill runs only when the dialog is first built, using the fields set in initView.
     */
    private void showProductInfoDialog() {
        if (mProductInforDialog == null) {
            mProductInforDialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_input_product_infor);
            EditText nameEt = mProductInforDialog.findViewById(R.id.product_name_et);
            EditText areaEt = mProductInforDialog.findViewById(R.id.product_area_et);
            EditText speEt = mProductInforDialog.findViewById(R.id.product_spec_et);
            EditText levEt = mProductInforDialog.findViewById(R.id.product_level_et);
            EditText colEt = mProductInforDialog.findViewById(R.id.product_color_et);
            EditText pacEt = mProductInforDialog.findViewById(R.id.product_packing_et);
            EditText typEt = mProductInforDialog.findViewById(R.id.product_type_et);
            EditText otherEt = mProductInforDialog.findViewById(R.id.product_other_et);
            mProductInforDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mProductInforDialog.dismiss();
                }
            });


            if (!TextUtils.isEmpty(prdocutNameStr)) {
                nameEt.setText(prdocutNameStr);
            }
            if (!TextUtils.isEmpty(prdocutAreaStr)) {
                areaEt.setText(prdocutAreaStr);
            }
            if (!TextUtils.isEmpty(prdocutSpecStr)) {
                speEt.setText(prdocutSpecStr);
            }
            if (!TextUtils.isEmpty(prdocutLevelStr)) {
                levEt.setText(prdocutLevelStr);
            }
            if (!TextUtils.isEmpty(prdocutColorStr)) {
                colEt.setText(prdocutColorStr);
            }
            if (!TextUtils.isEmpty(prdocutPackingStr)) {
                pacEt.setText(prdocutPackingStr);
            }
            if (!TextUtils.isEmpty(prdocutTypeStr)) {
                typEt.setText(prdocutTypeStr);
            }
            if (!TextUtils.isEmpty(prdocutOtherStr)) {
                otherEt.setText(prdocutOtherStr);
            }
            mProductInforDialog.findViewById(R.id.product_confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    prdocutNameStr = nameEt.getText().toString().trim();
                    prdocutAreaStr = areaEt.getText().toString().trim();
                    prdocutSpecStr = speEt.getText().toString().trim();
                    prdocutLevelStr = levEt.getText().toString().trim();
                    prdocutColorStr = colEt.getText().toString().trim();
                    prdocutPackingStr = pacEt.getText().toString().trim();
                    prdocutTypeStr = typEt.getText().toString().trim();
                    prdocutOtherStr = otherEt.getText().toString().trim();
                    // Name, area, spec and grade are set on the bean only when non-empty, while
                    // colour, packing, variety and rests are always set. The parts are joined with
                    // no separator, and rests is added in parentheses. For example, name "Rose",
                    // spec "60cm", colour "Red", other "A" and the rest empty give
                    // "Rose60cmRed(A)".
                    String res = "";
                    if (!TextUtils.isEmpty(prdocutNameStr)) {
                        mGoodsBean.setName(prdocutNameStr);
                        res += prdocutNameStr;
                    }
                    if (!TextUtils.isEmpty(prdocutAreaStr)) {
                        mGoodsBean.setProductArea(prdocutAreaStr);
                        res += prdocutAreaStr;
                    }
                    if (!TextUtils.isEmpty(prdocutSpecStr)) {
                        mGoodsBean.setSpecification(prdocutSpecStr);
                        res += prdocutSpecStr;
                    }
                    if (!TextUtils.isEmpty(prdocutLevelStr)) {
                        mGoodsBean.setGrade(prdocutLevelStr);
                        res += prdocutLevelStr;
                    }
                    mGoodsBean.setColour(prdocutColorStr);
                    mGoodsBean.setPacking(prdocutPackingStr);
                    mGoodsBean.setVarieties(prdocutTypeStr);
                    mGoodsBean.setRests(prdocutOtherStr);
                    if (!TextUtils.isEmpty(prdocutOtherStr)) {
                        res += (prdocutColorStr + prdocutPackingStr + prdocutTypeStr + "(" + prdocutOtherStr + ")");
                    } else {
                        res += (prdocutColorStr + prdocutPackingStr + prdocutTypeStr);
                    }

                    // The shown text is replaced only when the combined string differs from the
                    // current one.
                    if (!res.equals(mProductInfor)) {
                        mProductInfor = res;
                        saleDescribeTv.setText(mProductInfor);
                    }


                    mProductInforDialog.dismiss();
                }
            });

        }
        mProductInforDialog.show();
    }

    /**
     * Opens PictureSelector for videos or images depending on isVideo, with the previous pick
     * preselected. The returned selection therefore stands for the whole new choice. A maxNum of 1
     * switches to single mode. Images need at least one item, while a video pick may be empty. The
     * result arrives in onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void selectVideoImg(int maxNum) {
        PictureSelector.create(AddImWarehouseActivity.this).openGallery(isVideo ? PictureMimeType.ofVideo() :
                PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(isVideo ? 0 : 1)
                .imageSpanCount(4)// 每行显示个数
                .setPictureStyle(ViewUtils.getWeChatStyle())// 动态自定义相册主题
                .setPictureCropStyle(ViewUtils.getCropParameterStyle())// 动态自定义裁剪主题
                .selectionMode(maxNum == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 单选或多选
                .selectionMedia(isVideo ? mVideoMediaList : imgMedias)// 传入已选图片
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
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
                .videoMaxSecond(15)
                .videoMinSecond(5)
                .recordVideoSecond(20)//视频录制秒数
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // haveVideo is cleared first and set again only if a video slide ends up at
                    // index 0.
                    haveVideo = false;
                    ArrayList<LocalMedia> mSelectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult
                            (data);
                    // The diff runs before the lists are replaced. onCheckVideoDiff compares
                    // against mOladVideoPath, and onCheckImagsDiff compares against the bean's
                    // existing map list.
                    if (isEditable) {
                        onCheckDiff(mSelectList);
                    }
                    if (isVideo) {
                        mVideoMediaList = mSelectList;
                        // An empty video pick returns here, before mMediaList or the banner is
                        // touched, with haveVideo left false.
                        if (mSelectList.size() == 0) {
                            return;
                        }
                        haveVideo = true;
                        ProductVideoPicBean videoPicBean = new ProductVideoPicBean();
                        videoPicBean.setPicType("2");
                        videoPicBean.setUrl(XUtils.getPath(mSelectList.get(0)));
                        // Removes the first existing video slide, then inserts the new one at
                        // index 0, so the list keeps at most one video at the front.
                        for (int i = 0; i < mMediaList.size(); i++) {
                            if ("2".equals(mMediaList.get(i).getPicType())) {
                                mMediaList.remove(i);
                                break;
                            }
                        }
                        mMediaList.add(0, videoPicBean);
                    } else {
                        imgMedias = mSelectList;
                        // The loop runs backwards so that removing an entry does not shift entries
                        // not yet visited. Every image slide is dropped, and the new images are
                        // then appended after any video.
                        for (int i = mMediaList.size() - 1; i >= 0; i--) {
                            if ("1".equals(mMediaList.get(i).getPicType())) {
                                mMediaList.remove(i);
                            }
                        }
                        //类型为图片
                        for (int i = 0; i < mSelectList.size(); i++) {
                            ProductVideoPicBean imgPicBean = new ProductVideoPicBean();
                            imgPicBean.setPicType("1");
                            imgPicBean.setUrl(XUtils.getPath(mSelectList.get(i)));
                            mMediaList.add(imgPicBean);
                        }
                    }

                    if (mMediaList.size() != 0) {
                        tvActivityProductIndex.setVisibility(View.VISIBLE);
                        tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), 1, mMediaList.size()));
                        // A video counts only when it is at index 0; an image-only list leaves
                        // haveVideo false.
                        for (int j = 0; j < mMediaList.size(); j++) {
                            if ("2".equals(mMediaList.get(j).getPicType())) {
                                if (j == 0) {
                                    haveVideo = true;
                                    break;
                                }
                            }
                        }
                        banner.setPages(new CBViewHolderCreator<ProductUrlBannerHolder>() {


                            @Override
                            public ProductUrlBannerHolder createHolder() {
                                return new ProductUrlBannerHolder(AddImWarehouseActivity.this);
                            }
                        }, mMediaList);

                    } else {
                        // With nothing to show, the page counter is hidden.
                        tvActivityProductIndex.setVisibility(View.GONE);
                    }

                    break;
                case REQUEST_CODE_FOR_RESULT:
                    // The result is forwarded unchanged as this screen's own result.
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Unit chosen on the wheel. inputNum resets it to the first item each time it opens, so
     * confirming without scrolling uses that unit.
     */
    private String mCurUnit = "";

    private void inputNum() {
        Dialog dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_product_num_input);
        EditText etNum = dialog.findViewById(R.id.et_dialog_product_num);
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
                // Empty input or a value that parses to zero is rejected and the dialog stays
                // open.
                if (TextUtils.isEmpty(num) || Double.parseDouble(num) == 0) {
                    ToastUtils.showShort(R.string.please_input_no_zero_num);
                    return;
                }
                tvProductNumUnit.setText(mCurUnit);
                String productNum = num;
                // A trailing dot is completed, so "12." is stored as "12.0".
                if (productNum.charAt(productNum.length() - 1) == '.') {
                    productNum += "0";
                }
                mGoodsBean.setYield(productNum);
                tvProductNum.setText(mGoodsBean.getYield());
                // "件" is stored as unit 7 and "包" as unit 1; any other text leaves the bean's unit
                // unchanged.
                if ("件".equals(mCurUnit)) {
                    mGoodsBean.setUnit(7);
                } else if ("包".equals(mCurUnit)) {
                    mGoodsBean.setUnit(1);
                }
                dialog.dismiss();
            }
        });

        List<String> data = new ArrayList<>();
        data.add("件");
        data.add("包");
        mCurUnit = data.get(0);
        WheelView wheelView = (WheelView) dialog.findViewById(R.id.wheelview);
        wheelView.setOffset(1);
        wheelView.setItems(data);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                KLog.d("selectedIndex: " + selectedIndex + ", item: " + item);
                mCurUnit = item;
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Video playback follows the screen lifecycle: paused here, resumed in onResume, and all
        // players released in onDestroy.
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


    /**
     * 是否可下单
     */
    private void productType() {
        // Checking a radio button writes ifOrder into the bean at once. The initial check runs
        // before the listener is attached, so it does not write. Cancel restores the value
        // captured when the dialog opened. Confirm maps any value other than "1" to "0", so
        // confirming an empty ifOrder without a choice gives "0" (orderable, arrival row hidden).
        Dialog dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_product_type);
        RadioGroup rbGroup = (RadioGroup) dialog.findViewById(R.id.rg_dialog);
        if (!TextUtils.isEmpty(mGoodsBean.getIfOrder())) {
            rbGroup.check(TextUtils.equals("0", mGoodsBean.getIfOrder()) ? R.id.rb_dialog_1 : R.id.rb_dialog_2);
        }
        String oldIfOrder = mGoodsBean.getIfOrder();
        dialog.setOnCancelListener(d -> mGoodsBean.setIfOrder(oldIfOrder));
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(view -> {
            boolean isNo = !TextUtils.equals(mGoodsBean.getIfOrder(), "1");
            tvProductType.setText(isNo ? "可下单" : "可关注");
            mGoodsBean.setIfOrder(isNo ? "0" : "1");
            mArrivalLay.setVisibility(isNo ? View.GONE : View.VISIBLE);
            dialog.dismiss();
        });

        rbGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_dialog_1:
                        mGoodsBean.setIfOrder("0");
                        break;
                    case R.id.rb_dialog_2:
                        mGoodsBean.setIfOrder("1");
                        break;
                    default:
                        break;
                }
            }
        });
        // The close icon uses cancel rather than dismiss, so the cancel listener restores the
        // previous ifOrder.
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(view -> dialog.cancel());
    }

    private MaSelectSortListAdapter listAdapter;

    /**
     * 品种选择
     */
    private void selList() {
        // Multi-level sort picker that starts from parent "1". A fresh adapter is created on each
        // open because onSafeSuccess fills listAdapter with each level's children.
        listAdapter = new MaSelectSortListAdapter();
        doHttpDeal(new MaProductSortsApi("1"));
        dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_sorts_list);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.x = 0;
        params.y = -20;
        params.width = ScreenUtils.getScreenWidth();
        params.height = ScreenUtils.getScreenHeight() * 19 / 20;
        dialog.getWindow().setAttributes(params);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView tvDialogSelectTips = (TextView) dialog.findViewById(R.id.tv_dialog_select_tips);
        RecyclerView rvList = (RecyclerView) dialog.findViewById(R.id.rv_dialog_list);
        // The cast assumes the RecyclerView's parent in dialog_sorts_list is a LinearLayout; any
        // other parent throws a ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvList.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        rvList.setLayoutParams(layoutParams);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(listAdapter);
        SelectItemsLayout selectItemLayout = (SelectItemsLayout) dialog.findViewById(R.id.selectItemsLayout);
        // Tapping a breadcrumb reloads that level's children and shows its hint.
        selectItemLayout.init("1", new SelectItemsLayout.OnClickListener() {
            @Override
            public void onClick(SelectItemsLayout.SelectAdapter adapter, SelectItemsLayout.Bean bean, int index) {
                doHttpDeal(new MaProductSortsApi(bean.getId()));
                tvDialogSelectTips.setText(bean.getHint());
            }
        });


        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped sort is held in tempCheckSortBean until the reply shows whether it
                // has children. Only a childless reply commits it in onSafeSuccess.
                tempCheckSortBean = (MaProductSortBean) listAdapter.getData().get(position);
                selectItemLayout.addData(tempCheckSortBean.getId(), tempCheckSortBean.getName());
                doHttpDeal(new MaProductSortsApi(tempCheckSortBean.getId()));
            }
        });
    }


    /**
     * In edit mode, at most one path: the newly picked video when it differs from mOladVideoPath.
     * It is cleared at every non-empty video pick.
     */
    private ArrayList<String> mChangeVideo = new ArrayList<>();
    private String mOladVideoPath;
    /**
     * Existing PathUrlMap entries whose local paths reappear in the latest image pick. They are
     * re-added after the new uploads, so kept images keep their URLs.
     */
    private List<PathUrlMap> mNoChangeImage = new ArrayList<>();

    /**
     * The reply lists URLs separated by commas, in upload order. In edit mode the first URL is the
     * video's only when a new video was uploaded. In create mode a non-null mVideoMediaList means
     * ids[0] is the video and ids[1] the cover picture; otherwise ids[0] is the cover. For
     * example, "v,a,b" with a video gives videoUrl v, cover a, and a map starting at index 1. An
     * empty imgUrls does nothing and the screen stays open.
     */
    private void postImage(String json) {
        PostImgVideoBean videoBean = jsonToBean(json, PostImgVideoBean.class);
        if (!TextUtils.isEmpty(videoBean.getImgUrls())) {
            String imgUrls = videoBean.getImgUrls();
            // A reply without a comma becomes a single-element array.
            String[] ids = imgUrls.contains(",") ? imgUrls.split(",") : new String[]{imgUrls};
            if (isEditable) {
                if (mChangeVideo.size() > 0) {
                    mGoodsBean.setVideoUrl(ids[0]);
                    saveImgUrl2Map(ids, true);
                } else {
                    saveImgUrl2Map(ids, false);
                }
            } else {
                StringBuilder builder = new StringBuilder();
                int index = 0;
                if (mVideoMediaList != null) {
                    //加上第一个视频连接
                    builder.append(ids[index]);
                    builder.append(",");
                    mGoodsBean.setVideoUrl(ids[index]);
                    mGoodsBean.setGoodsPicUrl(ids[++index]);
                    saveImgUrl2Map(ids, 1);
                } else {
                    mGoodsBean.setGoodsPicUrl(ids[index]);
                    saveImgUrl2Map(ids, 0);
                }

                for (; index < ids.length; index++) {
                    builder.append(ids[index]);
                    if (index + 1 != ids.length) {
                        builder.append(",");
                    }
                }
            }
            doFinish();
        }
    }

    /**
     * Edit-mode mapping: strs holds the URLs for mUploadImageList in pick order, offset by one
     * when a video was uploaded first.
     */
    private void saveImgUrl2Map(String[] strs, boolean isSavedVideo) {

        // the returned urls start with the video url when a new video was uploaded
        int startIndex = isSavedVideo ? 1 : 0;
        List<PathUrlMap> results = mGoodsBean.getMapList();
        // Without a new image pick the existing pairs and cover picture stay as they are.
        if (mUploadImageList.isEmpty() && mNoChangeImage.isEmpty()) {
            return;
        }
        // New uploads are added first, in pick order, followed by the kept entries. The first
        // entry's URL becomes the cover picture. For example, two new images with a new video
        // return "v,x,y", startIndex is 1, and x and y pair with the two picks. The length guard
        // skips picks that got no returned URL.
        results.clear();
        for (int i = 0; i < mUploadImageList.size(); i++) {
            if (strs.length > i + startIndex) {
                String path = XUtils.getPath(mUploadImageList.get(i));
                PathUrlMap map = new PathUrlMap();
                map.setUrl(strs[i + startIndex]);
                map.setLocalPath(path);
                results.add(map);
            }
        }
        results.addAll(mNoChangeImage);
        if (results.size() > 0) {
            mGoodsBean.setGoodsPicUrl(results.get(0).getUrl());
        }
    }

    /**
     * Create-mode mapping: slide i in mMediaList pairs with strs[i] because both share the upload
     * order. A startIndex of 1 skips the video slide, so media [video, img1, img2] with strs [v,
     * a, b] map img1 to a and img2 to b. Entries are appended to the bean's map list without
     * clearing it.
     */
    private void saveImgUrl2Map(String[] strs, int startIndex) {
        //新增
        List<PathUrlMap> results = mGoodsBean.getMapList();
        for (int i = startIndex; i < mMediaList.size(); i++) {
            ProductVideoPicBean localPath = mMediaList.get(i);
            if (strs.length > i) {
                PathUrlMap map = new PathUrlMap();
                map.setLocalPath(localPath.getUrl());
                map.setUrl(strs[i]);
                results.add(map);
            }
        }
    }

    /**
     * Builds the result: the video list is set only when non-null, the URL list copies the map
     * list's URLs in order, and the image list is stored. The bean then goes back as the "data"
     * extra and the screen finishes.
     */
    private void doFinish() {

        Intent intent = new Intent();
        if (mVideoMediaList!=null) {
            mGoodsBean.setVideoList(mVideoMediaList);
        }
        List<String> goodUrls = new ArrayList<>();
        for (PathUrlMap map : mGoodsBean.getMapList()) {
            goodUrls.add(map.getUrl());
        }
        mGoodsBean.setUrls(goodUrls);

        mGoodsBean.setImageList(imgMedias);


        intent.putExtra("data", mGoodsBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Chooses the video or image diff from isVideo, the kind of pick that produced this result.
     */
    private void onCheckDiff(ArrayList<LocalMedia> mSelectList) {
        if (isVideo) {
            onCheckVideoDiff(mSelectList);
        } else {
            onCheckImagsDiff(mSelectList);
        }
    }


    /**
     * An empty pick returns at once and keeps the previous diff lists. Otherwise every pick starts
     * as an upload, and each pick whose path equals an existing map's local path is removed from
     * the uploads while that map is kept. For example, existing maps A and B with a pick of A and
     * C upload C and keep A. B is dropped when saveImgUrl2Map clears the list.
     */
    private void onCheckImagsDiff(ArrayList<LocalMedia> mSelectList) {
        if (mSelectList.size() == 0) {
            return;
        }
        mNoChangeImage.clear();
        mUploadImageList.clear();
        mUploadImageList.addAll(mSelectList);
        for (PathUrlMap map : mGoodsBean.getMapList()) {
            for (LocalMedia media : mSelectList) {
                String path = XUtils.getPath(media);
                if (TextUtils.equals(map.getLocalPath(), path)) {
                    mUploadImageList.remove(media);
                    mNoChangeImage.add(map);
                }
            }
        }
    }

    /**
     * Returns the first index whose media path equals the given media's path, or -1 when none
     * matches.
     */
    private int indexOf(List<LocalMedia> list, LocalMedia localMedia) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(XUtils.getPath(list.get(i)), XUtils.getPath(localMedia))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An empty pick clears the bean's video URL. Otherwise the new path is queued for upload when
     * there was no original video or its path differs. Picking the same video again leaves
     * mChangeVideo empty, so onSubmit does not upload it.
     */
    private void onCheckVideoDiff(ArrayList<LocalMedia> mSelectList) {
        if (mSelectList.size() == 0) {
            mGoodsBean.setVideoUrl("");
            return;
        }
        mChangeVideo.clear();
        String newPath = XUtils.getPath(mSelectList.get(0));
        if (TextUtils.isEmpty(mOladVideoPath) || !TextUtils.equals(mOladVideoPath, newPath)) {
            mChangeVideo.add(newPath);
        }
    }


}
