/*
 * Shows one status tab of the user's orders as a paged, pull-to-refresh list and handles the
 * actions on each row: paying, cancelling, asking for a product return or a refund, and calling
 * after-sales. Every request goes through doHttpDeal, and each reply comes back to onSafeSuccess,
 * which branches on the endpoint path to update the list or a dialog, or to start a payment SDK.
 * The row being acted on is kept in removePosition and mOrderListBean, and the single removeDialog
 * field holds whichever bottom dialog was opened last. Payment results come back three ways: an
 * Alipay result through mHandler, a ChinaPay result read in onResume, and a bus event in rxEvent.
 * Voucher picks return through onActivityResult and reprice the open pay dialog.
 */
package com.brisario.app.ui.client.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.chinapay.mobilepayment.global.CPGlobalInfo;
import com.chinapay.mobilepayment.global.ResultInfo;
import com.chinapay.mobilepayment.utils.Utils;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.OrderCancelApi;
import com.brisario.app.http.PostApi.OrderSalesReturnApi;
import com.brisario.app.http.PostApi.OrdersApi;
import com.brisario.app.http.PostApi.PayAlipayApi;
import com.brisario.app.http.PostApi.PaySuccessApi;
import com.brisario.app.http.PostApi.PayUnionpayApi;
import com.brisario.app.http.PostApi.PayWeChatApi;
import com.brisario.app.http.PostApi.RedBagApi;
import com.brisario.app.model.OrderListBean;
import com.brisario.app.model.OrderReturnNumBean;
import com.brisario.app.model.PayResult;
import com.brisario.app.model.PaySuccess;
import com.brisario.app.model.RedEnvelopeBean;
import com.brisario.app.model.RegionBean;
import com.brisario.app.model.pay.WXPayInfo;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.client.activity.ApplyRefundActivity;
import com.brisario.app.ui.client.activity.OrderAllActivity;
import com.brisario.app.ui.client.activity.OrderAllDetailActivity;
import com.brisario.app.ui.client.activity.RedBagActivity;
import com.brisario.app.ui.client.activity.ReserveResultActivity;
import com.brisario.app.ui.client.adapter.OrderListAdapter;
import com.brisario.app.ui.client.adapter.OrderProductsReturnAdapter;
import com.brisario.app.utils.PriceUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MathUtils;
import com.selnero.lib.utils.StringUtils;
import com.selnero.rxretrofit.api.BaseApi;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.selnero.rxretrofit.exception.ApiException;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance lists one order category, given by the type argument, which goes to both the
 * adapter and every OrdersApi request.
 */
public class OrderListFragment extends BaseFragment {

    @BindView(R.id.rv_fragment_order_list)
    RecyclerView rvFragmentOrderList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;

    /**
     * Request codes for the voucher pickers and the detail screen; onActivityResult also uses the
     * literal 1 for the refund screen, and that value does not clash with these three.
     */
    public static final int REQUEST_CODE_GO_ENVELOPE = 2;
    public static final int REQUEST_CODE_GO_TICKET = 3;
    public static final int REQUEST_CODE_GO_DETAIL = 101;

    private OrderListAdapter orderListAdapter;
    /**
     * Page numbers start at 1. Refresh and any action that must reload set it back to 1, and
     * load-more increments it. The list reply uses page == 1 to decide between replacing the data
     * and appending to it.
     */
    private int page = 1;
    private int type;

    /**
     * Shared by the cancel, return and pay dialogs, so the success branches in onSafeSuccess
     * dismiss whichever of these was shown most recently.
     */
    private Dialog removeDialog;
    /**
     * Set on every row button click; the cancel success branch removes the adapter item at this
     * index.
     */
    private int removePosition;

    /**
     * Selected payment method: 0 WeChat, 1 Alipay, 2 ChinaPay, 3 sharing a pay-on-behalf link. It
     * keeps its value after the dialog closes, so onResume can check for a ChinaPay result when it
     * is 2.
     */
    private int payType = 0;
    /**
     * Cancel reason sent with OrderCancelApi; dialogCancel presets it to the first radio label.
     */
    private String mResultStr = "";

    /**
     * Stores the tab under "type", which initView reads back. A fragment created without these
     * arguments would get null from getArguments() there and fail.
     */
    public static OrderListFragment newFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        // 支付成功通知
        subscribeBus(6);

        // The tab type is read here, before the adapter is built, so the adapter and every later
        // OrdersApi call use the same category.
        empty.setContent(Empty.EMPTY_ORDERS);
        type = getArguments().getInt("type");
        orderListAdapter = new OrderListAdapter(type);
        rvFragmentOrderList.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentOrderList.setAdapter(orderListAdapter);
    }

    @Override
    protected void initData() {
        // Sends the current page and tab type. Callers set page first, because the list reply
        // branch reads it to choose between replacing and appending.
        doHttpDeal(new OrdersApi(page, type));
    }

    @Override
    protected void initEvent() {
        // 下拉刷新
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes the reply replace the list instead of appending to it.
            page = 1;
            initData();
        });
        // 加载更多
        orderListAdapter.setOnLoadMoreListener(() -> {
            // The page advances before the request, so the reply is appended as the next page.
            page++;
            initData();
        }, rvFragmentOrderList);

        // 点击事件
        orderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Drops rapid repeat taps, which would otherwise open two dialogs or send duplicate
            // requests.
            if (CommonUtils.isFastDoubleClick(view)) return;
            // Stored for every button, although only the cancel reply reads it.
            removePosition = position;
            final OrderListBean bean = (OrderListBean) orderListAdapter.getData().get(position);
            switch (view.getId()) {
                // 支付
                case R.id.tv_item_list_pay:
                    // Kept only for the pay action. Later payment results, the success query and
                    // refreshDialog all read this order.
                    mOrderListBean = bean;
                    dialogPay(bean);
                    break;
                // 取消订单
                case R.id.tv_item_list_cancel:
                    dialogCancel(bean);
                    break;
                // 联系售后
                case R.id.tv_item_order_list_contact:
                    // Assumes the host activity is OrderAllActivity. If there is no region or
                    // phone number, the tap does nothing.
                    RegionBean regionBean = ((OrderAllActivity) getActivity()).getRegionBean();
                    if (regionBean == null || TextUtils.isEmpty(regionBean.getTel())) return;
                    DialogUtils.showCallDialog(mContext, regionBean.getTel());
                    break;
                // 售后申请
                case R.id.tv_item_list_sale_after_products:
                    dialogReturnProducts(bean);
                    break;
                // 售后申请-退款
                case R.id.tv_item_list_sale_after_money:
                    // Request code 1 makes onActivityResult reload page 1 once the refund screen
                    // returns RESULT_OK.
                    startActivityForResult(ApplyRefundActivity.newIntent(bean.getId()), 1);
                    break;
            }
        });
        // 查看订单详情
        orderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When the detail screen returns RESULT_OK, onActivityResult reloads from page 1, so
            // changes made there show up in the list.
            startActivityForResult(OrderAllDetailActivity.newIntent(type, ((OrderListBean) orderListAdapter.getData().get(position)).getId()), REQUEST_CODE_GO_DETAIL);
        });

    }

    // 售后申请-退货
    private void dialogReturnProducts(OrderListBean bean) {
        // Builds the returnable subset of the order's goods. For example, with three items where
        // one has a status other than 15 and another is an activity item, only the third is
        // offered.
        List<OrderListBean.OrderGoodsListBean> orderGoodsList = bean.getOrderGoodsList();
        List<OrderListBean.OrderGoodsListBean> list = new ArrayList<>();
        for (int i = 0; i < orderGoodsList.size(); i++) {
            OrderListBean.OrderGoodsListBean listBean = orderGoodsList.get(i);
            // 订单完成"15"的商品,并且实退的数量不为"0"
            if (listBean.getStatus() != 15 || listBean.getGoodsNumber() == 0 || listBean.isActivity()) continue;
            list.add(listBean);
        }
        // With nothing returnable, a toast is shown instead of an empty dialog.
        if (list.size() <= 0) {
            ToastUtils.showLong("没有可退货的商品");
            return;
        }
        removeDialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_order_products_return);
        EditText causeEt = removeDialog.findViewById(R.id.et_dialog_cause); // 原因描述控件
        CheckBox cb = removeDialog.findViewById(R.id.dialog_check_cb);
        OrderProductsReturnAdapter returnAdapter = new OrderProductsReturnAdapter(list);
        RecyclerView recyclerView = removeDialog.findViewById(R.id.rv_dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(returnAdapter);
        // Select-all marks every item and rebuilds the adapter's selection list. Clearing the list
        // first keeps a repeated check from adding items twice.
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (OrderListBean.OrderGoodsListBean listBean : returnAdapter.getData()) {
                listBean.setSelected(isChecked);
            }
            returnAdapter.getSelects().clear();
            if (isChecked) {
                returnAdapter.getSelects().addAll(returnAdapter.getData());
            }
            returnAdapter.notifyDataSetChanged();
        });
        removeDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> removeDialog.dismiss());
        removeDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids and return counts of the selected items. Each count must be
                // from 1 to the item's goodsNumber; for example, a count of 3 with a goodsNumber
                // of 2 shows a toast and sends nothing. The first invalid item stops the whole
                // submit.
                ArrayList<String> orderIds = new ArrayList<>();
                ArrayList<OrderReturnNumBean> returnNumList = new ArrayList<>();
                for (OrderListBean.OrderGoodsListBean listBean : returnAdapter.getData()) {
                    if (listBean.isSelected()) {
                        orderIds.add(listBean.getId());

                        OrderReturnNumBean returnNumBean = new OrderReturnNumBean();
                        returnNumBean.setOrgId(listBean.getId());
                        returnNumBean.setNumber(listBean.getNum() + "");
                        returnNumList.add(returnNumBean);

                        if (listBean.getNum() <= 0){
                            ToastUtils.showShort("退货数量不能为零哦");
                            return;
                        }
                        if (listBean.getNum() > listBean.getGoodsNumber()){
                            ToastUtils.showShort("输入数量大于可退货数量");
                            return;
                        }
                    }
                }
                String cause = causeEt.getText().toString().trim();
                // Checks run in order: at least one selected item, then a non-blank reason. Only
                // after both pass is the request sent.
                if (orderIds.size() == 0) {
                    ToastUtils.showShort(R.string.please_check_return_products);
                } else if (TextUtils.isEmpty(cause)) {
                    ToastUtils.showShort("请输入退货理由");
                } else {
                    // Selected goods ids go as one joined parameter, together with the order id,
                    // the reason and the per-item counts.
                    String ids = StringUtils.paramList(orderIds);
                    doHttpDeal(new OrderSalesReturnApi(ids, bean.getId(), cause, returnNumList));
                }
            }
        });
    }

    // 取消订单
    private void dialogCancel(final OrderListBean bean) {
        // The dialog opens with the first reason preselected, so confirming without touching the
        // radio group still sends a reason.
        removeDialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_order_cancel);
        mResultStr = mContext.getString(R.string.radio_btn1);
        RadioGroup radioGroup = removeDialog.findViewById(R.id.dialog_radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // The reason sent is the visible label of the checked radio button.
                RadioButton radioButton = group.findViewById(checkId);
                mResultStr = radioButton.getText().toString();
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
                // An empty reason shows a tip and no request is sent.
                if (!TextUtils.isEmpty(mResultStr)) {
                    doHttpDeal(new OrderCancelApi(bean.getId(), mResultStr));
                } else {
                    ToastUtils.showShort(R.string.dialog_cancel_tips);
                }
            }
        });
    }

    /**
     * Branches on the request path. Each branch parses its own reply shape and updates the list,
     * the open dialog or the payment flow.
     */
    @Override
    public void onSafeSuccess(String url, String result) {
        KLog.e("Order->type=" + type + "   " + result);
        switch (url) {
            case "center/cancelOrder":
                ToastUtils.showShort("成功取消订单");
                // Removes the row locally instead of reloading. This relies on the list not having
                // changed since the click that set removePosition.
                orderListAdapter.remove(removePosition);
                removeDialog.dismiss();
                empty.show(orderListAdapter.getItemCount() == 0);
                break;
            case "center/applyForReturnNew":
                ToastUtils.showShort("成功申请退货");
                // After a return, page 1 is reloaded because the row's state changes on the
                // server. The empty check here still sees the old items until that reply arrives.
                page = 1;
                initData();
                removeDialog.dismiss();
                empty.show(orderListAdapter.getItemCount() == 0);
                break;
            case "center/qryUserOrder":
                // Ends the pull-to-refresh spinner on every list reply, whether it came from
                // refresh or from load-more.
                smartRefresh.finishRefresh();
                BaseBeans beans = jsonToList(result, OrderListBean.class);
                // A total of zero shows the empty view and turns off load-more.
                if (beans.getTotal() == 0) {
                    empty.show();
                    orderListAdapter.loadMoreEnd();
                    break;
                }
                empty.hide();
                if (page == 1) {
                    orderListAdapter.setNewData(beans.getData());
                } else {
                    orderListAdapter.addData(beans.getData());
                }
                // Paging stops when the loaded count equals the server total. For example, with a
                // total of 25 and pages of 10, 10 and 5, the third reply brings the count to 25
                // and calls loadMoreEnd.
                if (orderListAdapter.getData().size() == beans.getTotal()) {
                    orderListAdapter.loadMoreEnd();
                } else {
                    orderListAdapter.loadMoreComplete();
                }
                break;
            case "pay/wxpay":
                // The reply carries the fields the WeChat PayReq needs, and callTheWXPay sends
                // them to the WeChat app.
                WXPayInfo wxPayInfo = jsonToBean(result, WXPayInfo.class);
                KLog.d("获取wxPayInfo成功 ");
                callTheWXPay(wxPayInfo);
                break;
            case "pay/alipay":
                try {
                    // The pay dialog is closed before Alipay opens. The reply's tid field is the
                    // order string passed to the SDK.
                    if (removeDialog != null)
                        removeDialog.dismiss();
                    JSONObject jsonObject = new JSONObject(result);
                    callTheAlipay(jsonObject.get("tid").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "pay/chinaPay":
                //  调用中国银联支付
                try {
                    JSONObject respjson = new JSONObject(result);
                    // Opens the ChinaPay screen with the reply's data string. Its result is read
                    // in onResume, because payType stays 2 after this.
                    Intent intent = new Intent(getContext(), com.chinapay.mobilepayment.activity.MainActivity.class);
                    startActivity(intent.putExtra("orderInfo", respjson.optString("data"))
                            .putExtra("mode", "00"));
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    // A reply that cannot be parsed as JSON only shows an error toast; no payment
                    // screen opens.
                    ToastUtils.showLong("后台支付参数错误");
                }
                break;
            // 支付成功,跳转成功页面
            case "/app/pay/queryCashTicket":
                // The result screen gets the parsed reply plus the id of the order paid from the
                // pay dialog.
                PaySuccess result1 = jsonToBean(result, PaySuccess.class);
                if (result1 != null){
                    result1.setOrderId(mOrderListBean.getId());
                    startActivity(new Intent(getActivity(), ReserveResultActivity.class).putExtra("result",result1));
                }
                break;
            // 优惠券/现金券
            case "center/queryDiscount":
                // Fills the coupon and cash voucher count labels in the pay dialog. A zero count
                // leaves the label as it is, which also decides whether dialogPay lets the picker
                // open.
                RedEnvelopeBean redEnvelopeBean = jsonToBean(result, RedEnvelopeBean.class);
                if (redEnvelopeBean != null) {
                    if (redEnvelopeBean.getCoupnumber() != 0)
                        mDiscountTv.setText(String.format("%s张可用", redEnvelopeBean.getCoupnumber()));
                    if (redEnvelopeBean.getRedenumber() != 0)
                        mEnvelopeTv.setText(String.format("%s张可用", redEnvelopeBean.getRedenumber()));
                }
                break;
        }
    }

    /**
     * 调起微信支付
     */
    public void callTheWXPay(WXPayInfo wxPayInfo){
        //1.获取微信支付的第一步：获取IWXAPI这个类对象
        iwxapi = WXAPIFactory.createWXAPI (mContext, null);
        //2.将应用的appid注册到微信
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Without the WeChat app installed, a toast is shown and no request is sent.
        if(!iwxapi.isWXAppInstalled()){
            ToastUtils.showShort("请先安装微信客户端！");
            return ;
        }

        // Builds the WeChat PayReq from the server's fields plus a fixed package value, then sends
        // it from a background thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq payReq = new PayReq();
                payReq.appId = wxPayInfo.getAppid();
                payReq.partnerId = wxPayInfo.getPartnerid();
                payReq.prepayId = wxPayInfo.getPrepayid();
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = wxPayInfo.getNoncestr();
                payReq.timeStamp = wxPayInfo.getTimestamp();
                payReq.sign = wxPayInfo.getSign();
                iwxapi.sendReq(payReq);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread( payRunnable );
        payThread.start();
    }


    /**
     * The message code for an Alipay result posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created on the main thread, so the Alipay result posted from the worker thread is handled
     * there, where toasts and new requests run.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the raw result map returned by payV2.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult( (Map<String, String>)msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        // On success, the server is told the order was paid and the list reloads
                        // from page 1. Any other status only shows a failure toast.
                        doHttpDeal(new PaySuccessApi(mOrderListBean.getId()));
                        page = 1;
                        initData();
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Created in callTheWXPay and used by that method's worker thread to send the request.
     */
    private IWXAPI iwxapi;
    // 支付宝支付
    public void callTheAlipay(final String orderInfo){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow finishes, so it runs off the main thread;
                // true asks the SDK to show its loading view. The result map is then passed to
                // mHandler.
                PayTask alipay = new PayTask( getActivity() );
                Map<String, String> result = alipay.payV2( orderInfo, true );
                KLog.e("msp", result.toString() );
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage( msg );
            }
        };
        // 必须异步调用
        Thread payThread = new Thread( payRunnable );
        payThread.start();
    }






    // 支付弹窗
    private OrderListBean mOrderListBean;
    /**
     * Ids of the picked coupon and cash voucher. They are sent with each pay request and added to
     * the share link, and they are cleared when the pay dialog closes.
     */
    private String couponId;
    private String redpackId;
    /**
     * A template with one %s slot, which showShare fills with the URL-encoded payment page link.
     */
    String url = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_MP_APP_ID&redirect_uri=%s&response_type=code&scope=snsapi_userinfo&state=index#wechat_redirect";

    /**
     * Kept so refreshDialog can rewrite the payable amount after a voucher is picked.
     */
    private TextView orderEndPriceTv;
    @SuppressLint("SetTextI18n")
    private void dialogPay(OrderListBean bean) {
        // Asks for the voucher counts for this order and resets the method to WeChat each time the
        // dialog opens.
        doHttpDeal(new RedBagApi(bean.getId(),3));
        payType = 0;
        removeDialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_order_pay);
        removeDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeDialog.dismiss();
            }
        });
        removeDialog.findViewById(R.id.tv_dialog_now_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the pay request for the chosen method with any picked voucher ids. Method
                // 3 sends no request and opens a share instead.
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
                // The picker opens only when the label holds more than one character.
                if (mDiscountTv.getText().length() > 1)
                // 优惠券
                    startActivityForResult(RedBagActivity.newIntent(1, bean.getId(), true), REQUEST_CODE_GO_TICKET);
            }
        });
        removeDialog.findViewById(R.id.lay_dialog_envelopes_ticket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEnvelopeTv.getText().length() > 1)
                // 现金券
                startActivityForResult(RedBagActivity.newIntent(0, bean.getId(), true), REQUEST_CODE_GO_ENVELOPE);
            }
        });
        // Closing the dialog clears the voucher ids and amounts, so the next pay dialog starts
        // with no discounts.
        removeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                redpackId = "";
                couponId = "";
                mCurEnvelope = null;
                mCurCoupon = null;
            }
        });

        mEnvelopeTv = removeDialog.findViewById(R.id.dialog_envelopes_ticket_tv);
        mDiscountTv = removeDialog.findViewById(R.id.dialog_discount_tv);
        // 红包弹窗的订单金额
        TextView tvDialogOrderPrice = removeDialog.findViewById(R.id.tv_dialog_order_price);
        // The order price first shows the order's end price unchanged. Only the reality label
        // below it is lowered later by refreshDialog.
        tvDialogOrderPrice.setText(getString(R.string.order_price, bean.getOrderEndPrice() + ""));
        // 红包弹窗运费
        TextView tvDialogOrderSendPrice = removeDialog.findViewById(R.id.tv_dialog_order_send_price);
        tvDialogOrderSendPrice.setText(getString(R.string.order_shipping_fee, PriceUtils.price2String(bean.getOrderShippingfee()) + ""));
        // 实际订单金额
        orderEndPriceTv = removeDialog.findViewById(R.id.tv_dialog_order_price_reality);
        orderEndPriceTv.setText(getString(R.string.order_price, bean.getOrderEndPrice() + ""));
        // 实际运费
        TextView tvDialogOrderSendPriceReality = removeDialog.findViewById(R.id.tv_dialog_order_send_price_reality);
        tvDialogOrderSendPriceReality.setText(getString(R.string.order_shipping_fee, PriceUtils.price2String(bean.getOrderShippingfee()) + ""));
        ImageView wxImg = removeDialog.findViewById(R.id.iv_dialog_weixin_pay);
        ImageView alipayImg = removeDialog.findViewById(R.id.iv_dialog_zhifubao_pay);
        ImageView unionayImg = removeDialog.findViewById(R.id.iv_dialog_union_pay);
        ImageView wxWaitingPayImg = removeDialog.findViewById(R.id.iv_dialog_weixin_wait_pay);

        // Two drawables mark the methods as selected or unselected.
        Drawable nopay = mContext.getResources().getDrawable(R.drawable.weixuanze);
        Drawable pay = mContext.getResources().getDrawable(R.drawable.xuanze);

        // The initial marks match payType, which is 0 at this point, so WeChat appears selected.
        wxImg.setImageDrawable(payType == 0 ? pay : nopay);
        alipayImg.setImageDrawable(payType == 1 ? pay : nopay);
        unionayImg.setImageDrawable(payType == 2 ? pay : nopay);
        wxWaitingPayImg.setImageDrawable(payType == 3 ? pay : nopay);
        View.OnClickListener payTypeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Maps the tapped row to a method, then redraws all four marks so exactly one
                // shows as selected.
                switch (view.getId()) {
                    case R.id.lay_dialog_weixin_pay:
                        payType = 0; // 微信
                        break;
                    case R.id.lay_dialog_weixin_waiting_pay:
                        payType = 3; // 微信代付款
                        break;
                    case R.id.lay_dialog_zhifubao_pay:
                        payType = 1; // 支付宝
                        break;
                    case R.id.lay_dialog_union_pay:
                        payType = 2; // 银联
                        break;
                }
                wxImg.setImageDrawable(payType == 0 ? pay : nopay);
                alipayImg.setImageDrawable(payType == 1 ? pay : nopay);
                unionayImg.setImageDrawable(payType == 2 ? pay : nopay);
                wxWaitingPayImg.setImageDrawable(payType == 3 ? pay : nopay);
            }
        };

        removeDialog.findViewById(R.id.lay_dialog_weixin_pay).setOnClickListener(payTypeClickListener);
        removeDialog.findViewById(R.id.lay_dialog_weixin_waiting_pay).setOnClickListener(payTypeClickListener);
        removeDialog.findViewById(R.id.lay_dialog_zhifubao_pay).setOnClickListener(payTypeClickListener);
        removeDialog.findViewById(R.id.lay_dialog_union_pay).setOnClickListener(payTypeClickListener);
    }

    /**
     * Shares a WeChat link that opens the payment page for this order, so someone else can pay it.
     */
    private void showShare(String orderId) {
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(Wechat.NAME);
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("代付款");
        // titleUrl QQ和QQ空间跳转链接
        String pageUrl = "https://shop.example/2019/#/pages/payment?orderId=" + orderId;
        // The picked voucher ids are added only when set. For example, order 42 with coupon 7
        // gives the page link ending "orderId=42&couponId=7" before encoding.
        if (!TextUtils.isEmpty(couponId)){
            pageUrl += "&couponId=" + couponId;
        }
        if (!TextUtils.isEmpty(redpackId)){
            pageUrl += "&redpackId=" + redpackId;
        }

        try {
            // The page link becomes a single query value inside the template, so its & and = must
            // be encoded or they would split into separate parameters.
            pageUrl = URLEncoder.encode(pageUrl, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url1 = String.format(url, pageUrl);
        // The same formatted link is used as both the title link and the share link.
        oks.setTitleUrl(url1);
        // text是分享文本，所有平台都需要这个字段
        oks.setText("我在示例商城上挑选了新鲜蔬菜，请您帮我代付吧~");
        // imageUrl是图片的网络路径
        oks.setImageUrl("https://shop.example/2019/12/15/cd38dacc2b71e248b4cd88e418473d66.jpg");
        // url在微信、Facebook等平台中使用
        oks.setUrl(url1);
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }





    @Override
    public void onResume() {
        super.onResume();
        // The ChinaPay result is checked only while payType is 2, which is after that method was
        // chosen and the pay request was sent.
        if (payType == 2) {
            if (null != Utils.getResultInfo()) {
                ResultInfo resultInfo = Utils.getResultInfo();
                if (null != resultInfo.getRespCode() && !"".equals(resultInfo.getRespCode())) {
                    // "0000" counts as success only when order info is also present. On success,
                    // the server is told, the list reloads and the pay dialog closes. Any other
                    // code shows the SDK's description.
                    if ("0000".equals(resultInfo.getRespCode())) {
                        if (null != ResultInfo.getOrderInfo()) {
                            ToastUtils.showShort("支付成功");
                            doHttpDeal(new PaySuccessApi(mOrderListBean.getId()));
                            page = 1;
                            initData();
                            if (removeDialog != null && removeDialog.isShowing()) {
                                removeDialog.dismiss();
                            }
                        }
                    } else if ("0003".equals(resultInfo.getRespCode())) {
                        ToastUtils.showShort(resultInfo.getRespDesc() );
                    } else {
                        ToastUtils.showShort(resultInfo.getRespDesc());
                    }
                }
            }
            CPGlobalInfo.init();
        }
    }


    /**
     * Amounts of the picked cash voucher and coupon, as strings; refreshDialog subtracts them from
     * the end price.
     */
    private String mCurEnvelope;
    private String mCurCoupon;
    private TextView mEnvelopeTv;
    private TextView mDiscountTv;
    /**
     * Handles the bus event subscribed to in initView: it closes any dialog, switches the host to
     * tab 4, and reports the order in mOrderListBean as paid.
     */
    public void rxEvent(Event message) {
        super.rxEvent(message);
        KLog.e("支付成功");
        if (removeDialog != null)
            removeDialog.dismiss();
        ((OrderAllActivity)getActivity()).selectTab(4);
        // 刷新订单列表, 跳转到支付成功界面
        doHttpDeal(new PaySuccessApi(mOrderListBean.getId()));
    }

    public void onError(ApiException e, BaseApi api) {
        super.onError(e, api);
    }

    /**
     * Results other than RESULT_OK are ignored, so cancelling a child screen changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 1) {
            KLog.e("已完成重新刷新");
            page = 1;
            initData();
            return;
        }
        if (requestCode == REQUEST_CODE_GO_TICKET
                || requestCode == REQUEST_CODE_GO_ENVELOPE) {
            // This local type shadows the tab type field. A picker type of 1 is treated as a cash
            // voucher; anything else is treated as a coupon.
            int type = data.getIntExtra("type", 0);
            RedEnvelopeBean redEnvelopeBean = (RedEnvelopeBean) data.getSerializableExtra("data");
            if (type == 1) {
                mCurEnvelope = redEnvelopeBean.getAmount();
                mEnvelopeTv.setText(mContext.getString(R.string.pay_dialog_tips2, mCurEnvelope));
                redpackId = redEnvelopeBean.getId() + "";
                mEnvelopeTv.setVisibility(View.VISIBLE);
            } else {
                mCurCoupon = redEnvelopeBean.getAmount();
                mDiscountTv.setText(mContext.getString(R.string.pay_dialog_tips1, mCurCoupon));
                couponId = redEnvelopeBean.getId() + "";
                mDiscountTv.setVisibility(View.VISIBLE);
            }
            // Recomputes the payable amount from both current picks, so picking the second voucher
            // keeps the first discount.
            refreshDialog();
            return;
        }
        if (requestCode == REQUEST_CODE_GO_DETAIL) {
            page = 1;
            initData();
            return;
        }
    }

    /**
     * Subtracts the cash voucher, then the coupon, from the order's end price at two decimal
     * places. For example, 50.00 minus 5 minus 3.5 gives 41.5. Any exception is logged and leaves
     * the label unchanged.
     */
    private void refreshDialog() {
        try {
            String endPrice = mOrderListBean.getOrderEndPrice();
            if (!TextUtils.isEmpty(mCurEnvelope)) {
                endPrice = MathUtils.sub(endPrice, mCurEnvelope, 2);
            }
            if (!TextUtils.isEmpty(mCurCoupon)) {
                endPrice = MathUtils.sub(endPrice, mCurCoupon, 2);
            }
            if (orderEndPriceTv != null) {
                orderEndPriceTv.setText(getString(R.string.order_price, endPrice));
            }
        } catch (Exception e) {
            KLog.e(e);
        }
    }
}
