/*
 * Binds history cards for orders the warehouse side has accepted or rejected, each with its fee,
 * total price and a nested read-only goods list. The flow code picks the state: 7 gives a green
 * accepted label, and any other code gives a red rejected label. Both states show the create time
 * as the event time. Only the phone number is registered as a clickable child.
 */
package com.brisario.app.ui.manager.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaOrderRefundHistroyBean;

public class MaWareReceiptOrderHistroyAdapter extends BaseQuickAdapter<MaOrderRefundHistroyBean, BaseViewHolder> {

    public MaWareReceiptOrderHistroyAdapter() {
        super(R.layout.item_ma_def_orders);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaOrderRefundHistroyBean item) {
        helper.setText(R.id.tv_item_ma_orders_code, item.getOrderCode())
                .setText(R.id.tv_item_ma_orders_name, item.getOrderPeople())
                .setText(R.id.tv_item_ma_orders_phone, item.getOrderTel())
                .setText(R.id.tv_item_ma_orders_market, item.getMarketName())
                .setText(R.id.tv_item_ma_orders_address, item.getOrderAddress())
                .setText(R.id.item_order_put_time, item.getSendTime())
                .addOnClickListener(R.id.tv_item_ma_orders_phone)
        ;

        // Shows the price block, with the total prefixed by the yuan sign; an end price of 58
        // shows as "¥ 58".
        helper.setText(R.id.item_order_fee_tv,item.getShippingFee())
                .setText(R.id.item_order_total_price_tv,"¥ " + item.getOrderEndPrice())
                .setGone(R.id.item_ma_orders_price_lay,true)
        ;



        TextView tvState = helper.getView(R.id.tv_item_ma_orders_state);
        item.getStatus();

        //接单
        if (item.getFlowCode() == 7) {
            tvState.setText("接单成功");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_green));
            // This overwrites item_order_put_time with the create time, so the send time written
            // in the first block is never what the card shows.
            helper.setGone(R.id.lay_item_ma_orders_time, true)
                    .setText(R.id.item_order_put_time_tips, "接单时间：")
                    .setText(R.id.item_order_put_time, item.getCreateTime());
        } else {
            // Every flow code other than 7, unknown ones included, is shown as a rejection.
            tvState.setText("驳回接单");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_red));
            helper.setGone(R.id.lay_item_ma_orders_time, true)
                    .setText(R.id.item_order_put_time_tips, "驳回时间：")
                    .setText(R.id.item_order_put_time, item.getCreateTime());
        }

        initCommonAdapter(helper, item);

    }

    private void initCommonAdapter(BaseViewHolder helper, MaOrderRefundHistroyBean item) {
        // A new inner adapter is built on every bind from this order's goods list, replacing
        // whatever a recycled card held.
        MaSaleOrderHistroyInnerAdapter mInnerAdapter = new MaSaleOrderHistroyInnerAdapter(item.getOrderGoodsList(), 0);
        RecyclerView recyclerView = helper.getView(R.id.rv_item_ma_orders_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mInnerAdapter);

    }
}
