/*
 * Binds rows for orders whose price still awaits confirmation: a fixed blue placed-order state,
 * customer and market details, send time and shipping fee, with the total shown as a pending
 * placeholder instead of an amount. The confirm and time sections are made visible, and the phone
 * and confirm-price views are registered as child click targets for the owning screen. Each bind
 * builds a nested product list from the order's goods.
 */
package com.brisario.app.ui.manager.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaOrdersManagerBean;

public class MaOrdersWaitPriceConfirmAdapter extends BaseQuickAdapter<MaOrdersManagerBean, BaseViewHolder> {

    public MaOrdersWaitPriceConfirmAdapter() {
        super(R.layout.item_ma_def_orders);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaOrdersManagerBean item) {
        helper.setText(R.id.tv_item_ma_orders_code, item.getOrderCode())
                .setText(R.id.tv_item_ma_orders_state, "买家已下单")
                .setTextColor(R.id.tv_item_ma_orders_state,ContextCompat.getColor(mContext, R.color.color_ma_blue))
                .setText(R.id.tv_item_ma_orders_name, item.getOrderPeople())
                .setText(R.id.tv_item_ma_orders_phone, item.getOrderTel())
                .setText(R.id.tv_item_ma_orders_market, item.getMarketName())
                .setText(R.id.tv_item_ma_orders_address, item.getOrderAddress())
                .setText(R.id.item_order_put_time, item.getSendTime())
                .setText(R.id.item_order_fee_tv,item.getShippingFee())
                .setText(R.id.item_order_total_price_tv,"待确认")
                .setGone(R.id.lay_item_ma_orders_wait_price_confirm,true)
                .setGone(R.id.lay_item_ma_orders_time,true)
                .setGone(R.id.item_ma_orders_price_lay,true)
                .addOnClickListener(R.id.tv_item_ma_orders_phone)
                .addOnClickListener(R.id.tv_item_ma_orders_wait_price_confirm);

        // Created anew on each bind so a recycled row is rebound to this order's goods rather than
        // the previous one's.
        MaOrderProductsWaitPriceConfirmAdapter adapter = new MaOrderProductsWaitPriceConfirmAdapter(item.getOrderGoodsList());

        RecyclerView rv = helper.getView(R.id.rv_item_ma_orders_products);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);

    }


}
