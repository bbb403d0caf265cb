/*
 * Shows one order's goods in a list and lets the user accept the order, submit prices, send a
 * receipt, or apply for approval of low prices, depending on the mode given in the arguments. init
 * reads the order and mode and filters the goods, and initView builds the adapter and sets the
 * button label. The confirm button either sends the low-price application or runs the current
 * mode's own checks and request. The adapter reports edits through needLowPriceApply, which
 * switches the button into application mode while any item is expandable. A video is picked
 * through PictureSelector and uploaded in onActivityResult, and the URL that comes back is written
 * to the item at mClickPosition. A successful submission ends in finish, which posts an RxBus
 * event.
 */
package com.brisario.app.ui.manager.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.http.PostApi.LowPriceSaleApplyApi;
import com.brisario.app.http.PostApi.Ma.MaOrderProductsPriceConfirmApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersWaitSaleMaApi;
import com.brisario.app.http.PostApi.Ma.MaSalePOReceiptApi;
import com.brisario.app.http.PostApi.Ma.SalePostAutoImgApi;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.model.price.ApplyListBean;
import com.brisario.app.model.price.RequestApplyLowPriceBean;
import com.brisario.app.ui.manager.activity.VideoPlayActivity;
import com.brisario.app.ui.manager.adapter.MaOrderProductsDialogPriceConfirmAdapter;
import com.brisario.app.utils.GlideEngine;
import com.brisario.app.utils.XUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MathUtils;
import com.selnero.lib.utils.StringUtils;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ConfirmPriceFragment extends BaseFragment {
    /**
     * Order being handled, read from the "data" argument in init; every request sends its id.
     */
    private MaOrdersManagerBean bean;
    /**
     * Mode chosen by the caller, one of the three constants below. It picks the button label,
     * which checks run and which request the confirm button sends.
     */
    @OrderType
    private int type;
    /**
     * Mode values stored under the "flag" argument; OrderType lets lint limit callers to these
     * three.
     */
    public static final int CONFIRM_ORDER = 0;
    public static final int WAIT_PRICE = 1;
    public static final int LOOK_ORDER = 2;
    /**
     * Without a "FROM" key, init reads false, so the fragment keeps its margins and title and
     * finish never closes an activity.
     */
    public static ConfirmPriceFragment newInstance(MaOrdersManagerBean bean, @OrderType int flag) {

        Bundle args = new Bundle();
        args.putSerializable("data", bean);
        args.putInt("flag", flag);
        ConfirmPriceFragment fragment = new ConfirmPriceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing true for fromActivity makes init hide the title and clear the margins, and makes
     * finish close the host activity with RESULT_OK.
     */
    public static ConfirmPriceFragment newInstance(MaOrdersManagerBean bean, @OrderType int flag, boolean fromActivity) {

        Bundle args = new Bundle();
        args.putSerializable("data", bean);
        args.putInt("flag", flag);
        args.putBoolean("FROM", fromActivity);
        ConfirmPriceFragment fragment = new ConfirmPriceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * SOURCE retention means the annotation serves only lint checks of int values and is not kept
     * in the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
    @IntDef({CONFIRM_ORDER, WAIT_PRICE, LOOK_ORDER})
    public @interface OrderType {

    }

    @Override
    protected void init() {
        // Without arguments bean stays null, and initView then returns before it creates the
        // adapter.
        if (getArguments() == null) return;
        bean = (MaOrdersManagerBean) getArguments().getSerializable("data");

        type = getArguments().getInt("flag");
        isFromActivity = getArguments().getBoolean("FROM");
        if (isFromActivity)//从Activity打开时去掉外边距并隐藏标题
        {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mNestedScrollView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            mNestedScrollView.setLayoutParams(layoutParams);
            mLayTitle.setVisibility(View.GONE);
        }
        // Fixed fields of the low-price application; only applyList is filled later, in
        // applyPriceChange.
        request.setApplyStatus("1");
        request.setType("2");
        request.setStatus("1");
        request.setOrderId(bean.getId());
        List<OrderGoodsListBean> data = bean.getOrderGoodsList();
        newList = new ArrayList<>();
        //过滤掉数量为零和活动商品
        for (int i = 0; i < data.size(); i++) {
            // Only goods with a nonzero quantity that are not activity goods reach the adapter, so
            // every later loop over mAdapter.getData() sees this filtered list.
            if (data.get(i).getGoodsNumber() != 0 && !data.get(i).isActivity()) {
                newList.add(data.get(i));
            }
        }
    }

    @Override
    protected void initData() {

    }

    private MaOrderProductsDialogPriceConfirmAdapter mAdapter;
    /**
     * Label restored when the button leaves application mode. WAIT_PRICE keeps this default
     * because initView replaces it only for the other two modes.
     */
    private String buttonStr = "确定价格";

    @Override
    protected void initView() {
        if (bean == null) return;
        mAdapter = new MaOrderProductsDialogPriceConfirmAdapter(newList, type);
        // The list is forced to full width and content height, so all rows are laid out inside the
        // scroll view.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mRecyclerView.setLayoutParams(linearParams);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        tvCode.setText(bean.getOrderCode());
        // Each change the adapter reports re-checks whether any item needs a low-price
        // application, and that may relabel the button.
        mAdapter.setChangedLister(this::needLowPriceApply);
        switch (type) {
            case CONFIRM_ORDER:
                buttonStr = "确定接单";
                tvConfirm.setText(buttonStr);
                break;
            case WAIT_PRICE:
                //待定价时，发货时间超过18小时视为超时
                long timeSpanByNow = TimeUtils.getTimeSpanByNow(bean.getSendTime(), TimeConstants.HOUR);
                boolean isOverTime = -timeSpanByNow > 18;
                mAdapter.setOverTime(isOverTime);
                break;
            case LOOK_ORDER:
                buttonStr = "确定";
                tvConfirm.setText(buttonStr);
                break;
        }
    }

    @Override
    protected void initEvent() {

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderGoodsListBean goods = (OrderGoodsListBean) adapter.getData().get(position);
                // A second tap that comes too soon on the same view is dropped, so the picker or
                // player does not open twice.
                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                // Saved before the picker opens, because the upload result comes back later in
                // onSafeSuccess with no position of its own.
                mClickPosition = position;
                switch (view.getId()) {
                    case R.id.tv_add_label:
                    case R.id.tv_product_video_img:

                        // Argument 1 selects single-selection mode.
                        selectVideoImg(1);
                        break;
                    case R.id.iv_item_banner_player_img:
                        // Playback starts only when the item already has an uploaded video URL.
                        if (!TextUtils.isEmpty(goods.getUploadVideoUrl())) {
                            startActivity(VideoPlayActivity.newIntent(goods.getUploadVideoUrl(), ""));
                        }
                        break;
                }
            }
        });

    }


    @OnClick({R.id.iv_dialog_cancel, R.id.tv_dialog_confirm, R.id.tv_product_video_img, R.id.tv_add_label, R.id.iv_item_banner_player_img})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_cancel:
                // Cancel does nothing here; the video, label and player ids that are bound to this
                // method also reach the switch and do nothing.
                break;
            case R.id.tv_dialog_confirm:
                // Application mode replaces the mode's own submission for as long as any item is
                // expandable.
                if (isPriceApplyLay) {
                    applyPriceChange();
                } else {
                    //待定价的时候 不判断
                    if (type != WAIT_PRICE) {
                        // CONFIRM_ORDER and LOOK_ORDER stop here when a quantity is below its
                        // application range.
                        if (!checkNumberValid()) return;
                    }
                    switch (type) {
                        case CONFIRM_ORDER:
                            confirmOrder();//确定接单
                            break;
                        case WAIT_PRICE:
                            confirmPrice();//确定定价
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
     * 当前申请了的品类数量不能低于申请时 填写的数量
     */
    private boolean checkNumberValid() {
        List<OrderGoodsListBean> goodsBeans = mAdapter.getData();
        for (OrderGoodsListBean goodsBean : goodsBeans) {
            // Only items with a recorded application quantity are checked. For example, rangeNum 5
            // with a current value of "3" shows the toast and returns false, while "5" passes.
            if (goodsBean.getApplyGoodsNumber() != 0) {
                int rangeNum = goodsBean.getRangeNum();
                int inputNumber = StringUtil.toInteger(goodsBean.getCurNumber());
                if (rangeNum > inputNumber) {
                    ToastUtils.showShort(String.format("数量不能低于%s件！", rangeNum));
                    return false;
                }
            }
        }
        return true;
    }

    private void needLowPriceApply() {
        List<OrderGoodsListBean> data = mAdapter.getData();
        // With an empty list the button keeps its current label and mode.
        if (data.size() > 0) {
            for (OrderGoodsListBean goodsBean : mAdapter.getData()) {
                // One expandable item is enough to require an application.
                if (goodsBean.isExpandable()){
                    isPriceApplyLay(true);
                    return ;
                }
            }
            //不需要申请
            isPriceApplyLay(false);
        }
    }


    /**
     * True while the confirm button submits a low-price application instead of the mode's own
     * action; it is set only through isPriceApplyLay(boolean).
     */
    private boolean isPriceApplyLay;

    private void isPriceApplyLay(boolean isApply) {
        isPriceApplyLay = isApply;
        // Leaving application mode brings back the label that initView chose for the mode.
        tvConfirm.setText(isApply ? "申请审批价格" : buttonStr);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected file is uploaded; selectVideoImg already limits the
                // choice to one.
                if (selectList.size() > 0) {
                    // The chosen video's file path is turned into a multipart part for the upload
                    // request.
                    MultipartBody.Part part = XUtils.getMultipart(XUtils.getPath(selectList.get(0)));
                    doHttpDeal(new SalePostAutoImgApi(part));
                }
            }
        }

    }

    /**
     * Application body shared by every attempt. Its fixed fields are set once in init, and each
     * submission gives it a new applyList.
     */
    private RequestApplyLowPriceBean request = new RequestApplyLowPriceBean();
    /**
     * Reused between attempts; isValid clears it first so that repeated taps do not send items
     * twice.
     */
    private List<ApplyListBean> applyList = new ArrayList<>();
    /**
     * Index of the last tapped row, used to place an uploaded video URL.
     */
    private int mClickPosition;

    private void lookGoodPriceOrder() {
        List<OrderGoodsListBean> data = mAdapter.getData();
        List<Map<String, String>> goodsList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            OrderGoodsListBean bean = data.get(i);
            // Each item needs a nonzero price, quantity and return weight; the first failure shows
            // a toast and nothing is sent.
            if (MathUtils.isZero(bean.getWaitPrice())) {
                ToastUtils.showShort("价格不能为零");
                return;
            }
            if (StringUtil.toInteger(bean.getCurNumber()) == 0) {
                ToastUtils.showShort("数量不能为零");
                return;
            }
            if (StringUtil.toDouble(bean.getReturnsWeight()) == 0) {
                ToastUtils.showShort("重量不能为零");
                return;
            }
            // Each item becomes a map with the keys id, num, goodsPrice and weight.
            Map<String, String> map = new HashMap<>();
            map.put("id", bean.getId());
            map.put("num", bean.getCurNumber());
            map.put("goodsPrice", bean.getWaitPrice() + "");
            map.put("weight", bean.getReturnsWeight());
            goodsList.add(map);
        }
        // this.bean is needed here because the loop variable bean hides the order field.
        doHttpDeal(new MaSalePOReceiptApi(this.bean.getId() + "", 1, goodsList));

    }

    @Override
    public void onSafeSuccess(String url, String result) {
        super.onSafeSuccess(url, result);
        // The four submission endpoints all end the same way; the image endpoint instead returns a
        // URL for the tapped item.
        switch (url) {
            case "waitingTakeOrder/editWaitingTakeOrderInfo":
            case "waitingPricing/editOrderGoodsInfoPrice":
            case "orderMinPriceApply/minPriceSaleApply":
            case "deliver/salePlaceOrder":
                finish();
                break;
            case "orderMinPriceApply/addImgInfo":
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(result);
                if (jsonElement != null && jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    // The "data" member must be present and hold a string, which is the uploaded
                    // URL.
                    String data = jsonObject.get("data").getAsString();
                    if (!TextUtils.isEmpty(data)) {
                        //更新到列表item
                        OrderGoodsListBean item = mAdapter.getData().get(mClickPosition);
                        item.setUploadVideoUrl(data);
                        mAdapter.notifyItemChanged(mClickPosition);
                    }
                }
                break;
        }
    }

    private void finish() {
        ToastUtils.showShort("操作成功");
        // Posts event code 8 with an empty payload on the default RxBus, where subscribers can
        // react to the completed action.
        RxBus.getDefault().post(new Event(8, ""));
        // When embedded, the fragment only shows the toast and posts the event; the host activity
        // closes only when the fromActivity variant was used.
        if (isFromActivity && getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    private void applyPriceChange() {
        // isValid fills applyList and stops at the first invalid item, so only a fully valid list
        // is sent.
        if (isValid()) {
            request.setApplyList(applyList);
            doHttpDeal(new LowPriceSaleApplyApi(request));
        }
    }

    private boolean isValid() {
        // Cleared first so that a failed or repeated attempt leaves no earlier entries in the
        // request.
        applyList.clear();
        //参数封装
        List<OrderGoodsListBean> data = mAdapter.getData();
        String applyStatus;
        for (OrderGoodsListBean goodsBean : data) {
            applyStatus = goodsBean.getApplyStatus();
            ApplyListBean applyListBean = new ApplyListBean();
            applyListBean.setBatchId(StringUtil.toLong(goodsBean.getBatchId()));
            applyListBean.setShoppingGoodsId(StringUtil.toLong(goodsBean.getId()));
            // Outside WAIT_PRICE the current (edited) number is sent. In WAIT_PRICE the ordered
            // goodsNumber is sent instead, so an item ordered as 10 sends 10 whatever getCurNumber
            // holds.
            applyListBean.setGoodsNumber(type != WAIT_PRICE ? StringUtil.toInteger(goodsBean.getCurNumber()) : (int) goodsBean.getGoodsNumber());
            applyListBean.setVideoUrl(goodsBean.getUploadVideoUrl());
            //是否申请
            if (goodsBean.isExpandable()) {
                // An empty or "0" status is treated as "1" before the checks below.
                if (TextUtils.isEmpty(applyStatus) || TextUtils.equals("0", applyStatus)) {
                    applyStatus = "1";
                }

                applyListBean.setApplyStatus(applyStatus);
                applyListBean.setApplyType("1");

                // Status "3" needs an uploaded video and "4" needs a description; any other status
                // needs nothing more.
                switch (applyStatus) {
                    case "3"://视频必填
                        if (TextUtils.isEmpty(goodsBean.getUploadVideoUrl())) {
                            ToastUtils.showLong("请添加8s视频！");
                            return false;
                        }
                        break;
                    case "4"://备注必填
                        if (TextUtils.isEmpty(goodsBean.getApplyDesc())) {
                            ToastUtils.showLong("请添加备注！");
                            return false;
                        }
                        break;
                }
            } else {
                applyListBean.setApplyStatus(goodsBean.getApplyStatus());
                applyListBean.setApplyType("0");
            }

            applyListBean.setApplyDesc(goodsBean.getApplyDesc());

            // The price is checked for every item, whether or not it is applying.
            if (MathUtils.isZero(goodsBean.getWaitPrice())) {
                ToastUtils.showLong("价格不能为零哦！！");
                return false;
            }

            applyListBean.setGoodsPriceMin(goodsBean.getWaitPrice());

            // The same range rule as in checkNumberValid, with its own message.
            if (goodsBean.getApplyGoodsNumber() != 0) {
                int rangeNum = goodsBean.getRangeNum();
                int inputNumber = StringUtil.toInteger(goodsBean.getCurNumber());
                if (rangeNum > inputNumber) {
                    ToastUtils.showShort("不能小于申请区间最小值！");
                    return false;
                }
            }
            applyList.add(applyListBean);
        }
        return true;
    }

    private void confirmPrice() {
        List<OrderGoodsListBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Prices are read from each row's EditText, not from the items. This first loop checks
            // every row before anything is built, so one bad row means nothing is sent.
            EditText priceEt = (EditText) mAdapter.getViewByPosition(mRecyclerView, i, R.id.et_dialog_price);
            String priceStr = priceEt.getText().toString();
            double price;
            try {
                price = Double.parseDouble(priceStr);
            } catch (NumberFormatException e) {
                // Text that cannot be parsed counts as zero and is rejected below, just like an
                // empty field.
                price = 0;
            }
            if (TextUtils.isEmpty(priceStr) || price == 0) {
                ToastUtils.showShort(R.string.please_input_no_zero_price);
                return;
            }
        }
        List<String> priceList = new ArrayList<>();
        List<String> goodIdList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            EditText priceEt = (EditText) mAdapter.getViewByPosition(mRecyclerView, i, R.id.et_dialog_price);
            String priceStr = priceEt.getText().toString();
            goodIdList.add(data.get(i).getId() + "");
            // A value ending in a dot, such as "12.", is sent as "12.0".
            if (priceStr.endsWith(".")) {
                priceStr += "0";
            }
            priceList.add(priceStr);
        }

        // Ids and prices are sent as two parallel lists in the same row order, each joined by
        // StringUtils.paramList, together with the order id.
        doHttpDeal(new MaOrderProductsPriceConfirmApi(StringUtils.paramList(goodIdList), StringUtils.paramList(priceList), bean.getId() + ""));
    }

    /**
     * 确定接单
     */
    private void confirmOrder() {
        List<OrderGoodsListBean> data = mAdapter.getData();
        // The checks run in order: no empty quantity, then at least one nonzero quantity, then
        // every price nonzero. Any failure shows a toast and nothing is sent.
        if (hasEmptyNum(data)) return;
        if (getNumberResult(data)) {
            List<Map<String, String>> goodsList = getMapToString(data);
            // A null result means an item had a zero price and the toast has already been shown.
            if (null == goodsList) return;
            doHttpDeal(new MaOrdersWaitSaleMaApi(bean.getId() + "", 5, goodsList));
        } else {
            ToastUtils.showShort("数量不能都为零");
        }
    }

    /**
     * Returns true when at least one current quantity is nonzero. For "0","0","3" it counts two
     * zeros out of three and returns true, and for an empty list it returns false.
     * Integer.parseInt relies on hasEmptyNum having already rejected empty strings.
     */
    private boolean getNumberResult(List<OrderGoodsListBean> data) {
        if (data.size() > 0) {
            List<Integer> numList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                int number = Integer.parseInt(data.get(i).getCurNumber());
                numList.add(number);
            }
            if (numList.size() > 1) {
                int zeroNumber = 0;
                for (int i = 0; i < numList.size(); i++) {
                    if (numList.get(i) == 0) {
                        zeroNumber++;
                    }
                }
                if (numList.size() == zeroNumber) {
                    return false;
                } else {
                    return true;
                }
            } else {
                if (numList.size() == 0 || numList.get(0) == 0) {
                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds one map per item with goodsId, sum and price. As soon as an item has a zero price it
     * shows a toast and returns null, and the partial list is dropped.
     */
    private List<Map<String, String>> getMapToString(List<OrderGoodsListBean> data) {
        List<Map<String, String>> goodsList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Map<String, String> map = new HashMap<>();
            OrderGoodsListBean bean = data.get(i);
            map.put("goodsId", bean.getId() + "");
            map.put("sum", bean.getCurNumber());
            if (MathUtils.isZero(bean.getWaitPrice())) {
                ToastUtils.showLong("价格不能为空或零哦！");
                return null;
            }
            map.put("price", bean.getWaitPrice() + "");
            goodsList.add(map);
        }
        return goodsList;
    }

    private boolean hasEmptyNum(List<OrderGoodsListBean> data) {
        // A null or empty list also counts as empty, but without a toast, so confirmOrder returns
        // without any message.
        if (null == data || data.size() == 0) return true;
        for (OrderGoodsListBean bean : data) {
            if (TextUtils.isEmpty(bean.getCurNumber())) {
                ToastUtils.showLong("数量不能为空哦！");
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the gallery for videos of 5 to 8 seconds, with camera recording capped at 8 seconds,
     * and the result returns to onActivityResult under CHOOSE_REQUEST. num 1 picks single mode and
     * any other value picks multiple mode, though maxSelectNum still allows only one.
     */
    private void selectVideoImg(int num) {
        PictureSelector.create(ConfirmPriceFragment.this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(1)
                .selectionMode(num == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .selectionMedia(videoMedia)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .imageFormat(".png")// 拍照保存图片格式后缀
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
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(8)
                .videoMinSecond(5)
                .recordVideoSecond(8)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Given to the picker as the preselected media.
     */
    protected List<LocalMedia> videoMedia;
    /**
     * Goods left after init's filtering; initView gives this list to the adapter.
     */
    private List<OrderGoodsListBean> newList;
    /**
     * Read from the "FROM" argument; it controls the layout changes in init and whether finish
     * closes the host.
     */
    private boolean isFromActivity;

    @Override
    protected int getLayoutId() {
        // Layout inflated for this fragment; it must contain every id bound below.
        return R.layout.dialog_ma_orders_products_price_confirm;
    }


    /**
     * Filled by ConfirmPriceFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.rv_dialog_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_dialog_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_dialog_ma_order_code)
    TextView tvCode;
    @BindView(R.id.mRadioGroup)
    RadioGroup group;

    /**
     * init casts its layout params to FrameLayout.LayoutParams, so its parent must be a
     * FrameLayout.
     */
    @BindView(R.id.mNestedScrollView)
    View mNestedScrollView;
    @BindView(R.id.lay_title)
    View mLayTitle;


}
