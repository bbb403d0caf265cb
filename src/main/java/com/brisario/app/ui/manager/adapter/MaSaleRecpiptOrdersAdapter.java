/*
 * Binds one incoming order card per MaOrderRefundHistroyBean: header fields, the create time and a
 * nested goods list through MaSaleReceiptOrderInnerAdapter. Only type 0 shows the wait-for-sale
 * row with its agree and stop buttons, which, like the phone number, are registered as child
 * clicks for the adapter's item-child click listener to handle.
 */
package com.brisario.app.ui.manager.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaOrderRefundHistroyBean;

public class MaSaleRecpiptOrdersAdapter extends BaseQuickAdapter<MaOrderRefundHistroyBean, BaseViewHolder> {
    /**
     * Set in the constructor; convert reads it for the type 0 buttons and passes it on to each
     * inner adapter.
     */
    private int type;

    public MaSaleRecpiptOrdersAdapter(int type) {
        super(R.layout.item_ma_def_orders2);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaOrderRefundHistroyBean item) {
        helper.setText(R.id.tv_item_ma_orders_code, item.getOrderCode())
                .setText(R.id.tv_item_ma_orders_name, item.getOrderPeople())
                .setText(R.id.tv_item_ma_orders_phone, item.getOrderTel())
                .setText(R.id.tv_item_ma_orders_market, item.getMarketName())
                .setText(R.id.tv_item_ma_orders_address, item.getOrderAddress())
                .setText(R.id.item_order_put_time, item.getSendTime())
                .addOnClickListener(R.id.tv_item_ma_orders_phone);

        TextView tvStatus = helper.getView(R.id.tv_item_ma_orders_state);
        // The time row is shown on every bind, and the send time set above is replaced by the
        // create time.
        helper.setGone(R.id.lay_item_ma_orders_time, true)
                .setText(R.id.item_order_put_time, item.getCreateTime());

        switch (type) {
            case 0:
                //待接单
                helper.setGone(R.id.lay_item_ma_orders_wait_sale, true)
                        .addOnClickListener(R.id.tv_item_ma_orders_wait_sale_agree)
                        .addOnClickListener(R.id.tv_item_ma_orders_wait_sale_stop);
                break;
        }

        int status = item.getStatus();
        initCommonAdapter(helper, item);
    }

    private void initCommonAdapter(BaseViewHolder helper, MaOrderRefundHistroyBean item) {
        // A new inner adapter and layout manager are made on every bind, so the nested list shows
        // only this item's goods.
        MaSaleReceiptOrderInnerAdapter adapter = new MaSaleReceiptOrderInnerAdapter(item.getOrderGoodsList(), type);
        RecyclerView rvProducts = helper.getView(R.id.rv_item_ma_orders_products);
        rvProducts.setLayoutManager(new LinearLayoutManager(mContext));
        rvProducts.setAdapter(adapter);
    }
}
