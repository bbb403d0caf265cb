/*
 * Collects the details of one goods entry on an Android screen and returns the filled
 * SubmitGoodsBean to the caller as the activity result, under the "data" extra. The screen starts
 * in one of two ways: for a new entry, with a pitch code, a name and a flag that marks it as a
 * sorting-warehouse entry, or with an existing bean to edit, in which case initView copies the
 * bean's fields into the views and the media banner. Field listeners, bottom dialogs and network
 * replies routed through onSafeSuccess all write into the one shared mGoodsBean, while picked
 * images and video go into mMediaList for the banner. Submitting runs isValid, which checks the
 * form, requires the warehouse rows to add up to the shipped quantity and weight, and then copies
 * the remaining fields in; doFinish then returns the bean. postImage pairs uploaded media URLs
 * with local paths before it also calls doFinish.
 */
package com.brisario.app.ui.manager.activity.product;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.Ma.MaProductSortsApi;
import com.brisario.app.http.PostApi.WarehouseListApi;
import com.brisario.app.model.MarketBean;
import com.brisario.app.model.PathUrlMap;
import com.brisario.app.model.ProductVideoPicBean;
import com.brisario.app.model.SubmitGoodsBean;
import com.brisario.app.model.WareHouseListBean;
import com.brisario.app.model.WarehouseBean;
import com.brisario.app.model.ma.MaProductCodeBuildBean;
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnero.lib.listener.EtChEnSymbolNumberListener;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MathUtils;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.lib.view.SelectItemsLayout;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.selnero.rxretrofit.utils.sign.StringUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * State is split between the views and mGoodsBean. Some inputs are written to the bean at once by
 * listeners or dialogs, others only when isValid succeeds, so the bean is complete only after a
 * successful submit.
 */
public class SubmitGoodsDetailActivity extends BaseActivity {
    /**
     * Intent extra key for the flag given to the first newIntent. When true, the new entry gets
     * ifSortingWareh 1 and the attribute, bottom and to-top sections are hidden.
     */
    private static final String IS_CHECK = "is.check";
    /**
     * A child screen started with this request code that returns RESULT_OK has its data forwarded
     * by onActivityResult as this screen's own result, and this screen then finishes.
     */
    public static final int REQUEST_CODE_FOR_RESULT = 1;
    @BindView(R.id.sale_describe_tv)
    TextView saleDescribeTv;
    @BindView(R.id.product_arrivaltime_day_lay)
    RelativeLayout mArrivalLay;
    @BindView(R.id.et_product_arrivaltime)
    EditText etProductArrivalTime;
    @BindView(R.id.et_product_describe)
    EditText etProductDescribe;
    @BindView(R.id.et_product_cost_price)
    EditText etProductCostPrice;
    @BindView(R.id.et_product_weight)
    EditText etWeight;// 总重量
    @BindView(R.id.et_product_per_weight)
    EditText etPerWeight;// 每件商品的重量
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.tv_product_num_unit)
    TextView tvProductNumUnit;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_code)
    TextView tvProductCode;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_activity_product_index)
    TextView tvActivityProductIndex;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.cb_top)
    CheckBox mTopCb;
    @BindView(R.id.tv_submit)
    TextView mSubmitTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private List<String> mOldPath;
    /**
     * Local path of the video the edited bean already carried, set in initView. onCheckVideoDiff
     * compares a newly picked video against it to decide whether the video changed.
     */
    private String mOldVideoLocalPath;
    /**
     * Created lazily on first use and then reused, so whatever was typed into the dialog survives
     * when it is closed and reopened.
     */
    Dialog mProductInforDialog;
    /**
     * The eight attribute strings below are seeded from the edited bean, used to prefill the info
     * dialog when it is first built, and overwritten with the trimmed inputs on each confirm.
     */
    private String prdocutNameStr;// 商品名称
    private String prdocutAreaStr;// 产地
    private String prdocutSpecStr;// 规格
    private String prdocutLevelStr;// 等级
    private String prdocutColorStr;// 颜色
    private String prdocutPackingStr;// 包装
    private String prdocutTypeStr;// 品种
    private String prdocutOtherStr;// 其他
    /**
     * The sort-selection dialog from selList. It is kept as a field so that onSafeSuccess can
     * dismiss it once a sort with no children is chosen.
     */
    private Dialog dialog;
    /**
     * Attribute summary built by the info dialog. It is shown in saleDescribeTv and copied into
     * the bean's features by isValid.
     */
    private String mProductInfor;
    /**
     * Rebuilt on each selList call. onSafeSuccess fills it with the child sorts returned for the
     * last requested level.
     */
    private MaSelectSortListAdapter listAdapter;
    private MarketListAdapter regionMarketListAdapter;
    private MarketBean checkMarketBean;
    private String mCurArea;
    /**
     * tempCheckSortBean holds the sort tapped most recently. It becomes checkSortBean only when
     * the server returns no child sorts for it, which makes it the chosen leaf.
     */
    private MaProductSortBean checkSortBean, tempCheckSortBean;
    /**
     * Banner data. Entries with picType "2" are the video and entries with "1" are images.
     * initView adds the video first, and a new video pick is inserted at index 0, which is why the
     * URL pairing in saveImgUrl(String[], int) can match list positions to URL positions.
     */
    ArrayList<ProductVideoPicBean> mMediaList = new ArrayList<>();
    /**
     * Row of the warehouse list whose child view was tapped. The warehouse dialog callback and the
     * delete confirmation read it later, so it has to be set before either is started.
     */
    private int mCurPosition;
    private WarehouseAdapter mWarehouseAdapter;


    /**
     * Builds the intent for a new entry. flag is stored under IS_CHECK, and the pitch code and
     * name are copied into the fresh bean in initView.
     */
    public static Intent newIntent(boolean flag, String pitchCode, String name) {
        return new Intent(App.getContext(), SubmitGoodsDetailActivity.class)
                .putExtra(IS_CHECK, flag)
                .putExtra("pitch_code", pitchCode)
                .putExtra("name", name);
    }

    /**
     * Builds the intent for editing. The bean travels as a Parcelable and is read back by
     * getParcelableExtra("data") in initView, which switches the screen into edit mode.
     */
    public static Intent newIntent(SubmitGoodsBean mGoodsBean) {
        return new Intent(App.getContext(), SubmitGoodsDetailActivity.class)
                .putExtra("data", mGoodsBean);
    }


    /**
     * The model every part of the screen writes into. For a new entry it is this fresh instance;
     * in edit mode initWarehouse or initView replaces it with the passed bean. doFinish returns
     * it.
     */
    private SubmitGoodsBean mGoodsBean = new SubmitGoodsBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_order_detail;
    }

    /**
     * True only when started with an existing bean. onActivityResult then diffs new picks against
     * the old media, and postImage uses the edit-mode URL mapping.
     */
    private boolean isEditable = false;

    /**
     * Reads the launch extras, then either copies an edited bean into every view or sets up a new
     * bean from the pitch code, name and flag. A null intent leaves the defaults in place, so the
     * screen opens as a new, non-sorting entry.
     */
    @Override
    protected void initView() {
        initTitle("添加商品规格");
        etProductArrivalTime.addTextChangedListener(new EtChEnSymbolNumberListener());
        etProductDescribe.addTextChangedListener(new EtChEnSymbolNumberListener());
        etProductCostPrice.addTextChangedListener(new EtChEnSymbolNumberListener());

        Intent intent = getIntent();
        String code = "";
        SubmitGoodsBean goodsEdit = null;
        boolean isCheck = false;
        String name = "";
        if (intent != null) {
            goodsEdit = getIntent().getParcelableExtra("data");
            isCheck = getIntent().getBooleanExtra(IS_CHECK, false);
            code = getIntent().getStringExtra("pitch_code");
            name = getIntent().getStringExtra("name");
        }
        // Runs before the edit branch. When the edited bean has a warehouse list, initWarehouse
        // has already made it mGoodsBean, and the assignment below repeats that for beans without
        // one.
        initWarehouse(goodsEdit);
        if (goodsEdit != null) {
            isEditable = true;
            mGoodsBean = goodsEdit;
            mOldPath = new ArrayList<>();
            prdocutNameStr = mGoodsBean.getName();
            prdocutAreaStr = mGoodsBean.getProductArea();
            prdocutSpecStr = mGoodsBean.getSpecification();
            prdocutLevelStr = mGoodsBean.getGrade();
            prdocutColorStr = mGoodsBean.getColour();
            prdocutPackingStr = mGoodsBean.getPacking();
            prdocutTypeStr = mGoodsBean.getVarieties();
            prdocutOtherStr = mGoodsBean.getRests();
            saleDescribeTv.setText(mGoodsBean.getFeatures());
            mProductInfor = mGoodsBean.getFeatures();
            tvProductPrice.setText(mGoodsBean.getDisplayPrice(""));
            etProductDescribe.setText(mGoodsBean.getSalesDesc());
            // Places the cursor after the prefilled text so that typing continues at the end. The
            // same is done for the cost price.
            etProductDescribe.setSelection(mGoodsBean.getSalesDesc().length());
            etProductCostPrice.setText(mGoodsBean.getCostPrice());
            etProductCostPrice.setSelection(mGoodsBean.getCostPrice().length());
            etProductArrivalTime.setText(mGoodsBean.getArrivalTime());
            // Concatenating with "" turns the numeric total weight into text for the EditText.
            etWeight.setText(mGoodsBean.getWareHouseWeight() + "");
            etPerWeight.setText(mGoodsBean.getUnitWeight());
            // Shows the sort as code/name, the same format onSafeSuccess uses when a new sort is
            // chosen.
            String n = mGoodsBean.getCommodityCode() + "/" + mGoodsBean.getCommodityName();
            tvSort.setText(n);
            tvProductNum.setText(mGoodsBean.getYield());
            tvProductNumUnit.setText(mGoodsBean.getNoEUnit());
            // ifOrder "0" shows the orderable label and hides the arrival-time row. Any other
            // non-empty value shows the follow label and the row. An empty value leaves both views
            // untouched.
            if (!TextUtils.isEmpty(mGoodsBean.getIfOrder())) {
                boolean b = TextUtils.equals(mGoodsBean.getIfOrder(), "0");
                tvProductType.setText(b ? "可下单" : "可关注");
                mArrivalLay.setVisibility(b ? View.GONE : View.VISIBLE);
            }
            // Only an ifStick of exactly 1 ticks the to-top box. Through the listener set in
            // initEvent, the box then writes 1 or 0 back.
            mTopCb.setChecked(mGoodsBean.getIfStick() == 1);
            // The casts require the bean's video and image lists to be ArrayList instances,
            // because the picker results later replace them in these fields.
            mVideoMediaList = (ArrayList<LocalMedia>) mGoodsBean.getVideoList();
            imgMedias = (ArrayList<LocalMedia>) mGoodsBean.getImageList();
            // Only the first video is used. Its path becomes the first banner entry and is kept as
            // mOldVideoLocalPath for later diffs.
            if (null != mVideoMediaList && mVideoMediaList.size() > 0) {
                ProductVideoPicBean data = new ProductVideoPicBean();
                mOldVideoLocalPath = XUtils.getPath(mVideoMediaList.get(0));
                data.setUrl(mOldVideoLocalPath);
                data.setPicType("2");
                mMediaList.add(data);
            }
            if (null != imgMedias && imgMedias.size() > 0) {
                for (LocalMedia media : imgMedias) {
                    ProductVideoPicBean data = new ProductVideoPicBean();
                    data.setUrl(XUtils.getPath(media));
                    data.setPicType("1");
                    mMediaList.add(data);
                }
            }
            // The page counter starts at page 1 of the total. For example, one video and two
            // images give 1 of 3.
            if (mMediaList.size() != 0) {
                tvActivityProductIndex.setVisibility(View.VISIBLE);
                tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), 1, mMediaList.size()));

                banner.setPages(new CBViewHolderCreator<ProductUrlBannerHolder>() {
                    @Override
                    public ProductUrlBannerHolder createHolder() {
                        return new ProductUrlBannerHolder(SubmitGoodsDetailActivity.this);
                    }
                }, mMediaList);
            }

            // Sorting-warehouse entries hide the same three sections here as new sorting entries
            // do below.
            if (mGoodsBean.getIfSortingWareh() == 1) {
                findViewById(R.id.lay_attr).setVisibility(View.GONE);
                findViewById(R.id.lay_bottom).setVisibility(View.GONE);
                findViewById(R.id.lay_to_top).setVisibility(View.GONE);
            }

        } else {
            // New entry: code and name come from the intent, and the flag becomes ifSortingWareh 1
            // or 0.
            mGoodsBean.setCode(code);
            mGoodsBean.setName(name);
            mGoodsBean.setIfSortingWareh(isCheck ? 1 : 0);
            if (isCheck) {
                // With the type section hidden, ifOrder defaults to "0". isValid then does not ask
                // for an arrival time, because that check applies only to "1".
                mGoodsBean.setIfOrder("0");// 默认
                findViewById(R.id.lay_attr).setVisibility(View.GONE);
                findViewById(R.id.lay_bottom).setVisibility(View.GONE);
                findViewById(R.id.lay_to_top).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets up the warehouse rows. An edited bean with a list shows its rows; otherwise one empty
     * row is added, so the form starts with a row to fill in. Both branches make the list visible.
     */
    private void initWarehouse(SubmitGoodsBean goodsEdit) {
        mWarehouseAdapter = new WarehouseAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mWarehouseAdapter);
        if (null != goodsEdit && goodsEdit.getWareHouseList() != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mWarehouseAdapter.setNewData(goodsEdit.getWareHouseList());
            mGoodsBean = goodsEdit;
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            List<WareHouseListBean> data = new ArrayList<>();
            data.add(new WareHouseListBean());
            mWarehouseAdapter.setNewData(data);
        }
    }

    /**
     * Editable list of warehouse rows. A footer add button stays attached only while there are
     * fewer than maxVisCountForFooter rows. With the default of 3: one row keeps the footer,
     * adding the third row removes it, and deleting back to two rows brings it back.
     */
    private static class WarehouseAdapter extends BaseQuickAdapter<WareHouseListBean, BaseViewHolder> {
        private View mAddFooter;
        private int maxVisCountForFooter = 3;

        WarehouseAdapter(Context context) {
            super(R.layout.item_goods_warehouse);
            mAddFooter = View.inflate(context, R.layout.layout_add_warehouse_button, null);
            // A tap appends an empty row through the overridden addData, so the footer check runs
            // after every addition.
            mAddFooter.setOnClickListener(view -> addData(new WareHouseListBean()));
            addFooterView(mAddFooter);
        }

        public int getMaxVisCountForFooter() {
            return maxVisCountForFooter;
        }

        public void setMaxVisCountForFooter(int maxVisCountForFooter) {
            this.maxVisCountForFooter = maxVisCountForFooter;
        }

        /**
         * After the base removal, the footer check runs and every row is rebound. Row labels are
         * built from positions and the cancel icon depends on the row count, so the remaining rows
         * must redraw.
         */
        @Override
        public void remove(int position) {
            super.remove(position);
            setFooterVisibly();
            notifyDataSetChanged();
        }

        @Override
        public void addData(@NonNull WareHouseListBean data) {
            super.addData(data);
            setFooterVisibly();

        }

        @Override
        public void setNewData(@Nullable List<WareHouseListBean> data) {
            super.setNewData(data);
            setFooterVisibly();
        }

        private void setFooterVisibly() {
            // The footer count check keeps the button from being attached twice when a list that
            // is already short changes again.
            if (getData().size() < getMaxVisCountForFooter()) {
                if (getFooterLayoutCount() == 0) {
                    addFooterView(mAddFooter);
                }
            } else {
                removeFooterView(mAddFooter);
            }
        }

        /**
         * Binds one row: label "入库" plus its 1-based position, a cancel icon shown only when there
         * is more than one row (so the last row cannot be removed), and the saved name, count and
         * weight where they are non-empty. Taps on the warehouse name and the cancel icon go to
         * the activity's child-click listener.
         */
        @Override
        protected void convert(BaseViewHolder helper, WareHouseListBean item) {
            helper.setText(R.id.tv_warehouse_name, "入库" + (helper.getAdapterPosition() + 1))
                    .setGone(R.id.iv_cancel, getData().size() != 1)
                    .addOnClickListener(R.id.tv_warehouse_1)
                    .addOnClickListener(R.id.iv_cancel);
            if (!TextUtils.isEmpty(item.getName())) {
                helper.setText(R.id.tv_warehouse_1, item.getName());
            }
            EditText etWarehouse1Num = helper.getView(R.id.et_warehouse_1_num);
            EditText etWarehouse1Weight = helper.getView(R.id.et_warehouse_1_weight);
            if (!TextUtils.isEmpty(item.getNumber())) {
                etWarehouse1Num.setText(item.getNumber());
            }
            if (!TextUtils.isEmpty(item.getWeight())) {
                etWarehouse1Weight.setText(item.getWeight());
            }
            etWarehouse1Num.addTextChangedListener(new NumberTextChangeListener(0));
            etWarehouse1Weight.addTextChangedListener(new NumberTextChangeListener(2));

            // Typed text goes straight back into the row bean at the current adapter position.
            // This keeps getData() in step with the screen, which isWarehouseDataValid and isValid
            // rely on when they read the rows.
            etWarehouse1Num.addTextChangedListener(new MyTextChangeListener() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    getData().get(helper.getAdapterPosition()).setNumber(s.toString());
                }
            });
            etWarehouse1Weight.addTextChangedListener(new MyTextChangeListener() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    getData().get(helper.getAdapterPosition()).setWeight(s.toString());
                }
            });
        }
    }

    /**
     * Wires the listeners that write into mGoodsBean as the user types, the banner page tracking,
     * and the warehouse row actions.
     */
    @Override
    protected void initEvent() {
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // With a video in the banner, any page other than the first pauses the player and
                // returning to page 0 resumes it. The counter always shows the selected page as
                // 1-based.
                if (haveVideo) {
                    for (int j = 0; j < mMediaList.size(); j++) {
                        if (i != 0) {
                            GSYVideoManager.onPause();
                        } else {
                            GSYVideoManager.onResume();
                        }
                    }
                }
                tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), i + 1, mMediaList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        // The to-top flag is written to the bean the moment the box changes, not at submit.
        mTopCb.setOnCheckedChangeListener((compoundButton, b) -> mGoodsBean.setIfStick(b ? 1 : 0));
        etWeight.addTextChangedListener(new NumberTextChangeListener(4));
        // Parses the total weight after every edit. A value of zero or less shows a toast and
        // clears the bean's weight to null. Text that does not parse, such as an empty field,
        // throws, and the bean keeps its previous value. Example: "0" clears it, "12.5" stores
        // 12.5, "" leaves it unchanged.
        etWeight.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                try {
                    double v = Double.parseDouble(s.toString());
                    if (v <= 0) {
                        ToastUtils.showShort(R.string.please_input_product_unit);
                        mGoodsBean.setWareHouseWeight(null);
                    } else {
                        mGoodsBean.setWareHouseWeight(v);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        etPerWeight.addTextChangedListener(new NumberTextChangeListener(2));
        // Same check for the per-item weight, but on text change, and the bean stores the field's
        // text rather than the parsed number. Example: "1.20" is stored as "1.20"; "0" stores "".
        etPerWeight.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                try {
                    double v = Double.parseDouble(s.toString());
                    if (v <= 0) {
                        ToastUtils.showShort(R.string.please_input_product_unit);
                        mGoodsBean.setUnitWeight("");
                    } else {
                        mGoodsBean.setUnitWeight(etPerWeight.getText().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Records the tapped row, then either requests the warehouse list, whose reply opens
        // showWarehouseDialog for that row, or asks for confirmation and removes the row.
        mWarehouseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommonUtils.isFastDoubleClick(view))
                    return;
                mCurPosition = position;
                switch (view.getId()) {
                    case R.id.tv_warehouse_1:
                        doHttpDeal(new WarehouseListApi());
                        break;
                    case R.id.iv_cancel:
                        DialogManager.show2btn(mContext, "是否要删除这个仓库" + (mCurPosition + 1), new DialogManager.OnResultListener() {
                            @Override
                            public void onResult(boolean result) {
                                if (result) {
                                    mWarehouseAdapter.remove(mCurPosition);
                                }
                            }
                        }).show();
                        break;
                }
            }
        });
    }

    private int level = 0;
    private String id[] = new String[2];

    @Override
    protected void initData() {

    }

    /**
     * Routes the bound views to their dialogs and actions. Rapid repeat taps are dropped before
     * the switch.
     */
    @OnClick({R.id.tv_product_price, R.id.sale_describe_tv, R.id.tv_product_video_img, R.id.tv_product_num, R.id.tv_product_type, R.id.tv_sort, R.id.tv_submit, R.id.tv_add_label})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick(view))
            return;
        switch (view.getId()) {
            case R.id.tv_product_price:
                // The price dialog receives the bean and the price view and writes the chosen
                // price through them.
                PriceUtils.getInstance().showPriceModeDialog(mGoodsBean, tvProductPrice, this);
                break;
            case R.id.sale_describe_tv:
                showProductInfoDialog();
                break;
            // The label button and the media button both open the same image/video chooser.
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
            default:
                break;
        }
    }

    /**
     * Rejects a warehouse id that any existing row already holds, including the row being edited.
     * Choosing the warehouse a row already has therefore also shows the toast and returns false.
     */
    private boolean isWarehouseLocValid(String passId) {
        for (WareHouseListBean datum : mWarehouseAdapter.getData()) {
            if (TextUtils.equals(passId, datum.getHouseId())) {
                ToastUtils.showLong("仓库区域不能相同");
                return false;
            }
        }
        return true;
    }

    /**
     * Each row needs a name, a non-zero count and a positive weight, and errors name the 1-based
     * row. The summed counts must equal the yield and the summed weights must match the bean's
     * total weight. Example: yield "10" with rows 4/2.5 and 6/3.5 against a total of 6.0 passes;
     * rows 4 and 5 fail on the count.
     */
    private boolean isWarehouseDataValid() {
        double realWeightTemp = 0;
        int realNumberTemp = 0;
        for (int i = 0; i < mWarehouseAdapter.getData().size(); i++) {
            WareHouseListBean datum = mWarehouseAdapter.getData().get(i);
            if (TextUtils.isEmpty(datum.getName())) {
                ToastUtils.showShort(StringUtil.format("请选择仓库%d区域", i + 1));
                return false;
            }
            // StringUtil.toInteger turns each row's typed count into a number, and a result of 0
            // counts as a missing entry.
            int number = StringUtil.toInteger(datum.getNumber());
            if (number == 0) {
                ToastUtils.showShort(StringUtil.format("请输入仓库%d件数", i + 1));
                return false;
            }
            double weight = StringUtil.toDouble(datum.getWeight());
            if (weight <= 0.0) {
                ToastUtils.showShort(StringUtil.format("请输入仓库%d重量", i + 1));
                return false;
            }
            realNumberTemp += number;
            realWeightTemp += weight;
        }
        // Compares against the yield set in the quantity dialog, so the quantity has to be entered
        // before the rows can pass.
        if (realNumberTemp != StringUtil.toInteger(mGoodsBean.getYield())) {
            // 入库数量
            ToastUtils.showLong("入库数量不等于发货数量");
            return false;
        }
        // Reads the total weight that the etWeight listener last stored in the bean.
        double wareHouseWeight = mGoodsBean.getWareHouseWeight();
        // The summed row weights must equal the entered total, up to the rounding error of adding
        // decimal weights as doubles.
        if (!MathUtils.isZero(MathUtils.sub(wareHouseWeight, realWeightTemp))) {
            ToastUtils.showLong("入库重量不等于发货重量");
            return false;
        }
        return true;
    }

    /**
     * Bottom dialog with two choices. isVideo is set before the picker opens so that
     * onActivityResult knows which list the result replaces. Images allow up to 3 picks and video
     * 1.
     */
    private void selectDialog() {
        Dialog dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_select_video_img);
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
     * Returns the bean only when every check in isValid passes; otherwise a toast explains the
     * first failure and the screen stays open.
     */
    private void onSubmit() {
        if (isValid()) {
            doFinish();
        }
    }

    /**
     * Checks in this order: total weight, per-item weight, ERP sort name, yield, cost price,
     * arrival time (only when ifOrder is "1"), then the warehouse rows. Only after all of them
     * pass are the rows, features, sales text, cost price and arrival time copied into the bean,
     * so a failed submit leaves those bean fields as they were.
     */
    private boolean isValid() {
        String costPrice = etProductCostPrice.getText().toString();
        String time = etProductArrivalTime.getText().toString();

        String weight = etWeight.getText().toString();
        // An empty field counts as 0.0, so it fails the first check below.
        double mWeight = TextUtils.isEmpty(weight) ? 0.0 : StringUtil.toDouble(weight);
        String perWeight = etPerWeight.getText().toString();
        double mPerWeight = StringUtil.toDouble(perWeight);


        int yield = StringUtil.toInteger(mGoodsBean.getYield());

        if (mWeight <= 0.0) {
            ToastUtils.showShort("发货重量不能为零哦");
            return false;
        }
        if (mPerWeight <= 0.0) {
            ToastUtils.showShort("发货均重不能为零哦");
            return false;
        }

        // The commodity name is set only when a leaf sort is chosen through selList (or comes with
        // an edited bean).
        String commodityName = mGoodsBean.getCommodityName();
        if (TextUtils.isEmpty(commodityName)) {
            ToastUtils.showShort("选择ERP物料编码");
            return false;
        }

        if (yield <= 0) {
            ToastUtils.showShort(R.string.please_input_no_zero_num);
            return false;
        }


        // A cost price that parses to 0, such as "0.00", is rejected the same way as an empty one.
        if (TextUtils.isEmpty(costPrice) || StringUtil.toDouble(costPrice) == 0) {
            ToastUtils.showShort(R.string.cost_price_no_zero);
            return false;
        }

        if (TextUtils.equals("1", mGoodsBean.getIfOrder())) {// 可关注
            if (TextUtils.isEmpty(time)) {
                ToastUtils.showShort(R.string.please_input_product_arrival_time);
                return false;
            }
        }
        if (!isWarehouseDataValid()) {
            return false;
        }

        // The adapter's current rows, which the row listeners have kept in step with the screen,
        // become the bean's warehouse list.
        mGoodsBean.setWareHouseList(mWarehouseAdapter.getData());
        mGoodsBean.setFeatures(mProductInfor);
        mGoodsBean.setSalesDesc(etProductDescribe.getText().toString().trim());
        mGoodsBean.setCostPrice(costPrice);
        mGoodsBean.setArrivalTime(time);


        return true;
    }


    /**
     * Replies are dispatched by request path: media upload results go to postImage, sort levels to
     * the sort dialog, the generated batch code to the code view and bean, and the warehouse list
     * to its selection dialog.
     */
    @Override
    public void onSafeSuccess(String url, String json) {
        super.onSafeSuccess(url, json);
        switch (url) {
            case "producBatch/addImgInfo":
                postImage(json);
                break;
            case "producBatch/qryMainDirInfo":
                BaseBeans<MaProductSortBean> result = jsonToList(json, MaProductSortBean.class);
                ArrayList<MaProductSortBean> data = result.getData();
                // No children means the tapped sort is a leaf. It is committed, its code and name
                // are shown and written to the bean, and the dialog closes. Otherwise the children
                // replace the list as the next level.
                if (data.size() == 0) {
                    checkSortBean = tempCheckSortBean;
                    String n = checkSortBean.getCode().replaceAll("[^a-zA-Z]", "").replaceAll("[\\s*|\t|\r|\n]", "");
                    tvSort.setText(checkSortBean.getCode() + "/" + checkSortBean.getName());
                    mGoodsBean.setCommodityCode(checkSortBean.getCode());
                    mGoodsBean.setCommodityName(checkSortBean.getName());
                    dialog.dismiss();
                } else {
                    listAdapter.setNewData(data);
                }
                break;
            case "producBatch/qryProductBatchCode":
                // The server-built batch code is both shown and stored as the bean's code.
                MaProductCodeBuildBean mBean = jsonToBean(json, MaProductCodeBuildBean.class);
                tvProductCode.setText(mBean.getCode());
                mGoodsBean.setCode(mBean.getCode());
                break;
            case "orderWarehouseRecord/getDeptInfo":
                BaseBeans<WarehouseBean> warehouseInfo = jsonToList(json, WarehouseBean.class);
                if (warehouseInfo != null && warehouseInfo.getData() != null) {
                    showWarehouseDialog(warehouseInfo.getData());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reuses the market list dialog layout, hiding its tips and breadcrumb views. A tap checks
     * that no row already uses the warehouse, writes its name and id into the row at mCurPosition
     * and refreshes only that row. The dialog closes whether or not the check passed.
     */
    private void showWarehouseDialog(ArrayList<WarehouseBean> warehouses) {

        Dialog warehouseDialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_market_list);
        warehouseDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(view -> warehouseDialog.dismiss());

        TextView title = warehouseDialog.findViewById(R.id.tv_title);
        title.setText("请选择仓库");
        warehouseDialog.findViewById(R.id.tv_dialog_select_tips).setVisibility(View.GONE);
        warehouseDialog.findViewById(R.id.selectItemLayout).setVisibility(View.GONE);

        RecyclerView list = warehouseDialog.findViewById(R.id.rv_dialog_list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<WarehouseBean, BaseViewHolder> warehouseListAdapter = new BaseQuickAdapter<WarehouseBean, BaseViewHolder>(R.layout.item_market_list) {
            @Override
            protected void convert(BaseViewHolder mHelper, WarehouseBean item) {
                mHelper.setText(R.id.tv_item_market_list, item.getDeptName());
            }
        };
        list.setAdapter(warehouseListAdapter);
        list.setAdapter(warehouseListAdapter);
        warehouseListAdapter.setNewData(warehouses);
        warehouseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WarehouseBean warehouseBean = warehouses.get(position);
                // The department id is turned into a string so that it compares with the string
                // house ids held by the rows.
                if (isWarehouseLocValid("" + warehouseBean.getDeptId())) {
                    WareHouseListBean targetData = mWarehouseAdapter.getData().get(mCurPosition);
                    targetData.setName(warehouseBean.getDeptName());
                    targetData.setHouseId("" + warehouseBean.getDeptId());
                    mWarehouseAdapter.notifyItemChanged(mCurPosition);
                }
                warehouseDialog.dismiss();
            }
        });
    }

    /**
     * Built once; prefilling happens only at that point, and later openings show whatever was last
     * typed. Confirm stores name, area, spec and level only when non-empty, but always stores
     * colour, packing, variety and other. The summary joins the parts, with other in parentheses.
     * Example: "A","B","","","C","","","D" gives "ABC(D)".
     */
    private void showProductInfoDialog() {
        if (null == mProductInforDialog) {
            mProductInforDialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_input_product_infor);

            EditText nameEt = mProductInforDialog.findViewById(R.id.product_name_et);
            EditText areaEt = mProductInforDialog.findViewById(R.id.product_area_et);
            EditText specEt = mProductInforDialog.findViewById(R.id.product_spec_et);
            EditText leveEt = mProductInforDialog.findViewById(R.id.product_level_et);
            EditText colorEt = mProductInforDialog.findViewById(R.id.product_color_et);
            EditText disptchETt = mProductInforDialog.findViewById(R.id.product_packing_et);
            EditText typeEt = mProductInforDialog.findViewById(R.id.product_type_et);
            EditText oterEt = mProductInforDialog.findViewById(R.id.product_other_et);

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
                specEt.setText(prdocutSpecStr);
            }
            if (!TextUtils.isEmpty(prdocutLevelStr)) {
                leveEt.setText(prdocutLevelStr);
            }
            if (!TextUtils.isEmpty(prdocutColorStr)) {
                colorEt.setText(prdocutColorStr);
            }
            if (!TextUtils.isEmpty(prdocutPackingStr)) {
                disptchETt.setText(prdocutPackingStr);
            }
            if (!TextUtils.isEmpty(prdocutTypeStr)) {
                typeEt.setText(prdocutTypeStr);
            }
            if (!TextUtils.isEmpty(prdocutOtherStr)) {
                oterEt.setText(prdocutOtherStr);
            }

            mProductInforDialog.findViewById(R.id.product_confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String mTitle = "";
                    prdocutNameStr = nameEt.getText().toString().trim();
                    prdocutAreaStr = areaEt.getText().toString().trim();
                    prdocutSpecStr = specEt.getText().toString().trim();
                    prdocutLevelStr = leveEt.getText().toString().trim();
                    prdocutColorStr = colorEt.getText().toString().trim();
                    prdocutPackingStr = disptchETt.getText().toString().trim();
                    prdocutTypeStr = typeEt.getText().toString().trim();
                    prdocutOtherStr = oterEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(prdocutNameStr)) {
                        mGoodsBean.setName(prdocutNameStr);
                        mTitle += "" + prdocutNameStr;
                    }
                    if (!TextUtils.isEmpty(prdocutAreaStr)) {
                        mGoodsBean.setProductArea(prdocutAreaStr);
                        mTitle += prdocutAreaStr;
                    }
                    if (!TextUtils.isEmpty(prdocutSpecStr)) {
                        mGoodsBean.setSpecification(prdocutSpecStr);
                        mTitle += prdocutSpecStr;
                    }
                    if (!TextUtils.isEmpty(prdocutLevelStr)) {
                        mGoodsBean.setGrade(prdocutLevelStr);
                        mTitle += prdocutLevelStr;
                    }
                    mGoodsBean.setColour(prdocutColorStr);
                    mGoodsBean.setPacking(prdocutPackingStr);
                    mGoodsBean.setVarieties(prdocutTypeStr);
                    mGoodsBean.setRests(prdocutOtherStr);
                    String str;
                    if (!TextUtils.isEmpty(prdocutOtherStr)) {
                        str = mTitle + prdocutColorStr + prdocutPackingStr + prdocutTypeStr + "(" + prdocutOtherStr + ")";
                    } else
                        str = mTitle + prdocutColorStr + prdocutPackingStr + prdocutTypeStr;

                    // The view is updated only when the summary actually changed.
                    if (!str.equals(mProductInfor)) {
                        mProductInfor = str;
                        saleDescribeTv.setText(mProductInfor);
                    }
                    mProductInforDialog.dismiss();
                }
            });
        }
        mProductInforDialog.show();
    }

    private boolean isVideo;
    private ArrayList<LocalMedia> mVideoMediaList, imgMedias;
    private boolean haveVideo;

    /**
     * Opens the gallery for video or images depending on isVideo. A limit of 1 selects single mode
     * and anything higher multiple. The current list of that kind is passed as the preselection,
     * and the result comes back to onActivityResult under request code 188.
     */
    private void selectVideoImg(int maxSelectNum) {
        PictureSelector.create(this)
                .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .isWeChatStyle(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(isVideo ? 0 : 1)
                .imageSpanCount(4)
                .setPictureStyle(ViewUtils.getWeChatStyle())
                .setPictureCropStyle(ViewUtils.getCropParameterStyle())
                .selectionMode(maxSelectNum == 1 ? 1 : 2)
                .selectionMedia(isVideo ? mVideoMediaList : imgMedias)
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

    /**
     * Ignores non-OK results. A REQUEST_CODE_FOR_RESULT reply is passed straight on as this
     * screen's result. A picker reply replaces the video or image list and rebuilds mMediaList and
     * the banner.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_FOR_RESULT) {
            setResult(RESULT_OK, data);
            finish();
            return;
        }

        if (requestCode == 188) {
            haveVideo = false;
            ArrayList<LocalMedia> result = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
            // In edit mode the pick is diffed first, recording which media need uploading and
            // which keep their existing URLs.
            if (isEditable) {
                onCheckDiff(result);
            }
            if (isVideo) {
                mVideoMediaList = result;
                // An empty video pick returns here, leaving mMediaList and the banner as they were
                // and haveVideo false.
                if (mVideoMediaList.size() == 0) {
                    return;
                }
                haveVideo = true;
            } else {
                imgMedias = result;
            }
            if (isVideo) {
                ProductVideoPicBean mVideoData = new ProductVideoPicBean();
                mVideoData.setPicType("2");
                mVideoData.setUrl(XUtils.getPath(mVideoMediaList.get(0)));
                // Drops the previous video entry, if any, then inserts the new video at index 0 so
                // that it leads the banner.
                for (int i = 0; i < mMediaList.size(); i++) {
                    if ("2".equals(mMediaList.get(i).getPicType())) {
                        mMediaList.remove(i);
                        break;
                    }
                }
                mMediaList.add(0, mVideoData);
            } else {
                // Walks backwards so that removing an image does not shift the next unvisited
                // entry. Example: with [video, img, img], indexes 2 and then 1 are removed,
                // leaving [video].
                for (int i = mMediaList.size() - 1; i >= 0; i--) {
                    if ("1".equals(mMediaList.get(i).getPicType())) {
                        mMediaList.remove(i);
                    }
                }
                for (int i = 0; i < result.size(); i++) {
                    ProductVideoPicBean imgData = new ProductVideoPicBean();
                    imgData.setPicType("1");
                    imgData.setUrl(XUtils.getPath(result.get(i)));
                    mMediaList.add(imgData);
                }
            }
            if (mMediaList.size() != 0) {
                tvActivityProductIndex.setVisibility(View.VISIBLE);
                tvActivityProductIndex.setText(String.format(getString(R.string.d_e_d), 1, mMediaList.size()));
                for (int i = 0; i < mMediaList.size(); i++) {
                    // haveVideo is true only when the video sits at index 0, which is where the
                    // page listener expects it.
                    if ("2".equals(mMediaList.get(i).getPicType()) && i == 0) {
                        haveVideo = true;
                        break;
                    }
                }

                banner.setPages(new CBViewHolderCreator<ProductUrlBannerHolder>() {
                    @Override
                    public ProductUrlBannerHolder createHolder() {
                        return new ProductUrlBannerHolder(SubmitGoodsDetailActivity.this);
                    }
                }, mMediaList);
            } else {
                // With nothing left to show, the page counter is hidden.
                tvActivityProductIndex.setVisibility(View.GONE);
            }
        }
    }

    /*
    对比新的图片和旧的图片是否有差异
     */
    private ArrayList<LocalMedia> mUploadImageList = new ArrayList<>();
    /**
     * mUploadImageList holds picked images that still need uploading, mChangeVideo holds a newly
     * picked video path, and mNoChangeImages holds existing path/URL pairs whose images were
     * picked again.
     */
    private ArrayList<String> mChangeVideo = new ArrayList<>();
    private ArrayList<PathUrlMap> mNoChangeImages = new ArrayList<>();

    /**
     * Edit-mode diff of a picker result, dispatched by the isVideo flag that selectDialog set.
     */
    private void onCheckDiff(ArrayList<LocalMedia> result) {
        if (isVideo) {
            onCheckVideoDiff(result);
        } else {
            onCheckImagsDiff(result);
        }
    }

    /**
     * Matches each picked image's path against the bean's path/URL pairs. Matches go to
     * mNoChangeImages, and the rest stay in mUploadImageList. Example: pairs for p1 and p2 with
     * picks p2 and p3 give upload [p3] and unchanged [p2]. An empty pick returns early and keeps
     * both lists from before.
     */
    private void onCheckImagsDiff(ArrayList<LocalMedia> result) {
        if (result.size() == 0) {
            return;
        }
        mNoChangeImages.clear();
        List<PathUrlMap> pathUrlBeans = mGoodsBean.getMapList();

        mUploadImageList.clear();
        mUploadImageList.addAll(result);
        for (PathUrlMap bean : pathUrlBeans) {
            for (LocalMedia uriPath : result) {
                String path = XUtils.getPath(uriPath);
                if (TextUtils.equals(bean.getLocalPath(), path)) {
                    mUploadImageList.remove(uriPath);
                    mNoChangeImages.add(bean);
                }
            }
        }
    }

    /**
     * An empty pick clears the bean's video URL. Otherwise the new path is recorded when there was
     * no old video or the path differs from mOldVideoLocalPath.
     */
    private void onCheckVideoDiff(ArrayList<LocalMedia> result) {
        if (result.size() == 0) {
            mGoodsBean.setVideoUrl("");
        } else {
            mChangeVideo.clear();
            String path = XUtils.getPath(result.get(0));
            if (TextUtils.isEmpty(mOldVideoLocalPath) || !TextUtils.equals(mOldVideoLocalPath, path)) {
                mChangeVideo.add(path);
            }
        }
    }

    /**
     * Each radio change is kept in the dialog until confirm, which treats any value other than "1"
     * as orderable and writes it to ifOrder as "0".
     */
    private void productType() {
        Dialog dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_product_type);
        RadioGroup radioGroup = dialog.findViewById(R.id.rg_dialog);
        // A one-element array lets the radio and confirm listeners share and change the pending
        // value.
        String[] ifOrder = {mGoodsBean.getIfOrder()};
        if (!TextUtils.isEmpty(mGoodsBean.getIfOrder())) {
            // Preselects the radio that matches the bean: "0" checks the first button and any
            // other non-empty value the second.
            radioGroup.check(TextUtils.equals("0", mGoodsBean.getIfOrder()) ? R.id.rb_dialog_1 : R.id.rb_dialog_2);
        }
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(view -> {
            boolean equals2 = !TextUtils.equals(ifOrder[0], "1");// 是否可下单
            tvProductType.setText(equals2 ? "可下单" : "可关注");
            mGoodsBean.setIfOrder(equals2 ? "0" : "1");
            mArrivalLay.setVisibility(equals2 ? View.GONE : View.VISIBLE);
            dialog.dismiss();
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_dialog_1:
                        ifOrder[0] = "0";
                        break;
                    case R.id.rb_dialog_2:
                        ifOrder[0] = "1";
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(view -> dialog.dismiss());
    }

    private String mCurUnit = "";

    /**
     * Quantity dialog with a unit wheel. mCurUnit resets to the first unit each time the dialog
     * opens and follows the wheel's selection. Confirm rejects empty or zero input; otherwise it
     * stores the yield and sets the bean's unit code to 7 for the first wheel item or 1 for the
     * second.
     */
    private void inputNum() {
        Dialog dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_product_num_input);
        EditText et = dialog.findViewById(R.id.et_dialog_product_num);

        et.addTextChangedListener(new NumberTextChangeListener(0));
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: "5." becomes the yield "5.0" below, and "0" shows the non-zero toast.
                String mNum = et.getText().toString();
                if (TextUtils.isEmpty(mNum) || Double.parseDouble(mNum) == 0) {
                    ToastUtils.showShort(R.string.please_input_no_zero_num);
                } else {
                    tvProductNumUnit.setText(mCurUnit);
                    // 以小数点结尾时补一个 0
                    mGoodsBean.setYield(mNum.charAt(mNum.length() - 1) == '.' ? mNum + "0" : mNum);
                    tvProductNum.setText(mGoodsBean.getYield());
                    if ("件".equals(mCurUnit)) {
                        mGoodsBean.setUnit(7);
                    } else if ("斤".equals(mCurUnit)) {
                        mGoodsBean.setUnit(1);
                    }
                    dialog.dismiss();
                }
            }
        });
        final List<String> units = new ArrayList<>();
        units.add("件");
        units.add("斤");

        mCurUnit = units.get(0);
        WheelView wheelView = dialog.findViewById(R.id.wheelview);

        wheelView.setOffset(1);
        wheelView.setItems(units);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                KLog.d("selectedIndex: " + selectedIndex + ", item: " + item);
                mCurUnit = item;
            }
        });
    }

    /**
     * Splits the comma-separated upload URLs, and a single URL becomes a one-element array. Edit
     * mode pairs URLs through the diff lists, with urls[0] taken as the video when one changed.
     * New entries pair them through mMediaList. The bean is then returned. An empty URL string
     * does nothing and the screen stays open.
     */
    private void postImage(String json) {
        PostImgVideoBean mVideoImgsBean = jsonToBean(json, PostImgVideoBean.class);
        if (!TextUtils.isEmpty(mVideoImgsBean.getImgUrls())) {
            String urls = mVideoImgsBean.getImgUrls();
            String[] splitImgUrls;
            if (urls.contains(",")) {
                splitImgUrls = mVideoImgsBean.getImgUrls().split(",");
            } else {
                splitImgUrls = new String[]{urls};
            }
            if (isEditable) {
                if (mChangeVideo.size() > 0) {
                    mGoodsBean.setVideoUrl(splitImgUrls[0]);
                    saveImgUrl(splitImgUrls, true);
                } else {
                    saveImgUrl(splitImgUrls, false);
                }
            } else {
                StringBuilder sb = new StringBuilder();
                if (mVideoMediaList != null) {
                    // For a new entry with a video list, the URLs are ordered video first, then
                    // images. Example: "v,i1,i2" gives videoUrl v and cover i1; "v" alone gives
                    // no cover.
                    sb.append(splitImgUrls[0]).append(",");
                    mGoodsBean.setVideoUrl(splitImgUrls[0]);
                    if (splitImgUrls.length > 1) {
                        mGoodsBean.setGoodsPicUrl(splitImgUrls[1]);
                    }
                    // Pairing starts at index 1 because the video occupies both mMediaList[0] and
                    // urls[0].
                    saveImgUrl(splitImgUrls, 1);
                } else {
                    // Without a video list, the first URL is the cover and pairing starts at index
                    // 0.
                    mGoodsBean.setGoodsPicUrl(splitImgUrls[0]);
                    saveImgUrl(splitImgUrls, 0);
                }

                int i = mVideoMediaList != null ? 1 : 0;
                for (; i < splitImgUrls.length; i++) {
                    sb.append(splitImgUrls[i]);
                    if (i + 1 != splitImgUrls.length)
                        sb.append(",");
                }
            }
            doFinish();
        }
    }


    /**
     * Edit mode rebuilds the map list from scratch: newly uploaded images first, then the
     * unchanged ones. The first entry becomes the cover picture. mUploadImageList[i] pairs with
     * urls[i], or with urls[i + 1] when a new video took urls[0]. Indexes past the end of urls are
     * skipped.
     */
    private void saveImgUrl(String[] urls, boolean isChangeVideo) {
        /* urls[0]为视频url */
        int first = isChangeVideo ? 1 : 0;
        List<PathUrlMap> savePathUrlBeans = mGoodsBean.getMapList();
        savePathUrlBeans.clear();
        for (int i = 0; i < mUploadImageList.size(); i++) {
            // Example: 3 uploads, urls of length 3 and first 1 give urls[1] and urls[2] for the
            // first two, and the third is skipped.
            if (!(urls.length > i + first)) {
                continue;
            }
            String path = XUtils.getPath(mUploadImageList.get(i));
            PathUrlMap bean = new PathUrlMap();
            bean.setUrl(urls[i + first]);
            bean.setLocalPath(path);
            savePathUrlBeans.add(bean);
        }
        // Unchanged pairs follow the new ones, so a newly uploaded image, when there is one,
        // supplies the cover below.
        savePathUrlBeans.addAll(mNoChangeImages);
        if (savePathUrlBeans.size() > 0) {
            mGoodsBean.setGoodsPicUrl(savePathUrlBeans.get(0).getUrl());
        }
    }

    /**
     * Appends a pair for each mMediaList entry from minPosition on, matching entry i with URL i
     * and skipping entries past the end of the URLs. Unlike the edit-mode overload, it keeps
     * existing pairs. Example: [video, a, b] with urls [v, x, y] and minPosition 1 adds a→x and
     * b→y.
     */
    private void saveImgUrl(String[] splitImgUrls, int minPosition) {
        List<PathUrlMap> savePathUrlBeans = mGoodsBean.getMapList();

        /* splitImgUrls[0]为视频url */
        for (int i = minPosition; i < mMediaList.size(); i++) {
            ProductVideoPicBean data = mMediaList.get(i);
            if (!(splitImgUrls.length > i)) {
                continue;
            }
            PathUrlMap bean = new PathUrlMap();
            bean.setLocalPath(data.getUrl());
            bean.setUrl(splitImgUrls[i]);
            savePathUrlBeans.add(bean);
        }
    }

    /**
     * Copies the video list into the bean when there is one, then returns the bean under "data",
     * the same key the edit newIntent uses, so the caller can reopen the screen with the result.
     */
    private void doFinish() {
        Intent intent = new Intent();
        if (mVideoMediaList != null) {
            mGoodsBean.setVideoList(mVideoMediaList);
        }
        intent.putExtra("data", mGoodsBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Opens the sort browser at root level "1", sized to full width and 19/20 of the screen height
     * (for example, 1900 of 2000 pixels). Tapping an item adds it to the breadcrumb and requests
     * its children, and tapping a breadcrumb reloads that level. onSafeSuccess decides whether a
     * tapped item is a leaf.
     */
    private void selList() {
        listAdapter = new MaSelectSortListAdapter();
        doHttpDeal(new MaProductSortsApi("1"));
        dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_sorts_list);
        final WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.x = 0;
        attributes.y = -20;
        attributes.width = ScreenUtils.getScreenWidth();
        attributes.height = ScreenUtils.getScreenHeight() * 19 / 20;
        dialog.getWindow().setAttributes(attributes);


        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        final TextView tvDialogSelectTips = dialog.findViewById(R.id.tv_dialog_select_tips);
        RecyclerView mRecyclerView = dialog.findViewById(R.id.rv_dialog_list);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mRecyclerView.setLayoutParams(layoutParams);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        final SelectItemsLayout selectItemLayout = dialog.findViewById(R.id.selectItemsLayout);
        selectItemLayout.init("1", new SelectItemsLayout.OnClickListener() {
            @Override
            public void onClick(SelectItemsLayout.SelectAdapter adapter, SelectItemsLayout.Bean item, int position) {
                doHttpDeal(new MaProductSortsApi(item.getId()));
                tvDialogSelectTips.setText(item.getHint());
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    tempCheckSortBean = (MaProductSortBean) listAdapter.getData().get(position);
                    selectItemLayout.addData(tempCheckSortBean.getId(), tempCheckSortBean.getName());
                    doHttpDeal(new MaProductSortsApi(tempCheckSortBean.getId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The video player pauses and resumes with the screen, and onDestroy releases all its players.
     */
    @Override
    protected void onPause() {
        super.onPause();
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
     * When the player is in full screen, the first back press leaves full screen instead of
     * closing the screen.
     */
    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
}
