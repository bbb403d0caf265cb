/*
 * Binds each RedEnvelopeBean to a voucher row showing amount, validity range and a title chosen by
 * its type, with a minimum-spend tip shown only for coupons.
 */
package com.brisario.app.ui.client.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.RedEnvelopeBean;

/**
 * @Package com.brisario.app.ui.client.adapter
 * @Description: The type Coupon adapter.
 * @Description: 优惠券列表adapter
 */
public class CouponAdapter extends BaseQuickAdapter<RedEnvelopeBean, BaseViewHolder> {

    /**
     * Instantiates a new Coupon adapter.
     */
    public CouponAdapter() {
        super(R.layout.item_red_counpon);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedEnvelopeBean item) {
        // The range joins start and end as given, for example "a - b".
        String sTime = item.getEffecstart_time() + " - " + item.getEffecend_time();

        helper.setText(R.id.coupon_money_tv, "¥ " + item.getAmount() + "元")
                .setText(R.id.coupon_time_tv, sTime);

        // Type 1 is labelled a coupon and shows the "满%s元使用" tip with getMax(); any other type is
        // labelled a cash-back voucher and hides the tip.
        boolean isCoupon = item.getType() == 1;
        helper.setText(R.id.title, isCoupon ? "优惠券" : "返现券");
        TextView tips = helper.getView(R.id.coupon_money_tips_tv);
        tips.setVisibility(isCoupon ? View.VISIBLE : View.GONE);
        if (isCoupon)
            tips.setText(String.format("满%s元使用", item.getMax()));

    }
}
