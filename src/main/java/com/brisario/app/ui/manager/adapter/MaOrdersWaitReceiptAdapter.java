/*
 * Binds rows for delivered orders awaiting receipt handling: a green delivered state, customer and
 * market details, fee and end price, receiving time and the delivery person's name. The price,
 * delivery, edit and receipt sections are made visible, and the phone, edit-price and
 * confirm-price views become child click targets answered by the owning screen. Each bind ends by
 * attaching a fresh nested product list built from the order's goods.
 */
package com.brisario.app.ui.manager.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaOrdersManagerBean;

public class MaOrdersWaitReceiptAdapter extends BaseQuickAdapter<MaOrdersManagerBean, BaseViewHolder> {

    public MaOrdersWaitReceiptAdapter() {
        super(R.layout.item_ma_def_orders);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaOrdersManagerBean item) {
        helper.setText(R.id.tv_item_ma_orders_code, item.getOrderCode())
                .setText(R.id.tv_item_ma_orders_state, "配送成功")
                .setTextColor(R.id.tv_item_ma_orders_state,ContextCompat.getColor(mContext, R.color.ma_order_green))
                .setText(R.id.tv_item_ma_orders_name, item.getOrderPeople())
                .setText(R.id.tv_item_ma_orders_phone, item.getOrderTel())
                .setText(R.id.tv_item_ma_orders_market, item.getMarketName())
                .setText(R.id.tv_item_ma_orders_address, item.getOrderAddress())
                .setGone(R.id.item_ma_orders_price_lay, true)
                .setGone(R.id.item_ma_orders_delivery_lay, true)
                .addOnClickListener(R.id.tv_item_ma_orders_phone)
                .setGone(R.id.lay_item_ma_orders_edit,true)
                .setGone(R.id.lay_item_ma_orders_wait_receipt,true)
                .addOnClickListener(R.id.item_order_edit_price_tv)
                .addOnClickListener(R.id.item_order_confirm_price_tv);

        // The fee is set as given, while the end price gets a "¥ " prefix, so an end price of 12.5
        // reads "¥ 12.5".
        helper.setText(R.id.item_order_fee_tv,item.getFee());
        helper.setText(R.id.item_order_total_price_tv, "¥ " + item.getEndPrice());

        helper.setText(R.id.item_order_receiv_time_tv, item.getReceivTime());
        helper.setText(R.id.item_order_delivery_name_tv, item.getAdminName());

            // Rebuilt on every bind so recycled rows never keep another order's products.
            MaOrderProductsWaitReceiptAdapter adapter = new MaOrderProductsWaitReceiptAdapter(item.getOrderGoodsList());
            RecyclerView rv = helper.getView(R.id.rv_item_ma_orders_products);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(adapter);


    }

}
