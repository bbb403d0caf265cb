/*
 * Collects the listing details for one product batch and submits them in two requests. The batch
 * arrives through the Intent, and a single shared MaSalePutAwayApi collects every field the screen
 * produces: checkboxes, the unit field, the quantity, type, sort and info dialogs, and the price
 * dialog. Submitting checks the fields and first uploads the chosen video and images. The
 * "producBatch/addImgInfo" response then copies the returned URLs into the api, checks the fields
 * again and sends the api itself. onSafeSuccess routes each response by its URL, so the sort,
 * code, upload and save steps advance only as their responses arrive.
 */
package com.brisario.app.ui.manager.activity;

import android.app.Activity;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.SelectorPictureActivity;
import com.brisario.app.http.PostApi.Ma.MaPostImgApi;
import com.brisario.app.http.PostApi.Ma.MaProductCodeBuildApi;
import com.brisario.app.http.PostApi.Ma.MaProductSortsApi;
import com.brisario.app.http.PostApi.Ma.MaSalePutAwayApi;
import com.brisario.app.model.ApplyPutAwayListBean;
import com.brisario.app.model.ma.MaProductCodeBuildBean;
import com.brisario.app.model.ma.MaProductSortBean;
import com.brisario.app.model.ma.PostImgVideoBean;
import com.brisario.app.ui.client.adapter.MaSelectSortListAdapter;
import com.brisario.app.utils.PriceUtils;
import com.brisario.app.utils.XUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.view.WheelView;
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

//上架
public class MaSalePutAwayActivity extends SelectorPictureActivity {
    @BindView(R.id.tv_product_code)
    TextView tvProductCode;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.cb_top)
    CheckBox mTopCb;
    @BindView(R.id.cb_vip)
    CheckBox mVipCb;
    @BindView(R.id.tv_product_num_unit)
    TextView tvProductNumUnit;
    @BindView(R.id.et_product_describe)
    EditText etProductDescribe;
    @BindView(R.id.et_product_cost_price)
    EditText etProductCostPrice;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    @BindView(R.id.et_product_arrivaltime)
    EditText etProductArrivalTime;
    @BindView(R.id.tv_submit)
    TextView mSubmitTv;
    @BindView(R.id.product_arrivaltime_day_lay)
    RelativeLayout mArrivalLay;
    @BindView(R.id.sale_describe_tv)
    TextView saleDescribeTv;
    @BindView(R.id.et_product_unit)
    EditText etUnit;
    private Dialog dialog;
    /**
     * Request code for the result screen opened after an orderable batch is saved;
     * onActivityResult matches it to pass the OK result and its data back to this screen's caller.
     */
    public static final int REQUEST_CODE_FOR_RESULT = 1;
    private MaSelectSortListAdapter listAdapter;
    /**
     * Shared request object that every listener and dialog writes into; the later upload step
     * reads and sends this same instance.
     */
    private MaSalePutAwayApi api = new MaSalePutAwayApi();
    private ApplyPutAwayListBean bean;
    /**
     * Last sort row tapped in the sort dialog; the "producBatch/qryMainDirInfo" handler reads it
     * when the response shows that row has no children.
     */
    private MaProductSortBean tempCheckSortBean;
    /**
     * Joined text from the product info dialog; submit and postImage both refuse to continue while
     * it is empty.
     */
    private String mProductInfor;
    /**
     * These strings keep the last values confirmed in the info dialog; the name starts as the
     * batch's commodity name from initData until the dialog overwrites it.
     */
    private String prdocutNameStr;
    private String prdocutAreaStr;
    private String prdocutSpecStr;
    private String prdocutLevelStr;
    private String prdocutColorStr;
    private String prdocutPackingStr;
    private String prdocutTypeStr;
    private String prdocutOtherStr;

    /**
     * Puts the batch under the "data" key; initView reads it back from that key, so this screen
     * expects to be started through this method.
     */
    public static Intent newIntent(ApplyPutAwayListBean bean) {
        return new Intent(App.getContext(), MaSalePutAwayActivity.class).putExtra("data", bean);
    }

    protected void initView() {
        initTitle("申请上架");
        // Every later step dereferences bean, starting with initData, so it depends on the extra
        // being present.
        bean = (ApplyPutAwayListBean) getIntent().getSerializableExtra("data");
        etProductArrivalTime.addTextChangedListener(new EtChEnSymbolNumberListener());
        etProductDescribe.addTextChangedListener(new EtChEnSymbolNumberListener());
        etProductCostPrice.addTextChangedListener(new EtChEnSymbolNumberListener());
    }


    protected void initData() {
        // Seeds the request with the batch's id, code and commodity, so a batch with no new sort
        // chosen still carries these values.
        api.setId(bean.getId());
        api.setCode(bean.getCode());
        //设置农产品名称和代码
        api.setCommodityCode(bean.getCommodityCode());
        api.setCommodityName(bean.getCommodityName());
        prdocutNameStr = bean.getCommodityName();

        // Only the hint is set here; the text is filled in when the info dialog is confirmed.
        saleDescribeTv.setHint("土豆/洋葱/生姜/大蒜等");
        tvProductCode.setText(bean.getCode());
    }

    protected void initEvent() {
        mTopCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is stored as 1 when checked and 0 when unchecked; this matches the 1/0
                // form the submit checks use for ifOrder.
                api.setIfStick(isChecked ? 1 : 0);
            }
        });

        mVipCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same 1/0 mapping as the top checkbox, written to the preferential flag.
                api.setIfPreferential(isChecked ? 1 : 0);
            }
        });
        etUnit.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // A value of zero or below clears the field and leaves the api unit weight
                // unchanged. setText("") calls this listener again with empty text, and
                // parseDouble then throws; the empty catch absorbs that and any other unparsable
                // text, such as a lone ".".
                try {
                    if (Double.parseDouble(s.toString()) <= 0) {
                        ToastUtils.showShort(R.string.please_input_product_unit);
                        etUnit.setText("");
                    } else {
                        api.setUnitWeight(etUnit.getText().toString());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @OnClick({R.id.lay_product_num, R.id.lay_product_type, R.id.tv_product_video_img, R.id.tv_sort,
            R.id.tv_submit, R.id.lay_product_price, R.id.sale_describe_tv})
    public void onViewClicked(View view) {
        // Repeated taps that come too close together are dropped here, so one tap cannot open two
        // dialogs or start two uploads.
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.lay_product_num://数量
                inputNum();
                break;
            case R.id.lay_product_type://类型
                productType();
                break;
            case R.id.tv_product_video_img:
                selectDialog();
                break;
            case R.id.tv_sort:
                selList();
                break;
            case R.id.lay_product_price:
                // The price dialog gets the shared api and the price TextView, so the price mode
                // ends up on the same request that PriceUtils.isValid checks later.
                PriceUtils.getInstance().showPriceModeDialog(api, tvProductPrice, this);
                break;
            case R.id.sale_describe_tv:
                showProductInforDialog();
                break;
            case R.id.tv_submit:
                String costPrice = etProductCostPrice.getText().toString();
                String arrivalTime = etProductArrivalTime.getText().toString();
                String unit = etUnit.getText().toString();
                // An empty or unparsable unit counts as 0, so it fails the "greater than zero" check.
                double unitValue = TextUtils.isEmpty(unit) ? 0 : StringUtil.toDouble(unit);
                // If the price settings fail PriceUtils.isValid, submit returns early, before any
                // other field is checked.
                if (!PriceUtils.isValid(api)) {
                    return;
                }
                // The checks run in a fixed order and only the first failing one shows its
                // message. For example, with features filled in but the unit "0", the unit message
                // appears and the quantity is never checked.
                if (TextUtils.isEmpty(mProductInfor)) {
                    ToastUtils.showShort(R.string.please_input_featrues);
                } else if (unitValue <= 0) {
                    ToastUtils.showShort(R.string.please_input_product_unit);
                } else if (TextUtils.isEmpty(api.getCommodityName())) {
                    ToastUtils.showShort(R.string.please_input_product_sort);
                } else if (TextUtils.isEmpty(api.getYield())) {
                    ToastUtils.showShort(R.string.please_input_no_zero_num);
                } else if (TextUtils.isEmpty(costPrice) || Double.parseDouble(costPrice) == 0) {
                    ToastUtils.showShort(R.string.cost_price_no_zero);
                } else if (api.getIfOrder() == 1 && TextUtils.isEmpty(arrivalTime)) {
                    ToastUtils.showShort(R.string.please_input_product_arrival_time);
                } else {
                    if (!haveVideo) {
                        ToastUtils.showShort("必须选择一个视频哦");
                        return;
                    }
                    // At least two entries are required in videoPicList once a video is present;
                    // postImage later reads index 0 as the video and index 1 as the goods picture.
                    if (videoPicList.size() < 2) {
                        ToastUtils.showShort(R.string.img_min_one);
                        return;
                    }

                    MaPostImgApi postImgApi = new MaPostImgApi();
                    // Each selected entry becomes one multipart part, in list order; postImage
                    // reads the returned URLs by position.
                    for (int i = 0; i < videoPicList.size(); i++) {
                        postImgApi.addPart(XUtils.getMultipart(videoPicList.get(i).getUrl()));
                    }
                    // Submit ends at the upload; the batch itself is only sent from postImage once
                    // the "producBatch/addImgInfo" response arrives.
                    doHttpDeal(postImgApi);
                }
                break;
        }
    }


    @Override
    public void onSafeSuccess(String url, String json) {
        super.onSafeSuccess(url, json);
        switch (url) {
            case "producBatch/qryProductBatchCode":
                MaProductCodeBuildBean bean = jsonToBean(json, MaProductCodeBuildBean.class);
                // The generated code replaces the one seeded from the batch in initData, both on
                // screen and in the request.
                tvProductCode.setText(bean.getCode());
                api.setCode(bean.getCode());
                break;
            case "producBatch/addImgInfo":
                postImage(json);
                break;
            case "producBatch/saveProducBatch":
                // A type index of 0 is "可下单". That type opens the result screen and waits for its
                // OK, which onActivityResult forwards; the other type shows a toast and closes
                // here.
                if (api.getIfOrder() == 0) {
                    //可下单，选这个
                    startActivityForResult(MaProductPutAwayResultActivity.newIntent(), REQUEST_CODE_FOR_RESULT);
                } else {
                    ToastUtils.showShort("提交成功");
                    finish();
                }
                break;
            case "producBatch/qryMainDirInfo":
                // Each sort request returns the children of one node. A non-empty list replaces
                // the rows in the dialog so the user can go one level deeper.
                ArrayList<MaProductSortBean> sortBeans = jsonToList(json, MaProductSortBean.class).getData();
                if (sortBeans.size() == 0) {
                    // An empty child list means the tapped sort is a leaf. The code request then
                    // uses only the ASCII letters of its code, so "AB-12c" is sent as "ABc".
                    String productCode = tempCheckSortBean.getCode().replaceAll("[^a-zA-Z]", "")   //替换非 a-zA-Z 为空
                            .replaceAll("[\\s*|\t|\r|\n]", "");    //替换空格和空, \t, \n， \r
                    doHttpDeal(new MaProductCodeBuildApi(productCode));
                    // Shows code and name together; for example, code "A01" and name "Ginger"
                    // display as "A01/Ginger".
                    tvSort.setText(tempCheckSortBean.getCode() + "/" + tempCheckSortBean.getName());
                    // At a leaf, the commodity code and name come from the tapped sort.
                    api.setCommodityCode(tempCheckSortBean.getCode());
                    api.setCommodityName(tempCheckSortBean.getName());
                    // dialog holds the most recent sort dialog created by selList, so this closes
                    // the one that is open now.
                    dialog.dismiss();
                } else {
                    listAdapter.setNewData(sortBeans);
                }
                break;
            case "orderWarehouseRecord/saleSubmitApply":
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    // 提交商品详情
    private void showProductInforDialog() {
        // The dialog is built once and reused, so its fields keep the text from the previous
        // opening and the confirm listener is attached only once.
        if (mProductInforDialog == null) {
            mProductInforDialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_input_product_infor);
            final EditText nameEt = (EditText) mProductInforDialog.findViewById(R.id.product_name_et);
            final EditText areaEt = (EditText) mProductInforDialog.findViewById(R.id.product_area_et);
            final EditText specEt = (EditText) mProductInforDialog.findViewById(R.id.product_spec_et);
            final EditText levelEt = (EditText) mProductInforDialog.findViewById(R.id.product_level_et);
            final EditText colorEt = (EditText) mProductInforDialog.findViewById(R.id.product_color_et);
            final EditText packingEt = (EditText) mProductInforDialog.findViewById(R.id.product_packing_et);
            final EditText typeEt = (EditText) mProductInforDialog.findViewById(R.id.product_type_et);
            final EditText otherEt = (EditText) mProductInforDialog.findViewById(R.id.product_other_et);
            mProductInforDialog.findViewById(R.id.iv_dialog_cancel)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mProductInforDialog.dismiss();
                        }
                    });
            mProductInforDialog.findViewById(R.id.product_confirm_tv)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            prdocutNameStr = nameEt.getText().toString().trim();
                            prdocutAreaStr = areaEt.getText().toString().trim();
                            prdocutSpecStr = specEt.getText().toString().trim();
                            prdocutLevelStr = levelEt.getText().toString().trim();
                            prdocutColorStr = colorEt.getText().toString().trim();
                            prdocutPackingStr = packingEt.getText().toString().trim();
                            prdocutTypeStr = typeEt.getText().toString().trim();
                            prdocutOtherStr = otherEt.getText().toString().trim();
                            // Filled fields are concatenated with no separator, so name "Ginger"
                            // plus area "North" with the rest empty gives "GingerNorth".
                            String info = "";
                            if (!TextUtils.isEmpty(prdocutNameStr)) {
                                api.setName(prdocutNameStr);
                                info += prdocutNameStr;
                            }
                            if (!TextUtils.isEmpty(prdocutAreaStr)) {
                                api.setProductArea(prdocutAreaStr);
                                info += prdocutAreaStr;
                            }

                            if (!TextUtils.isEmpty(prdocutSpecStr)) {
                                api.setSpecification(prdocutSpecStr);
                                info += prdocutSpecStr;
                            }
                            if (!TextUtils.isEmpty(prdocutLevelStr)) {
                                api.setGrade(prdocutLevelStr);
                                info += prdocutLevelStr;
                            }
                            // Colour, packing and variety are written even when empty, unlike
                            // name, area, specification and grade, which keep their earlier api
                            // values when left blank.
                            api.setColour(prdocutColorStr);
                            api.setPacking(prdocutPackingStr);
                            api.setVarieties(prdocutTypeStr);
                            if (!TextUtils.isEmpty(prdocutOtherStr)) {
                                // The extra note is wrapped in brackets, so "fresh" is stored and
                                // shown as "(fresh)"; an empty note stays empty and adds nothing
                                // to info.
                                prdocutOtherStr = "(" + prdocutOtherStr + ")";
                                api.setRests(prdocutOtherStr);
                            }
                            info += prdocutColorStr + prdocutPackingStr + prdocutTypeStr + prdocutOtherStr;
                            // The label is rewritten only when the joined text differs from the
                            // last confirmed text.
                            if (!info.equals(mProductInfor)) {
                                mProductInfor = info;
                                saleDescribeTv.setText(mProductInfor);
                            }
                            mProductInforDialog.dismiss();
                        }
                    });
        }
        mProductInforDialog.show();
    }

    /**
     * Lazily built by showProductInforDialog and kept for the life of the activity.
     */
    Dialog mProductInforDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled; a cancelled result screen leaves this screen open so the
        // user can submit again.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_FOR_RESULT:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }

    private void productType() {
        // A new dialog is built on each tap, so the radio group starts in its layout default
        // rather than the last choice.
        final Dialog dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_product_type);
        RadioGroup rgDialog = dialog.findViewById(R.id.rg_dialog);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position of the first checked radio button becomes ifOrder, so the child
                // order in the layout sets the type codes. If nothing is checked, the dialog just
                // closes and nothing changes.
                for (int i = 0; i < rgDialog.getChildCount(); i++) {
                    if (((RadioButton) rgDialog.getChildAt(i)).isChecked()) {
                        api.setIfOrder(i);
                        tvProductType.setText(i == 0 ? "可下单" : "可关注");
                        mSubmitTv.setText(i == 0 ? "提交上架审核" : "确认上架商品为可关注");
                        // The arrival-time row is shown only for index 1, the same type that
                        // submit and postImage require an arrival time for.
                        mArrivalLay.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
                        break;
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Unit picked on the wheel in the quantity dialog; the confirm button reads it.
     */
    private String mCurUnit = "";

    private void inputNum() {
        final Dialog dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_product_num_input);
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
                // An empty quantity or one that parses to zero, such as "0.", is rejected and the
                // dialog stays open.
                if (TextUtils.isEmpty(num) || Double.parseDouble(num) == 0) {
                    ToastUtils.showShort(R.string.please_input_no_zero_num);
                } else {
                    tvProductNumUnit.setText(mCurUnit);
                    // A trailing dot gets a zero appended, so "12." is stored and shown as "12.0".
                    api.setYield(num.charAt(num.length() - 1) == '.' ? num + "0" : num);
                    tvProductNum.setText(api.getYield());
                    // "件" maps to unit 7 and "斤" to unit 1; any other text leaves the earlier api
                    // unit unchanged.
                    if ("件".equals(mCurUnit)) {
                        api.setUnit(7);
                    } else if ("斤".equals(mCurUnit)) {
                        api.setUnit(1);
                    }
                    dialog.dismiss();
                }
            }
        });

        List<String> list = new ArrayList<>();
        list.add("件");
        list.add("斤");
        // Each opening resets the unit to the first wheel item, so confirming without scrolling
        // always uses "件".
        mCurUnit = list.get(0);
        WheelView wheelView = (WheelView) dialog.findViewById(R.id.wheelview);
        wheelView.setOffset(1);
        wheelView.setItems(list);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                KLog.d("selectedIndex: " + selectedIndex + ", item: " + item);
                mCurUnit = item;
            }
        });
    }

    //图片视频上传成功回调
    private void postImage(String json) {
        PostImgVideoBean bean = jsonToBean(json, PostImgVideoBean.class);
        // An empty URL string ends the flow with no message and nothing is saved.
        if (TextUtils.isEmpty(bean.getImgUrls())) {
            return;
        }
        String[] pics;
        String picUrls = bean.getImgUrls();
        // A single URL with no comma becomes a one-element array, so the indexing below works for
        // both cases.
        if (picUrls.contains(",")) {
            pics = picUrls.split(",");
        } else {
            pics = new String[]{picUrls};
        }
        List<String> picList = Arrays.asList(pics);
        // With a video, the first URL is the video and the rest are pictures. For "v,a,b" the
        // video is v, the goods picture is a, and the picture list is [a, b]. Without a video, the
        // first URL is the goods picture and all URLs form the list.
        if (videoMedia != null) {
            api.setVideoUrl(pics[0]);
            api.setGoodsPicUrl(pics[1]);
            List<String> picLists = new ArrayList<>();
            for (int i = 1; i < picList.size(); i++) {
                picLists.add(picList.get(i));
            }
            api.setUrls(picLists);
        } else {
            api.setGoodsPicUrl(pics[0]);
            api.setUrls(picList);
        }
        String costPrice = etProductCostPrice.getText().toString();
        String arrivalTime = etProductArrivalTime.getText().toString();
        // Repeats the submit checks, except the unit check, against the current state before the
        // batch is sent.
        if (!PriceUtils.isValid(api)) {
            return;
        }
        if (TextUtils.isEmpty(mProductInfor)) {
            ToastUtils.showShort(R.string.please_input_featrues);
        } else if (TextUtils.isEmpty(api.getCommodityName())) {
            ToastUtils.showShort(R.string.please_input_product_sort);
        } else if (TextUtils.isEmpty(api.getYield())) {
            ToastUtils.showShort(R.string.please_input_no_zero_num);
        } else if (TextUtils.isEmpty(costPrice) || Double.parseDouble(costPrice) == 0) {
            ToastUtils.showShort(R.string.cost_price_no_zero);
        } else if (api.getIfOrder() == 1 && TextUtils.isEmpty(arrivalTime)) {
            ToastUtils.showShort(R.string.please_input_product_arrival_time);
        } else {
            // The text fields are copied into the api only after every check passes, so a failed
            // check leaves these fields unchanged.
            api.setFeatures(mProductInfor);
            api.setSalesDesc(etProductDescribe.getText().toString().trim());
            api.setCostPrice(costPrice);
            api.setArrivalTime(arrivalTime);
            doHttpDeal(api);
        }
    }

    private void selList() {
        // A fresh adapter and dialog are made on each opening, so browsing always restarts from
        // the top level requested with id "1".
        listAdapter = new MaSelectSortListAdapter();
        doHttpDeal(new MaProductSortsApi("1"));
        dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_sorts_list);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.x = 0;
        params.y = -20;
        params.width = ScreenUtils.getScreenWidth();
        // The dialog spans the full screen width and 19/20 of the height; on a 2000-pixel-high
        // screen that is 1900 pixels.
        params.height = ScreenUtils.getScreenHeight() * 19 / 20;
        dialog.getWindow().setAttributes(params);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final TextView tvDialogSelectTips = dialog.findViewById(R.id.tv_dialog_select_tips);
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_dialog_list);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);
        final SelectItemsLayout selectItemLayout = dialog.findViewById(R.id.selectItemsLayout);
        // Tapping a breadcrumb reloads the children of that level and shows its hint; the response
        // replaces the list through the "producBatch/qryMainDirInfo" handler.
        selectItemLayout.init("1", new SelectItemsLayout.OnClickListener() {
            @Override
            public void onClick(SelectItemsLayout.SelectAdapter adapter, SelectItemsLayout.Bean thisBean, int position) {
                doHttpDeal(new MaProductSortsApi(thisBean.getId()));
                tvDialogSelectTips.setText(thisBean.getHint());
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembers the tapped row for the leaf case, adds it to the breadcrumb trail, and
                // asks for its children.
                tempCheckSortBean = listAdapter.getData().get(position);
                selectItemLayout.addData(tempCheckSortBean.getId(), tempCheckSortBean.getName());
                doHttpDeal(new MaProductSortsApi(tempCheckSortBean.getId()));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The shared GSY video player is paused and resumed with the activity and released when it
        // is destroyed.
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
        // When the video is showing full screen, back first leaves full screen and keeps the
        // activity open; only the next press runs the normal back handling.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    protected int getLayoutId() {
        return R.layout.activity_ma_sale_put_away;
    }
}
