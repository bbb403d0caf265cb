/*
 * Screen where a manager acts on one order's goods in one of three modes: accepting the order,
 * confirming unit prices, or accepting after inspecting the goods. init reads the order and the
 * mode from the intent, keeps only goods with a non-zero count that are not activity items, and
 * fills the fixed fields of the low-price request. initView builds the list adapter from that
 * filtered list and sets the title and button text for the mode. When the adapter reports a
 * change, needLowPriceApply switches the confirm button into approval mode if any row is expanded;
 * the confirm click then either sends the approval request or runs the mode's own validation and
 * submit call. Video uploads go through the picker with request code 188, and the returned URL is
 * written to the row held in mClickPosition.
 */
package com.brisario.app.ui.manager.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.LowPriceSaleApplyApi;
import com.brisario.app.http.PostApi.Ma.MaOrderProductsPriceConfirmApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersWaitSaleMaApi;
import com.brisario.app.http.PostApi.Ma.MaSalePOReceiptApi;
import com.brisario.app.http.PostApi.Ma.SalePostAutoImgApi;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.model.price.ApplyListBean;
import com.brisario.app.model.price.RequestApplyLowPriceBean;
import com.brisario.app.ui.manager.adapter.MaOrderProductsDialogPriceConfirmAdapter;
import com.brisario.app.utils.GlideEngine;
import com.brisario.app.utils.XUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MathUtils;
import com.selnero.lib.utils.StringUtils;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * The order, mode and filtered goods are held for the activity's lifetime. initEvent dereferences
 * mAdapter, so it relies on initView having created the adapter first.
 */
@Deprecated
public class ConfirmOrderPriceActivity extends BaseActivity {


    @BindView(R.id.rv_dialog_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_dialog_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_dialog_ma_order_code)
    TextView tvCode;

    @BindView(R.id.mRadioGroup)
    RadioGroup group;
    @BindView(R.id.mNestedScrollView)
    View mNestedScrollView;

    @BindView(R.id.lay_title)
    View mLayTitle;
    /**
     * Shows newList rather than the full goods list, so every submit method reads only the
     * filtered goods through getData.
     */
    private MaOrderProductsDialogPriceConfirmAdapter mAdapter;

    private MaOrdersManagerBean bean;

    /**
     * Lint-checked set of mode values: type and the newIntent parameter are restricted to
     * CONFIRM_ORDER, WAIT_PRICE and LOOK_ORDER.
     */
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
    @IntDef({CONFIRM_ORDER, WAIT_PRICE, LOOK_ORDER})
    public @interface OrderType {
    }

    /**
     * 确定接单
     */
    public static final int CONFIRM_ORDER = 0;
    /**
     * 等待确定价格
     */
    public static final int WAIT_PRICE = 1;
    /**
     * 看货接单
     */
    public static final int LOOK_ORDER = 2;

    /**
     * The mode chosen by the caller picks the title, the button label and which submit method the
     * confirm button runs; it is also passed to the adapter.
     */
    @OrderType
    private int type;
    /**
     * Label the confirm button returns to when approval mode turns off. WAIT_PRICE keeps this
     * default, and the other two modes overwrite it in initView.
     */
    private String buttonStr = "确定价格";
    // 筛选出来的

    private List<OrderGoodsListBean> newList;

    protected List<LocalMedia> videoMedia;


    /**
     * Row whose video button was tapped last; the upload response is applied to whatever row this
     * holds when the response arrives.
     */
    private int mClickPosition;

    /**
     * Approval request reused across attempts: init fills its fixed status, type and order id, and
     * applyPriceChange attaches the freshly rebuilt applyList before sending.
     */
    private RequestApplyLowPriceBean request = new RequestApplyLowPriceBean();

    /**
     * Packs the order under "data" and the mode under "flag", the same keys init reads back.
     */
    public static Intent newIntent(MaOrdersManagerBean bean, @OrderType int type) {
        return new Intent(App.getContext(), ConfirmOrderPriceActivity.class)
                .putExtra("data", bean)
                .putExtra("flag", type);
    }

    @Override
    protected void init() {
        super.init();
        // bean is dereferenced right below, so the activity requires the "data" extra; a missing
        // "flag" falls back to CONFIRM_ORDER.
        bean = (MaOrdersManagerBean) getIntent().getSerializableExtra("data");
        type = getIntent().getIntExtra("flag", CONFIRM_ORDER);

        // Fixed values sent with every approval request from this screen.
        request.setApplyStatus("1");
        request.setType("2");
        request.setStatus("1");
        request.setOrderId(bean.getId());

        List<OrderGoodsListBean> beans = bean.getOrderGoodsList();
        newList = new ArrayList<>();

        // Keeps goods with a non-zero count that are not activity items; for example, counts 3, 0
        // and 2 with the last flagged as an activity item leave only the first.
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getGoodsNumber() != 0 && !beans.get(i).isActivity()) newList.add(beans.get(i));
        }

    }

    @Override
    protected void initView() {
        // The title defaults to the CONFIRM_ORDER text, so that case needs no assignment below.
        String title = "确定接单";
        switch (type) {
            case CONFIRM_ORDER:
                break;
            case WAIT_PRICE:
                title = "确认单价";
                break;
            case LOOK_ORDER:
                title = "看货接单";
                break;
        }
        initTitle(title);
        setImgRight(R.mipmap.histrocal);


        if (bean != null) {
            mAdapter = new MaOrderProductsDialogPriceConfirmAdapter(newList, type);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            tvCode.setText(bean.getOrderCode());
            // Every adapter change re-checks whether any row is expanded and flips the confirm
            // button between its normal and approval labels.
            mAdapter.setChangedLister(() -> needLowPriceApply());
            switch (type) {
                case CONFIRM_ORDER:
                    buttonStr = "确定接单";
                    tvConfirm.setText(buttonStr);

                    break;
                case WAIT_PRICE:
                    // getTimeSpanByNow with a one-hour unit gives send time minus now in whole
                    // hours, so negating it gives hours elapsed. Sent 20 hours ago gives 20 > 18
                    // and marks the rows overdue; 18 h 59 min truncates to 18 and does not.
                    boolean isOver = -TimeUtils.getTimeSpanByNow(bean.getSendTime(), 60 * 60 * 1000) > 18;
                    mAdapter.setOverTime(isOver);
                    break;
                case LOOK_ORDER:
                    buttonStr = "确定";
                    tvConfirm.setText(buttonStr);
                    break;
            }
        }

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // Row child clicks: the player image opens the row's uploaded video, and the add-label and
        // video buttons open the video picker for that row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderGoodsListBean item = (OrderGoodsListBean) adapter.getData().get(position);
                // Fast repeat taps are dropped before mClickPosition is updated, so a bounced tap
                // does not change the row that a pending upload targets.
                if (CommonUtils.isFastDoubleClick(view)) return;
                mClickPosition = position;
                switch (view.getId()) {
                    case R.id.iv_item_banner_player_img:
                        if (!TextUtils.isEmpty(item.getUploadVideoUrl())) {
                            startActivity(VideoPlayActivity.newIntent(item.getUploadVideoUrl(), ""));
                        }
                        break;
                    case R.id.tv_add_label:
                    case R.id.tv_product_video_img:
                        // The picked video comes back in onActivityResult under request code 188.
                        selectVideoImg(1);
                        break;
                }
            }
        });


    }

    @Override
    public void onSafeSuccess(String api, String data) {
        super.onSafeSuccess(api, data);
        // api is the endpoint path of the finished request. The four submit endpoints share the
        // same close-out: a toast, RxBus event 8, RESULT_OK for the caller, then finish.
        switch (api) {
            case "waitingTakeOrder/editWaitingTakeOrderInfo":
            case "waitingPricing/editOrderGoodsInfoPrice":
            case "orderMinPriceApply/minPriceSaleApply":
            case "deliver/salePlaceOrder":
                ToastUtils.showShort("操作成功");
                RxBus.getDefault().post(new Event(8, ""));
                setResult(RESULT_OK);
                finish();
                break;
            case "orderMinPriceApply/addImgInfo":
                // The upload response is parsed by hand: the URL is read from the top-level "data"
                // string and stored on the row in mClickPosition, and only that row is redrawn.
                JsonElement element = new JsonParser().parse(data);
                if (element != null && element.isJsonObject()) {
                    String uploadImgUrl = element.getAsJsonObject().get("data").getAsString();
                    if (!TextUtils.isEmpty(uploadImgUrl)) {
                        mAdapter.getData().get(mClickPosition).setUploadVideoUrl(uploadImgUrl);
                        mAdapter.notifyItemChanged(mClickPosition);
                    }
                }
                break;
        }
    }

    @OnClick({R.id.iv_dialog_cancel, R.id.tv_dialog_confirm, R.id.tv_product_video_img, R.id.tv_add_label, R.id.iv_item_banner_player_img})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_cancel:
                break;
            case R.id.tv_dialog_confirm:
                // Approval mode takes priority over the order mode whenever needLowPriceApply has
                // found an expanded row.
                if (isPriceApplyLay) {
                    applyPriceChange();
                } else {
                    // WAIT_PRICE submits prices only, so it skips the check. The other modes must
                    // first meet each row's range minimum.
                    if (type != WAIT_PRICE) {
                        if (!checkNumberValid()) return;
                    }
                    switch (type) {
                        case CONFIRM_ORDER:
                            // 判断数量不能全为0
                            confirmOrder();
                            break;
                        case WAIT_PRICE:
                            confirmPrice();
                            break;
                        case LOOK_ORDER:
                            lookGoodPriceOrder();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Stops at the first row with a zero price, zero count or zero weight, showing a toast.
     * Otherwise it sends one map per row, holding id, num, goodsPrice and weight, to
     * MaSalePOReceiptApi together with the order id.
     */
    private void lookGoodPriceOrder() {
        List<OrderGoodsListBean> orderGoodsList = mAdapter.getData();

        List<Map<String, String>> mList_map = new ArrayList<>();
        Map<String, String> mMap;
        for (int i = 0; i < orderGoodsList.size(); i++) {
            OrderGoodsListBean item = orderGoodsList.get(i);

            if (MathUtils.isZero(item.getWaitPrice())) {
                ToastUtils.showShort("价格不能为零");
                return;
            }
            if (StringUtil.toInteger(item.getCurNumber()) == 0) {
                ToastUtils.showShort("数量不能为零");
                return;
            }
            if (StringUtil.toDouble(item.getReturnsWeight()) == 0) {
                ToastUtils.showShort("重量不能为零");
                return;
            }

            mMap = new HashMap<>();
            mMap.put("id", item.getId());
            mMap.put("num", item.getCurNumber());
            mMap.put("goodsPrice", item.getWaitPrice() + "");
            mMap.put("weight", item.getReturnsWeight());
            mList_map.add(mMap);
        }

        doHttpDeal(new MaSalePOReceiptApi(bean.getId() + "", 1, mList_map));
    }

    /**
     * 确认价格
     */
    private void confirmPrice() {
        // Prices are read from the row EditText views, not the beans, in two passes. The first
        // pass rejects any empty or zero price; the second collects ids and prices in row order so
        // the two lists stay aligned.
        List<OrderGoodsListBean> listBeans = mAdapter.getData();
        for (int i = 0; i < listBeans.size(); i++) {
            EditText mEditText = (EditText) mAdapter.getViewByPosition(mRecyclerView, i, R.id.et_dialog_price);
            String price = mEditText.getText().toString();
            if (TextUtils.isEmpty(price) || StringUtil.toDouble(price) == 0) {
                ToastUtils.showShort(R.string.please_input_no_zero_price);
                return;
            }
        }
        List<String> ids = new ArrayList<>();
        List<String> prices = new ArrayList<>();

        for (int i = 0; i < listBeans.size(); i++) {
            EditText mEditText = (EditText) mAdapter.getViewByPosition(mRecyclerView, i, R.id.et_dialog_price);
            String price = mEditText.getText().toString();
            ids.add(listBeans.get(i).getId() + "");
            // A trailing decimal point is completed with a zero, so "12." is sent as "12.0".
            if (price.endsWith(".")) {
                price = (price + "0");
            }
            prices.add(price);
        }
        // ids and prices go as two parallel parameters built by StringUtils.paramList, followed by
        // the order id.
        doHttpDeal(new MaOrderProductsPriceConfirmApi(StringUtils.paramList(ids), StringUtils.paramList(prices), bean.getId() + ""));
    }


    /**
     * 确认订单
     */
    private void confirmOrder() {
        // Checks run in order: no empty counts, not every count zero, then a non-zero price on
        // each row inside getMapToString. Each failure shows its own toast, except an empty list,
        // which hasEmptyNum stops silently.
        List<OrderGoodsListBean> list = mAdapter.getData();
        if (hasEmptyNum(list)) return;

        if (!getNumberResult(list)) {
            ToastUtils.showShort("数量不能都为零");
            return;
        }
        //商品数据转成map列表
        List<Map<String, String>> mapString = getMapToString(list);
        if (mapString == null) return;

        doHttpDeal(new MaOrdersWaitSaleMaApi(bean.getId() + "", 5, mapString));
    }


    /**
     * 判断是否全为零
     */
    private boolean getNumberResult(List<OrderGoodsListBean> list) {
        // Returns true when at least one count parses to non-zero: counts 0, 0, 4 give true and 0,
        // 0 give false. Integer.parseInt throws on non-numeric text; confirmOrder calls
        // hasEmptyNum first, which rejects empty counts.
        List<Integer> listListInt = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                int curNumberInt = Integer.parseInt(list.get(i).getCurNumber());
                listListInt.add(curNumberInt);
            }
            // The multi-row and single-row branches give the same answer: false only when every
            // count is zero.
            if (listListInt.size() > 1) {
                int mZero = 0;
                for (int i = 0; i < listListInt.size(); i++) {
                    if (listListInt.get(i) == 0) {
                        mZero++;
                    }
                }
                return listListInt.size() == mZero ? false : true;
            } else {
                if (listListInt.size() == 0) {
                    return false;
                } else {
                    if (listListInt.get(0) == 0) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        } else {
            return false;
        }

    }

    /**
     * 商品列表转成接口参数map列表
     */
    private List<Map<String, String>> getMapToString(List<OrderGoodsListBean> list) {
        // Builds goodsId/sum/price maps in row order. It returns null after a toast at the first
        // row with a zero price, and confirmOrder treats null as a reason to abort.
        List<Map<String, String>> mapList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            Map<String, String> map = new HashMap<>();
            OrderGoodsListBean bean = list.get(i);
            map.put("goodsId", bean.getId() + "");
            map.put("sum", bean.getCurNumber());
            if (MathUtils.isZero(bean.getWaitPrice())) {
                ToastUtils.showLong("价格不能为空或零哦！");
                return null;
            }
            map.put("price", bean.getWaitPrice() + "");
            mapList.add(map);
        }
        return mapList;
    }

    /**
     * A result of true means stop: a null or empty list stops silently, and a row with an empty
     * count stops with a toast.
     */
    private boolean hasEmptyNum(List<OrderGoodsListBean> list) {
        if (list == null || list.size() == 0) return true;
        // 检查是否含有空数量
        for (OrderGoodsListBean item : list) {
            if (TextUtils.isEmpty(item.getCurNumber())) {
                ToastUtils.showLong("数量不能为空哦！");
                return true;
            }
        }
        return false;
    }


    /**
     * Rows with a zero applied quantity are skipped. For the others, the entered count must be at
     * least getRangeNum: a range of 10 with count "8" fails and the toast shows 10.
     */
    private boolean checkNumberValid() {
        List<OrderGoodsListBean> list = mAdapter.getData();
        int count;
        for (OrderGoodsListBean item : list) {
            if (item.getApplyGoodsNumber() == 0) continue;
            if (item.getRangeNum() > StringUtil.toInteger(item.getCurNumber())) {
                count = item.getRangeNum();
                ToastUtils.showShort(String.format("数量不能低于%s件！", count));
                return false;
            }

        }
        return true;
    }


    /**
     * Rebuilds applyList from scratch on each call, one ApplyListBean per row, and returns false
     * at the first failing row. A partial applyList left behind is never sent, because
     * applyPriceChange sends only on true.
     */
    private boolean isValid() {

        applyList.clear();

        List<OrderGoodsListBean> list = mAdapter.getData();
        String result;
        int resourceId;
        for (OrderGoodsListBean item : list) {
            result = item.getApplyStatus();
            ApplyListBean applyListBean = new ApplyListBean();

            applyListBean.setBatchId(StringUtil.toLong(item.getBatchId()));

            applyListBean.setShoppingGoodsId(StringUtil.toLong(item.getId()));

            // The count source depends on the mode: WAIT_PRICE uses the stored goods number, and
            // the other modes use the edited count text.
            if (type != WAIT_PRICE) {
                applyListBean.setGoodsNumber(StringUtil.toInteger(item.getCurNumber()));
            } else {
                applyListBean.setGoodsNumber((int) item.getGoodsNumber());
            }
            applyListBean.setVideoUrl(item.getUploadVideoUrl());
            // Expanded rows are the ones asking for a low price: their status defaults to "1" when
            // it is empty or "0", and they are sent with apply type "1". Collapsed rows keep their
            // own status and use apply type "0".
            if (item.isExpandable()) {
                if (TextUtils.isEmpty(result) || TextUtils.equals("0", result)) {
                    result = "1";
                }
                applyListBean.setApplyStatus(result);

                applyListBean.setApplyType("1");

                // Status "3" requires an uploaded video and "4" requires a description; any other
                // status needs neither. resourceId only carries this choice into the second
                // switch.
                switch (result) {
                    case "3":
                        resourceId = 0;
                        break;
                    case "4":
                        resourceId = 1;
                        break;

                    default:
                        resourceId = -1;
                }
                switch (resourceId) {
                    case 0:
                        if (TextUtils.isEmpty(item.getUploadVideoUrl())) {
                            ToastUtils.showLong("请添加8s视频！");
                            return false;
                        }
                        break;
                    case 1:
                        if (TextUtils.isEmpty(item.getApplyDesc())) {
                            ToastUtils.showLong("请添加备注！");
                            return false;
                        }
                        break;

                    default:
                        break;
                }
            } else {
                applyListBean.setApplyStatus(item.getApplyStatus());
                applyListBean.setApplyType("0");
            }
            applyListBean.setApplyDesc(item.getApplyDesc());

            // Every row, expanded or not, needs a non-zero price, which is sent as that row's
            // minimum price.
            if (MathUtils.isZero(item.getWaitPrice())) {
                ToastUtils.showLong("价格不能为零哦！！");
                return false;
            }
            applyListBean.setGoodsPriceMin(item.getWaitPrice());


            // Same range-minimum rule as checkNumberValid, applied again because this path
            // bypasses that check.
            if (item.getApplyGoodsNumber() != 0) {
                //申请数量不能小于申请区间最小值
                if (item.getRangeNum() > StringUtil.toInteger(item.getCurNumber())) {
                    ToastUtils.showShort("不能小于申请区间最小值！");
                    return false;
                }
            }

            applyList.add(applyListBean);
        }
        return true;
    }

    /**
     * Filled by isValid and attached to request by applyPriceChange.
     */
    private List<ApplyListBean> applyList = new ArrayList<>();

    /**
     * Sends the approval request only when every row passed isValid.
     */
    private void applyPriceChange() {
        if (isValid()) {
            request.setApplyList(applyList);
            doHttpDeal(new LowPriceSaleApplyApi(request));
        }
    }


    /**
     * Only request code 188 from selectVideoImg is handled. The first selected item is uploaded as
     * a multipart part, and its URL comes back through onSafeSuccess.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK != resultCode) return;

        switch (requestCode) {
            case 188:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(0);
                    MultipartBody.Part multipart = XUtils.getMultipart(XUtils.getPath(media));
                    doHttpDeal(new SalePostAutoImgApi(multipart));
                }
                break;
        }
    }

    /**
     * Opens the gallery for videos only, with camera recording allowed and clips bounded between 5
     * and 8 seconds. A max of 1 selects selection mode 1, any other value mode 2; the only caller
     * passes 1.
     */
    private void selectVideoImg(int max) {
        PictureSelector.create(ConfirmOrderPriceActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(1)// 最小选择数量
                .selectionMode(max == 1 ? 1 : 2)
                .selectionMedia(videoMedia)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .synOrAsy(true)// 开启同步false或异步true
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoQuality(1)//视频质量 0 or 1
                .videoMaxSecond(8)
                .videoMinSecond(5)
                .recordVideoSecond(8) //视频秒数
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);
    }

    /**
     * True while any row is expanded; it decides whether the confirm button sends the approval
     * request.
     */
    private boolean isPriceApplyLay;

    /**
     * An empty list leaves the current mode unchanged. Otherwise, the first expanded row turns
     * approval mode on, and finding none turns it off.
     */
    private void needLowPriceApply() {
        if (mAdapter.getData().size() > 0) {
            for (OrderGoodsListBean item : mAdapter.getData()) {
                if (item.isExpandable()) {
                    isPriceApplyLay(true);
                    return;
                }
            }
            isPriceApplyLay(false);
        }
    }

    /**
     * Keeps the flag and the button label in step; turning the mode off restores buttonStr, the
     * current mode's label.
     */
    private void isPriceApplyLay(boolean is) {
        isPriceApplyLay = is;
        tvConfirm.setText(is ? "申请审批价格" : buttonStr);
    }


    /**
     * Only delegates to BaseActivity; the history icon set in initView gets no extra handling
     * here.
     */
    @Override
    protected void onRightClick() {
        super.onRightClick();
    }



    /**
     * Layout whose ids the binding class below looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_confirm;
    }
}
