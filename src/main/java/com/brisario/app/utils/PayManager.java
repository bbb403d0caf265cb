/*
 * Runs the order payment bottom dialog. showPayDialog requests the order's red packet data, builds
 * the dialog and wires the method rows, the pay button and the two discount pickers. Picker
 * screens report back through onResult, which stores the chosen red packet or coupon and
 * recomputes the shown price in refreshDialog, while setDiscount fills in available counts. Chosen
 * ids and amounts live in fields shared across these calls and are cleared on dismiss. Requests go
 * through the host's HasHttpDeal.
 */
package com.brisario.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.base.HasHttpDeal;
import com.brisario.app.http.PostApi.PayAlipayApi;
import com.brisario.app.http.PostApi.PayUnionpayApi;
import com.brisario.app.http.PostApi.PayWeChatApi;
import com.brisario.app.http.PostApi.RedBagApi;
import com.brisario.app.model.OrderListBean;
import com.brisario.app.model.RedEnvelopeBean;
import com.brisario.app.ui.client.activity.RedBagActivity;
import com.brisario.app.utils.basic.DialogManager;
import com.socks.library.KLog;

import java.math.BigDecimal;

public class PayManager {

    private Context mContext;
    private OrderListBean bean;
    private HasHttpDeal httpDeal;
    /**
     * 0, 1 and 2 select WeChat, Alipay and UnionPay in the pay button's switch; any other value
     * makes the pay button send nothing.
     */
    private int payType = 0;
    private TextView mEnvelopeTv;
    private TextView mDiscountTv;
    private Fragment fragment;
    /**
     * Chosen ids and amounts start as null, are filled by onResult, sent with the pay request and
     * reset to empty strings on dismiss.
     */
    private String redpackId;
    private String couponId;
    private String redpackAmount;
    private String couponAmount;
    /**
     * Set true by showPayDialog and false only by the cancel icon; setDiscount ignores calls while
     * it is false.
     */
    private boolean isShowingDialog;
    private TextView orderEndPriceTv;
    /**
     * Request codes for the coupon and red packet pickers; onResult compares its resultCode
     * against these same values.
     */
    public static final int REQUEST_CODE_GO_TICKET = 3;
    public static final int REQUEST_CODE_GO_ENVELOPE = 2;

    /**
     * httpDeal is assigned only when the activity is a BaseActivity; otherwise it stays null.
     */
    public PayManager(Activity context, OrderListBean bean) {
        mContext = context;
        if (context instanceof BaseActivity) {
            httpDeal = (HasHttpDeal) context;
        }
        this.bean = bean;
    }

    /**
     * Keeps the fragment so picker screens are started through it and their results return to the
     * fragment.
     */
    public PayManager(Fragment context, OrderListBean bean) {
        mContext = context.getContext();
        if (context instanceof BaseFragment) {
            httpDeal = (HasHttpDeal) context;
        }
        this.bean = bean;
        fragment = context;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public Dialog showPayDialog() {
        isShowingDialog = true;
        // Asks for this order's red packet data as the dialog opens, before any view is built.
        httpDeal.doHttpDeal(new RedBagApi(bean.getId(), 3));
        final Dialog removeDialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_order_pay);
        removeDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeDialog.dismiss();
                isShowingDialog = false;
            }
        });
        // Sends the payment request for the selected method with whatever coupon and red packet
        // ids are set at tap time.
        removeDialog.findViewById(R.id.tv_dialog_now_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (payType) {
                    case 0:
                        httpDeal.doHttpDeal(new PayWeChatApi(bean.getId(), couponId, redpackId));
                        break;
                    case 1:
                        httpDeal.doHttpDeal(new PayAlipayApi(bean.getId(), couponId, redpackId));
                        break;
                    case 2:
                        httpDeal.doHttpDeal(new PayUnionpayApi(bean.getId(), couponId, redpackId));
                        break;

                }
            }
        });
        removeDialog.findViewById(R.id.lay_dialog_discount_ticket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the coupon picker only when its label holds more than one character, which
                // the count text from setDiscount or the amount text from onResult satisfies.
                if (mDiscountTv.getText().length() > 1) {
                    startActivityForResult(RedBagActivity.newIntent(1, bean.getId(), true), REQUEST_CODE_GO_TICKET);
                }
            }
        });
        removeDialog.findViewById(R.id.lay_dialog_envelopes_ticket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEnvelopeTv.getText().length() > 1)
                    startActivityForResult(RedBagActivity.newIntent(0, bean.getId(), true), REQUEST_CODE_GO_ENVELOPE);
            }
        });
        // Clears chosen discounts on any dismiss, so the next showing starts from the full price.
        removeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                redpackId = "";
                couponId = "";
                redpackAmount = "";
                couponAmount = "";
            }
        });
        // These views are looked up after the listeners are attached, which works because the
        // listeners only read them later, when tapped.
        mEnvelopeTv = removeDialog.findViewById(R.id.dialog_envelopes_ticket_tv);
        mDiscountTv = removeDialog.findViewById(R.id.dialog_discount_tv);
        ((TextView) removeDialog.findViewById(R.id.tv_dialog_order_price)).setText(mContext.getString(R.string.order_price, bean.getOrderEndPrice() + ""));
        ((TextView) removeDialog.findViewById(R.id.tv_dialog_order_send_price)).setText(mContext.getString(R.string.order_shipping_fee, PriceUtils.price2String(bean.getOrderShippingfee()) + ""));
        orderEndPriceTv = ((TextView) removeDialog.findViewById(R.id.tv_dialog_order_price_reality));
        orderEndPriceTv.setText(mContext.getString(R.string.order_price, bean.getOrderEndPrice() + ""));
        ((TextView) removeDialog.findViewById(R.id.tv_dialog_order_send_price_reality)).setText(mContext.getString(R.string.order_shipping_fee, PriceUtils.price2String(bean.getOrderShippingfee()) + ""));

        final ImageView weixinPayIv = removeDialog.findViewById(R.id.iv_dialog_weixin_pay);
        final ImageView zhifubaoPayIv = removeDialog.findViewById(R.id.iv_dialog_zhifubao_pay);
        final ImageView unionPayIv = removeDialog.findViewById(R.id.iv_dialog_union_pay);
        // drawable1 marks the current payType and drawable marks the other two rows.
        final Drawable drawable = mContext.getResources().getDrawable(R.drawable.weixuanze);
        final Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.xuanze);
        weixinPayIv.setImageDrawable(payType == 0 ? drawable1 : drawable);
        zhifubaoPayIv.setImageDrawable(payType == 1 ? drawable1 : drawable);
        unionPayIv.setImageDrawable(payType == 2 ? drawable1 : drawable);
        // One listener for all three rows sets payType from the clicked row's id, then redraws
        // every indicator so only the chosen row shows drawable1.
        View.OnClickListener onClock = v -> {
            switch (v.getId()) {
                case R.id.lay_dialog_weixin_pay:
                    payType = 0;
                    break;
                case R.id.lay_dialog_zhifubao_pay:
                    payType = 1;
                    break;
                case R.id.lay_dialog_union_pay:
                    payType = 2;
                    break;
            }

            weixinPayIv.setImageDrawable(payType == 0 ? drawable1 : drawable);
            zhifubaoPayIv.setImageDrawable(payType == 1 ? drawable1 : drawable);
            unionPayIv.setImageDrawable(payType == 2 ? drawable1 : drawable);
        };
        removeDialog.findViewById(R.id.lay_dialog_weixin_pay).setOnClickListener(onClock);
        removeDialog.findViewById(R.id.lay_dialog_zhifubao_pay).setOnClickListener(onClock);
        removeDialog.findViewById(R.id.lay_dialog_union_pay).setOnClickListener(onClock);
        removeDialog.show();
        return removeDialog;
    }

    /**
     * Starts the activity through the fragment when built with one; otherwise mContext is the
     * Activity passed to the first constructor.
     */
    private void startActivityForResult(Intent intent, int code) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, code);
        } else {
            ((Activity) mContext).startActivityForResult(intent, code);
        }
    }

    /**
     * The intent's "type" extra picks the target: 1 stores the bean as the red packet, any other
     * value as the coupon.
     */
    public void onResult(int resultCode, Intent data) {
        if (resultCode == REQUEST_CODE_GO_TICKET || resultCode == REQUEST_CODE_GO_ENVELOPE) {
            int type = data.getIntExtra("type", 0);
            RedEnvelopeBean redEnvelopeBean = (RedEnvelopeBean) data.getSerializableExtra("data");
            if (type == 1) {
                // refreshDialog starts again from the full end price, so both kept amounts are
                // passed in each call.
                redpackAmount = redEnvelopeBean.getAmount();
                refreshDialog(redpackAmount, couponAmount);
                mEnvelopeTv.setText(mContext.getString(R.string.pay_dialog_tips2, redEnvelopeBean.getAmount()));
                redpackId = redEnvelopeBean.getId() + "";
                mEnvelopeTv.setVisibility(View.VISIBLE);
            } else {
                couponAmount = redEnvelopeBean.getAmount();
                refreshDialog(redpackAmount, couponAmount);
                mDiscountTv.setText(mContext.getString(R.string.pay_dialog_tips1, redEnvelopeBean.getAmount()));
                couponId = redEnvelopeBean.getId() + "";
                mDiscountTv.setVisibility(View.VISIBLE);
            }
        }
    }

    private void refreshDialog(String amount, String amount1) {
        try {
            // Starts from the full end price and subtracts each non-empty amount. For example, an
            // end price of "100", a red packet of "10" and a coupon of "5.5" give 84.5.
            double price = Double.valueOf(bean.getOrderEndPrice());
            if (!TextUtils.isEmpty(amount)) {
                price -= Double.valueOf(amount);
            }
            if (!TextUtils.isEmpty(amount1)) {
                price -= Double.valueOf(amount1);
            }
            if (orderEndPriceTv != null) {
                // Rounds to two decimals with HALF_DOWN, so 84.5 is shown as "84.50"; a
                // non-numeric amount throws, is logged, and leaves the label unchanged.
                BigDecimal bigDecimal = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                orderEndPriceTv.setText(mContext.getString(R.string.order_price, bigDecimal.toString() + ""));
            }
        } catch (Exception e) {
            KLog.e(e);
        }
    }

    public void setDiscount(RedEnvelopeBean data) {
        // Does nothing for null data or when the dialog has not been opened.
        if (data == null || !isShowingDialog) return;
        // A count of zero leaves the label as it was; a non-zero count is shown as "N张可用".
        if (data.getCoupnumber() != 0){
            mDiscountTv.setText(String.format("%s张可用", data.getCoupnumber()));
        }
        if (data.getRedenumber() != 0){
            mEnvelopeTv.setText(String.format("%s张可用", data.getRedenumber()));
        }
    }
}
