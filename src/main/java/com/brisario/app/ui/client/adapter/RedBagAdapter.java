/*
 * Shows each red envelope in an item_red_bag row: the amount with a "¥ " prefix, a tips string
 * formatted with the item's max value, and the validity range written as start, then 至, then end.
 */
package com.brisario.app.ui.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.RedEnvelopeBean;

public class RedBagAdapter extends BaseQuickAdapter<RedEnvelopeBean, BaseViewHolder> {
    public RedBagAdapter() {
        super(R.layout.item_red_bag);
    }

    @Override
    protected void convert(BaseViewHolder holder, RedEnvelopeBean item) {
        holder.setText(R.id.red_bag_money_tv, "¥ " + item.getAmount())
                .setText(R.id.red_bag_money_tips_tv, mContext.getString(R.string.red_envelope_tips,item.getMax()))
                .setText(R.id.red_bag_time_tv, item.getEffecstart_time() + " 至 " + item.getEffecend_time());
        // getStatus() must not be null, because equals is called on it. A status of "0" passes
        // true to setGone for the use-tips label, and any other status passes false.
        if (item.getStatus().equals("0")) {
            holder.setGone(R.id.red_bag_use_tips_tv, true);
        } else {
            holder.setGone(R.id.red_bag_use_tips_tv, false);
        }

    }
}
