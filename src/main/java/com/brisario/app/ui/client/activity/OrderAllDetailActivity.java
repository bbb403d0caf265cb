/*
 * Shows one order's details and runs its payment, cancellation and refund actions. initView reads
 * the list tab type and order id from the launch Intent. initData requests the order detail and
 * region info, and onSafeSuccess sends each response down its own branch by endpoint path: the
 * detail fills the views through setData, and the discount, payment and cancel responses feed the
 * dialogs and the payment SDKs. The pay dialog shares state with the rest of the class through
 * payType, redpackId, couponId, mCurEnvelope and mCurCoupon; onActivityResult fills these from the
 * red-bag picker, and refreshDialog uses them to recompute the shown price. A payment result
 * arrives in one of three ways: the Alipay handler message, a bus event in rxEvent, or onResume
 * polling the ChinaPay result. On success, each path sends a PaySuccessApi request.
 */
package com.brisario.app.ui.client.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.chinapay.mobilepayment.activity.MainActivity;
import com.chinapay.mobilepayment.global.CPGlobalInfo;
import com.chinapay.mobilepayment.global.ResultInfo;
import com.chinapay.mobilepayment.utils.Utils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.OrderCancelApi;
import com.brisario.app.http.PostApi.OrderDetailApi;
import com.brisario.app.http.PostApi.PayAlipayApi;
import com.brisario.app.http.PostApi.PaySuccessApi;
import com.brisario.app.http.PostApi.PayUnionpayApi;
import com.brisario.app.http.PostApi.PayWeChatApi;
import com.brisario.app.http.PostApi.RedBagApi;
import com.brisario.app.http.PostApi.RegionInfoApi;
import com.brisario.app.model.OrderListBean;
import com.brisario.app.model.PayResult;
import com.brisario.app.model.PaySuccess;
import com.brisario.app.model.RedEnvelopeBean;
import com.brisario.app.model.RegionBean;
import com.brisario.app.model.pay.WXPayInfo;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.client.adapter.OrderListProductAdapter;
import com.brisario.app.utils.PriceUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MathUtils;
import com.mob.MobSDK;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order detail screen opened with a list tab type and an order id. It shows a bottom pay dialog
 * and a bottom cancel dialog, and it holds both in one shared field.
 */
public class OrderAllDetailActivity extends BaseActivity {

    @BindView(R.id.order_status_tv)
    TextView orderStatusTv;
    @BindView(R.id.tv_item_list_cancel)
    TextView tvItemListCancel;
    @BindView(R.id.tv_item_list_pay)
    TextView tvItemListPay;
    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.order_fee_tv)
    TextView orderFeeTv;
    @BindView(R.id.tv_landing_charges_sum)
    TextView tvLandingChargesSum;
    @BindView(R.id.order_end_pay_tv)
    TextView orderEndPayTv;
    @BindView(R.id.order_time1_tv)
    TextView orderTime1Tv;
    @BindView(R.id.order_time2_tv)
    TextView orderTime2Tv;
    @BindView(R.id.order_time3_tv)
    TextView orderTime3Tv;
    @BindView(R.id.order_time4_tv)
    TextView orderTime4Tv;
    @BindView(R.id.order_enve_pay_lay)
    RelativeLayout orderEnvePayLay;
    @BindView(R.id.order_enve_pay_tv)
    TextView orderEnvePayTv;
    @BindView(R.id.order_coupon_pay_lay)
    RelativeLayout orderCouponPayLay;
    @BindView(R.id.order_coupon_pay_tv)
    TextView orderCouponPayTv;
    @BindView(R.id.order_real_pay_lay)
    RelativeLayout orderRealPayLay;
    @BindView(R.id.order_real_pay_tv)
    TextView orderRealPayTv;
    @BindView(R.id.tv_item_list_sale_after_money)
    TextView mAfterMoneyTv;
    @BindView(R.id.tv_item_order_list_contact)
    TextView tvItemOrderListContact;
    /**
     * Set only from the center/queryOrderInfo response. The cancel, pay, refund, bus-event and
     * UnionPay-resume paths all read it, so they depend on the detail having loaded first.
     */
    private OrderListBean mOrderListBean;
    /**
     * List tab the order was opened from. setData handles values 0 to 4 to pick the status texts
     * and time rows, and the same value is passed to the product adapter.
     */
    private int type;
    /**
     * Order id from the Intent's "data" extra. It is used for the detail request, for reporting
     * Alipay success and for the result page opened after queryCashTicket.
     */
    private String id;
    /**
     * Stays null until the reserve/regionListInfo response arrives, which is why the contact click
     * checks it first.
     */
    private RegionBean mRegionBean;
    /**
     * Request code for the refund screen; a RESULT_OK under it closes this screen as well.
     */
    public static final int REQUEST_CODE_APPLY_REFUND = 2;
    /**
     * Request codes for the red-bag picker in red-packet and coupon mode. onActivityResult handles
     * both in one branch and tells them apart by the result's own "type" extra.
     */
    public static final int REQUEST_CODE_GO_ENVELOPE = 102;
    public static final int REQUEST_CODE_GO_TICKET = 103;

    /**
     * The extras "type" and "data" must match the keys initView reads; note that the order id
     * travels under "data".
     */
    public static Intent newIntent(int type, String id) {
        return new Intent(App.getContext(), OrderAllDetailActivity.class)
                .putExtra("type", type)
                .putExtra("data", id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_all_detail;
    }

    @Override
    protected void initView() {
        initTitle("订单详情");
        // Subscribes to bus code 6; events on it are handled in rxEvent below.
        subscribeBus(6);
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("data");
    }

    @Override
    protected void initData() {
        // Both requests go out together. Their responses are handled independently in
        // onSafeSuccess, and the region response only stores mRegionBean.
        doHttpDeal(new OrderDetailApi(id), new RegionInfoApi());
    }

    @Override
    public void rxEvent(Event event) {
        super.rxEvent(event);
        if (!isFinishing()) {
            doHttpDeal(new PaySuccessApi(mOrderListBean.getId()), new OrderDetailApi(id), new RegionInfoApi());
        }
    }


    @OnClick({R.id.tv_item_list_cancel, R.id.tv_item_list_pay, R.id.tv_item_list_sale_after_money, R.id.tv_item_order_list_contact})
    public void onViewClicked(View view) {
        // Drops a second tap that lands too soon after the first, so a double tap cannot open two
        // dialogs or send two requests.
        if (CommonUtils.isFastDoubleClick(view))
            return;
        switch (view.getId()) {
            case R.id.tv_item_order_list_contact:
                // The call dialog appears only after region info has loaded with a non-empty phone
                // number; before that the tap does nothing.
                if (mRegionBean != null && !TextUtils.isEmpty(mRegionBean.getTel())) {
                    DialogUtils.showCallDialog(mContext, mRegionBean.getTel());
                }
                break;
            case R.id.tv_item_list_cancel:
                dialogCancel(mOrderListBean);
                break;
            case R.id.tv_item_list_pay:

                dialogPay(mOrderListBean);
                break;
            case R.id.tv_item_list_sale_after_money:
                // The refund screen's result comes back under REQUEST_CODE_APPLY_REFUND, and
                // onActivityResult then closes this screen with RESULT_OK.
                startActivityForResult(ApplyRefundActivity.newIntent(mOrderListBean.getId()), REQUEST_CODE_APPLY_REFUND);
                break;
        }
    }

    /**
     * Price label inside the current pay dialog; refreshDialog writes the discounted price here
     * and skips the write while it is still null.
     */
    private TextView orderEndPriceTv;

    /**
     * Labels inside the current pay dialog. The discount response writes the available counts into
     * them, and their text length decides whether tapping a row opens the picker.
     */
    private TextView mDiscountTv;
    /**
     * Holds whichever dialog was opened last, pay or cancel. The Alipay response and the UnionPay
     * check in onResume dismiss it through this field.
     */
    private Dialog removeDialog;
    private TextView mEnvelopeTv;

    /**
     * Selected pay method: 0 WeChat, 1 Alipay, 2 UnionPay, 3 share a link for someone else to pay.
     * The dismiss listener does not reset it, so a value of 2 keeps onResume checking the ChinaPay
     * result until dialogPay sets it back to 0.
     */
    private int payType = 0;
    /**
     * Ids chosen in the picker. They are sent with every pay request and appended to the share
     * link, and TextUtils.isEmpty treats their initial null the same as the "" set on dismiss.
     */
    private String redpackId;
    private String couponId;
    /**
     * Amounts of the chosen red packet and coupon as strings; refreshDialog subtracts them from
     * the order's end price.
     */
    private String mCurEnvelope;
    private String mCurCoupon;

    /**
     * Opens the pay dialog for the order. It first requests the number of usable coupons and red
     * packets, whose center/queryDiscount response writes into mDiscountTv and mEnvelopeTv, which
     * are bound later in this method. The selection starts at WeChat (payType 0) each time the
     * dialog opens.
     */
    private void dialogPay(OrderListBean bean) {

        doHttpDeal(new RedBagApi(bean.getId(), 3));
        payType = 0;
        removeDialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_order_pay);
        removeDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeDialog.dismiss();
            }
        });
        // Pay Now sends the request for the selected method along with the chosen coupon and
        // red-packet ids, and type 3 shares a link without calling the server. The dialog stays
        // open here; the Alipay response and a UnionPay success in onResume are what close it.
        removeDialog.findViewById(R.id.tv_dialog_now_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (payType) {
                    case 0:
                        doHttpDeal(new PayWeChatApi(bean.getId(), couponId, redpackId));
                        break;
                    case 1:
                        doHttpDeal(new PayAlipayApi(bean.getId(), couponId, redpackId));
                        break;
                    case 2:
                        doHttpDeal(new PayUnionpayApi(bean.getId(), couponId, redpackId));
                        break;
                    case 3:
                        showShare(bean.getId());
                        break;
                }
            }
        });

        removeDialog.findViewById(R.id.lay_dialog_discount_ticket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when the label holds more than one character, for example
                // after the discount response has written "N张可用" (N available); otherwise the tap
                // does nothing. Which kind the user picked is read from the result's "type" extra
                // in onActivityResult.
                if (mDiscountTv.getText().length() > 1)
                    startActivityForResult(RedBagActivity.newIntent(1, bean.getId(), true), REQUEST_CODE_GO_TICKET);
            }
        });
        removeDialog.findViewById(R.id.lay_dialog_envelopes_ticket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEnvelopeTv.getText().length() > 1)
                    startActivityForResult(RedBagActivity.newIntent(0, bean.getId(), true), REQUEST_CODE_GO_ENVELOPE);
            }
        });

        // Dismissing the dialog clears the chosen red packet and coupon ids, so the next pay
        // dialog starts without them. mCurEnvelope and mCurCoupon, which drive the price shown in
        // refreshDialog, are cleared as well.
        removeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                redpackId = "";
                couponId = "";
                mCurEnvelope = null;
                mCurCoupon = null;
            }
        });
        mEnvelopeTv = removeDialog.findViewById(R.id.dialog_envelopes_ticket_tv);
        mDiscountTv = removeDialog.findViewById(R.id.dialog_discount_tv);

        TextView orderPriceTv = removeDialog.findViewById(R.id.tv_dialog_order_price);
        // The plain price and the "real" price both start as the order's end price, and only the
        // real price label is later lowered by refreshDialog. Shipping fees are formatted by
        // PriceUtils.price2String.
        orderPriceTv.setText(getString(R.string.order_price, "" + bean.getOrderEndPrice()));
        TextView orderSendPriceTv = removeDialog.findViewById(R.id.tv_dialog_order_send_price);
        orderSendPriceTv.setText(getString(R.string.order_shipping_fee, "" + PriceUtils.price2String(bean.getOrderShippingfee())));
        orderEndPriceTv = removeDialog.findViewById(R.id.tv_dialog_order_price_reality);
        orderEndPriceTv.setText(getString(R.string.order_price, "" + bean.getOrderEndPrice()));
        TextView orderSendPriceRealityTv = removeDialog.findViewById(R.id.tv_dialog_order_send_price_reality);
        orderSendPriceRealityTv.setText(getString(R.string.order_shipping_fee, "" + PriceUtils.price2String(bean.getOrderShippingfee())));
        ImageView wxImg = removeDialog.findViewById(R.id.iv_dialog_weixin_pay);
        ImageView alipayImg = removeDialog.findViewById(R.id.iv_dialog_zhifubao_pay);
        ImageView unionayImg = removeDialog.findViewById(R.id.iv_dialog_union_pay);
        ImageView wxWaitingPayImg = removeDialog.findViewById(R.id.iv_dialog_weixin_wait_pay);

        // The same two Drawable instances are shared by all four check marks, which only swap
        // between them.
        final Drawable noCheckDrawable = mContext.getResources().getDrawable(R.drawable.weixuanze);
        final Drawable checkDrawable = mContext.getResources().getDrawable(R.drawable.xuanze);

        // Marks WeChat as checked on open, since payType was just reset to 0.
        wxImg.setImageDrawable(payType == 0 ? checkDrawable : noCheckDrawable);
        alipayImg.setImageDrawable(payType == 1 ? checkDrawable : noCheckDrawable);
        unionayImg.setImageDrawable(payType == 2 ? checkDrawable : noCheckDrawable);
        wxWaitingPayImg.setImageDrawable(payType == 3 ? checkDrawable : noCheckDrawable);

        // One listener is shared by all four method rows. It sets payType from the row's id and
        // then redraws all four marks, so exactly one shows checked.
        View.OnClickListener o = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.lay_dialog_weixin_pay:
                        payType = 0;
                        break;
                    case R.id.lay_dialog_zhifubao_pay:
                        payType = 1;
                        break;
                    case R.id.lay_dialog_union_pay:
                        payType = 2;
                        break;
                    case R.id.lay_dialog_weixin_waiting_pay:
                        payType = 3;
                        break;
                }

                wxImg.setImageDrawable(payType == 0 ? checkDrawable : noCheckDrawable);
                alipayImg.setImageDrawable(payType == 1 ? checkDrawable : noCheckDrawable);
                unionayImg.setImageDrawable(payType == 2 ? checkDrawable : noCheckDrawable);
                wxWaitingPayImg.setImageDrawable(payType == 3 ? checkDrawable : noCheckDrawable);

            }
        };

        removeDialog.findViewById(R.id.lay_dialog_weixin_pay).setOnClickListener(o);
        removeDialog.findViewById(R.id.lay_dialog_weixin_waiting_pay).setOnClickListener(o);
        removeDialog.findViewById(R.id.lay_dialog_zhifubao_pay).setOnClickListener(o);
        removeDialog.findViewById(R.id.lay_dialog_union_pay).setOnClickListener(o);
    }

    /**
     * Authorize URL template for the WeChat OAuth flow; showShare fills its single %s with the
     * URL-encoded payment page link as the redirect target.
     */
    String url = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_OAUTH_APP_ID&redirect_uri=%s&response_type=code&scope=snsapi_userinfo&state=index#wechat_redirect";

    /**
     * Shares a pay-for-me link through ShareSDK to WeChat friends. The link carries the order id
     * plus the chosen coupon and red-packet ids when they are set. For example, order 42 with
     * coupon 7 gives "...payment?orderId=42&couponId=7". That whole string is percent-encoded so
     * it fits as one redirect parameter and is then placed into the template.
     */
    private void showShare(String orderId) {
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(Wechat.NAME);
        oks.setTitle("代付款");
        String url_ = "https://www.shop.example/2019/#/pages/payment?orderId=" + orderId;
        if (!TextUtils.isEmpty(couponId)) {
            url_ += ("&couponId=" + couponId);
        }
        if (!TextUtils.isEmpty(redpackId)) {
            url_ += ("&redpackId=" + redpackId);
        }
        try {
            // Encoding the complete link, including its '?', '&' and '=', keeps the extra
            // parameters inside redirect_uri instead of letting them split the outer query. If
            // encoding throws, the link is used unencoded.
            url_ = URLEncoder.encode(url_, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url_ = String.format(url, url_);
        oks.setTitleUrl(url_);
        oks.setText("我在鲜蔬优选商城上挑选了新鲜蔬菜，请您帮我代付吧~");
        oks.setImageUrl("https://www.shop.example/2019/12/15/cd38dacc2b71e248b4cd88e418473d66.jpg");
        oks.setUrl(url_);
        oks.show(MobSDK.getContext());
    }

    /**
     * Shows the cancel dialog. The reason defaults to the first radio button's text, so confirming
     * without touching the group still sends a reason. A successful center/cancelOrder response
     * closes this screen with RESULT_OK.
     */
    private void dialogCancel(OrderListBean bean) {
        removeDialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_order_cancel);
        mResultStr = mContext.getString(R.string.radio_btn1);
        RadioGroup radioGroup = removeDialog.findViewById(R.id.dialog_radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                // Keeps the reason equal to the text of the newly checked button.
                mResultStr = rb.getText().toString();
            }
        });
        removeDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeDialog.dismiss();
            }
        });
        removeDialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeDialog.dismiss();
            }
        });
        removeDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason shows a tip instead of sending the request.
                if (!TextUtils.isEmpty(mResultStr)) {
                    doHttpDeal(new OrderCancelApi(bean.getId(), mResultStr));
                } else {
                    ToastUtils.showShort(R.string.dialog_cancel_tips);
                }
            }
        });
    }

    /**
     * Cancellation reason shared between dialogCancel's listeners; dialogCancel resets it to the
     * default text each time it opens.
     */
    private String mResultStr = "";


    @Override
    public void onSafeSuccess(String url, String json) {
        switch (url) {
            case "center/queryOrderInfo":
                // The detail response carries the order as a list, and only its first element is
                // used.
                mOrderListBean = (OrderListBean) jsonToList(json, OrderListBean.class).getData().get(0);
                setData(mOrderListBean);
                break;
            case "center/cancelOrder":
                // RESULT_OK tells the caller the order changed.
                setResult(RESULT_OK);
                finish();
                break;
            case "center/applyForRefund":
                ToastUtils.showShort("申请成功");
                setResult(RESULT_OK);
                finish();
                break;
            case "reserve/regionListInfo":
                mRegionBean = jsonToBean(json, RegionBean.class);
                break;
            case "center/queryDiscount":
                RedEnvelopeBean redEnvelopeBean = jsonToBean(json, RedEnvelopeBean.class);
                if (redEnvelopeBean != null) {
                    // A count of zero leaves the label untouched, so the picker gate in dialogPay
                    // keeps the row inactive.
                    if (redEnvelopeBean.getCoupnumber() != 0) {
                        mDiscountTv.setText(String.format("%s张可用", redEnvelopeBean.getCoupnumber()));
                    }
                    if (redEnvelopeBean.getRedenumber() != 0) {
                        mEnvelopeTv.setText(String.format("%s张可用", redEnvelopeBean.getRedenumber()));
                    }
                }
                break;
            case "pay/alipay":
                try {
                    // Closing the dialog first also fires its dismiss listener, which clears the
                    // chosen coupon and red-packet state before Alipay starts.
                    if (removeDialog != null) {
                        removeDialog.dismiss();
                    }
                    JSONObject jsonObj = new JSONObject(json);
                    // The "tid" field holds the order string that PayTask needs.
                    callTheAlipay(jsonObj.get("tid").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "pay/wxpay":
                // Unlike the Alipay path, the dialog stays open while WeChat is launched.
                WXPayInfo wxPayInfo = jsonToBean(json, WXPayInfo.class);
                KLog.d("获取wxPayInfo成功 ");
                callTheWXPay(wxPayInfo);
                break;
            case "pay/chinaPay":
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(json);
                    // Opens the ChinaPay SDK screen with the "data" string as order info and the
                    // fixed mode "00". Its outcome is read back in onResume, because payType is
                    // still 2 when the user returns.
                    startActivity(new Intent(this, MainActivity.class).putExtra("orderInfo", jsonObject.optString("data")).putExtra("mode", "00"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showLong("后台支付参数错误");
                }
                break;
            // Opens the result page with this screen's order id attached, then closes this screen;
            // a null parse result does nothing.
            case "/app/pay/queryCashTicket"://购买处理,返回结果
                PaySuccess result = jsonToBean(json, PaySuccess.class);
                if (result != null) {
                    result.setOrderId(id);
                    startActivity(new Intent(this, ReserveResultActivity.class).putExtra("result", result));
                    finish();
                }
                break;
        }
    }


    /**
     * Kept in a field so the background runnable in callTheWXPay can send the request through it.
     */
    private IWXAPI iwxapi;

    /**
     * Registers the app with the WeChat SDK, stops with a toast when WeChat is not installed, and
     * otherwise builds a PayReq from the server's prepay fields and sends it on a new thread. The
     * payment result is not handled in this method.
     */
    public void callTheWXPay(final WXPayInfo wxPayInfo) {
        iwxapi = WXAPIFactory.createWXAPI(mContext, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信客户端！");
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq(); //调起微信APP的对象
                request.appId = wxPayInfo.getAppid();
                request.partnerId = wxPayInfo.getPartnerid();
                request.prepayId = wxPayInfo.getPrepayid();
                // Fixed package value the WeChat pay request expects; the other fields come
                // straight from the server response.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = wxPayInfo.getNoncestr();
                request.timeStamp = wxPayInfo.getTimestamp();
                request.sign = wxPayInfo.getSign();
                iwxapi.sendReq(request);//发送调起微信的请求
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * what code of the message that callTheAlipay's thread posts with the Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;



    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        ToastUtils.showShort("支付成功");

                        // Reports success using the order id from the Intent, not the loaded
                        // bean's id.
                        doHttpDeal(new PaySuccessApi(id));

                    } else {
                        ToastUtils.showShort("支付失败");
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付业务
     */
    public void callTheAlipay(final String orderInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the user finishes in Alipay, which is why it runs on its own
                // thread. The result map is then handed to mHandler so the main thread can process
                // it.
                PayTask alipay = new PayTask(OrderAllDetailActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                KLog.e("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Fills the views from the loaded order. The list type chooses the branch, and the numeric
     * status chooses the status text and color within it. For example, type 3 with status 0 shows
     * "订单确认中" (order being confirmed) in green and shows the cancel button. A type outside 0 to 4
     * leaves the status and time rows as the layout defines them.
     */
    private void setData(OrderListBean bean) {
        int status = bean.getStatus();
        if (bean != null) {
            orderNumberTv.setText(bean.getOrderCode());
            // A new adapter is set on every load, so reloading after a bus event rebuilds the
            // product list.
            OrderListProductAdapter adapter = new OrderListProductAdapter(bean.getOrderGoodsList(), type);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
            orderFeeTv.setText(bean.getShippingFee());
            tvLandingChargesSum.setText(bean.getLandingChargeTotalStr());
            orderEndPayTv.setText("¥ " + bean.getOrderEndPrice());
            switch (type) {

                //待付款
                case 0:
                    // Only unpaid orders show the pay button.
                    orderStatusTv.setText("待付款");
                    orderEndPayTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_red));
                    tvItemListPay.setVisibility(View.VISIBLE);
                    orderTime1Tv.setText(getString(R.string.order_time1, bean.getCreateTime() == null ? "" : bean.getCreateTime()));
                    orderTime2Tv.setText(getString(R.string.order_time3, bean.getSendTime() == null ? "" : bean.getSendTime()));
                    orderTime3Tv.setText(getString(R.string.order_time4, bean.getReceivTime() == null ? "" : bean.getReceivTime()));
                    orderTime2Tv.setVisibility(View.VISIBLE);
                    orderTime3Tv.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    orderEndPayTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_red));
                    // Statuses other than 10 and 12 leave the status text as it was.
                    if (status == 10) {
                        orderStatusTv.setText("价格待定");
                    } else if (status == 12) {
                        orderStatusTv.setText("商家已发货");
                    }
                    // This branch passes the times as they are, while types 0, 2 and 4 replace a
                    // null time with "".
                    orderTime1Tv.setText(getString(R.string.order_time1, bean.getCreateTime()));
                    orderTime2Tv.setText(getString(R.string.order_time3, bean.getSendTime()));
                    orderTime2Tv.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    orderEndPayTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_red));
                    if (status == 15) {
                        orderStatusTv.setText("已收货");
                    } else if (status == 17) {
                        orderStatusTv.setText("申请退货中");
                        orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.order_orange));
                    } else if (status == 23) {
                        orderStatusTv.setText("销售同意退货");
                        orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.order_gray));
                    }
                    orderTime1Tv.setText(getString(R.string.order_time1, bean.getCreateTime() == null ? "" : bean.getCreateTime()));
                    orderTime2Tv.setText(getString(R.string.order_time3, bean.getSendTime() == null ? "" : bean.getSendTime()));
                    orderTime3Tv.setText(getString(R.string.order_time4, bean.getReceivTime() == null ? "" : bean.getReceivTime()));
                    orderTime2Tv.setVisibility(View.VISIBLE);
                    orderTime3Tv.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    orderTime1Tv.setText(getString(R.string.order_time1, bean.getCreateTime()));
                    orderEndPayTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_red));
                    // Overwrites the price set above with "待卖家确认" (awaiting seller confirmation).
                    orderEndPayTv.setText("待卖家确认");
                    if (status == -5) {
                        orderStatusTv.setText("订单已取消");
                        orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.order_gray));
                        // Cancel is hidden for statuses -5 and 10 and shown for 0 and any unlisted
                        // status. For 5, 6, 7 and 8 its visibility is left unchanged.
                        tvItemListCancel.setVisibility(View.GONE);
                    } else if (status == 10) {
                        orderStatusTv.setText("仓库已发货");
                        orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_green));
                        tvItemListCancel.setVisibility(View.GONE);
                    } else if (status == 0) {
                        orderStatusTv.setText("订单确认中");
                        orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_green));
                        tvItemListCancel.setVisibility(View.VISIBLE);
                    } else if (status == 5) {
                        orderStatusTv.setText("销售已接单");
                        orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_green));
                    } else if (status == 6) {
                        orderStatusTv.setText("销售已驳回");
                        orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_red));
                    } else if (status == 7) {
                        orderStatusTv.setText("仓库已接单");
                        orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_green));
                    } else if (status == 8) {
                        orderStatusTv.setText("仓库已驳回");
                        orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_red));
                    } else {
                        orderStatusTv.setText("");
                        tvItemListCancel.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    if (status == -5) {
                        orderStatusTv.setText("订单已取消");
                        orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.order_gray));
                    } else if (status == 6) {
                        orderStatusTv.setText("销售已驳回");
                        orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.order_gray));
                    } else if (status == 8) {
                        orderStatusTv.setText("仓库已驳回");
                        orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.order_gray));
                    } else if (status == 25) {
                        orderStatusTv.setText("交易已完成");
                        orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.order_gray));
                        // The after-sale refund button appears only for status 25, even though 50
                        // shows the same "交易已完成" (completed) text.
                        mAfterMoneyTv.setVisibility(View.VISIBLE);
                    } else if (status == 50){
                        orderStatusTv.setText("交易已完成");
                        orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.order_gray));
                    }
                    orderTime1Tv.setText(getString(R.string.order_time1, bean.getCreateTime() == null ? "" : bean.getCreateTime()));
                    orderTime2Tv.setText(getString(R.string.order_time3, bean.getSendTime() == null ? "" : bean.getSendTime()));
                    orderTime3Tv.setText(getString(R.string.order_time4, bean.getReceivTime() == null ? "" : bean.getReceivTime()));
                    orderTime4Tv.setText(getString(R.string.order_time5, bean.getPaymentTime() == null ? "" : bean.getPaymentTime()));

                    orderTime2Tv.setVisibility(View.VISIBLE);
                    orderTime3Tv.setVisibility(View.VISIBLE);
                    orderTime4Tv.setVisibility(View.VISIBLE);
                    // Red-packet and coupon rows appear only when the order carries those amounts.
                    // The real-paid row is hidden when its amount is empty, so a reload cannot
                    // leave an old value showing.
                    if (!TextUtils.isEmpty(bean.getRedPacketAmount())) {
                        orderEnvePayLay.setVisibility(View.VISIBLE);
                        orderEnvePayTv.setText("-" + bean.getRedPacketAmount());
                    }
                    if (!TextUtils.isEmpty(bean.getCoupontAmount())) {
                        orderCouponPayLay.setVisibility(View.VISIBLE);
                        orderCouponPayTv.setText("-" + bean.getCoupontAmount());
                    }
                    if (!TextUtils.isEmpty(bean.getActualPayAmount())) {
                        orderRealPayLay.setVisibility(View.VISIBLE);
                        orderRealPayTv.setText("¥ " + bean.getActualPayAmount());
                    } else {
                        orderRealPayLay.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker or refund screen changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_APPLY_REFUND:
                    setResult(RESULT_OK);
                    finish();
                    break;
                case REQUEST_CODE_GO_ENVELOPE:
                case REQUEST_CODE_GO_TICKET:
                    // The picker's "type" extra decides the kind: 1 stores a red packet, anything
                    // else stores a coupon. Both cases save the amount and id, relabel the row and
                    // recompute the dialog price; the data Intent is expected to be present
                    // whenever the result is OK.
                    int currType = data.getIntExtra("type", 0);
                    RedEnvelopeBean redpacketBean = (RedEnvelopeBean) data.getSerializableExtra("data");
                    if (currType == 1) {
                        mCurEnvelope = redpacketBean.getAmount();
                        mEnvelopeTv.setText(mContext.getString(R.string.pay_dialog_tips2, mCurEnvelope));
                        redpackId = redpacketBean.getId() + "";
                        mEnvelopeTv.setVisibility(View.VISIBLE);
                    } else {
                        mCurCoupon = redpacketBean.getAmount();
                        mDiscountTv.setText(mContext.getString(R.string.pay_dialog_tips1, mCurCoupon));
                        couponId = redpacketBean.getId() + "";
                        mDiscountTv.setVisibility(View.VISIBLE);
                    }
                    refreshDialog();
                    break;
            }
        }
    }

    /**
     * Recomputes the dialog's real price as the end price minus the chosen red packet and then
     * minus the chosen coupon, passing scale argument 2 to MathUtils.sub. For example, an end
     * price of 50.00 with a red packet of 5 and a coupon of 3.5 gives 45 and then 41.5. Any
     * exception, such as an unparsable amount, is logged and the label keeps its old text.
     */
    private void refreshDialog() {
        try {
            String realPrice = mOrderListBean.getOrderEndPrice();
            if (!TextUtils.isEmpty(mCurEnvelope)) {
                realPrice = MathUtils.sub(realPrice, mCurEnvelope, 2);
            }
            if (!TextUtils.isEmpty(mCurCoupon)) {
                realPrice = MathUtils.sub(realPrice, mCurCoupon, 2);
            }
            if (orderEndPriceTv != null) {
                orderEndPriceTv.setText(getString(R.string.order_price, realPrice));
            }
        } catch (Exception e) {
            KLog.e(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (payType == 2) {
            if (Utils.getResultInfo() != null) {
                ResultInfo resultInfo = Utils.getResultInfo();
                if (resultInfo.getRespCode() != null && !"".equals(resultInfo.getRespCode())) {
                    if ("0000".equals(resultInfo.getRespCode())) {
                        if (ResultInfo.getOrderInfo() != null) {
                            ToastUtils.showShort("支付成功");
                            doHttpDeal(new PaySuccessApi(mOrderListBean.getId()));
                            if (removeDialog != null && removeDialog.isShowing()) {
                                removeDialog.dismiss();
                            }
                        }
                    } else if ("0003".equals(resultInfo.getRespCode())) {
                        ToastUtils.showShort(resultInfo.getRespDesc());
                    } else {
                        ToastUtils.showShort(resultInfo.getRespDesc());
                    }
                }
            }
            // Called on every resume while payType is 2, whether or not a result was found.
            CPGlobalInfo.init();
        }
    }
}
