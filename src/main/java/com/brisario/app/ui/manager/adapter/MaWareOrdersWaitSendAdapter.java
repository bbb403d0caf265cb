/*
 * Binds cards for orders the sales side has accepted and the warehouse has yet to send. Each row
 * shows a fixed accepted status in blue, customer and address, receipt time and admin name, and
 * reveals the wait-send action, whose taps reach the host through the library's child click
 * listener; the goods list underneath uses inner mode 0.
 */
package com.brisario.app.ui.manager.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaOrdersManagerBean;

public class MaWareOrdersWaitSendAdapter extends BaseQuickAdapter<MaOrdersManagerBean, BaseViewHolder> {

    public MaWareOrdersWaitSendAdapter() {
        super(R.layout.item_ma_def_orders);
    }

    @Override
    protected void convert(BaseViewHolder holder, MaOrdersManagerBean item) {
        // No price block is made visible here, unlike the after-sale adapter that shares this
        // layout.
        holder.setText(R.id.tv_item_ma_orders_code, item.getOrderCode())
                .setText(R.id.tv_item_ma_orders_state, "销售已接单")
                .setTextColor(R.id.tv_item_ma_orders_state, ContextCompat.getColor(mContext, R.color.color_ma_blue))
                .setText(R.id.tv_item_ma_orders_name, item.getOrderPeople())
                .setText(R.id.tv_item_ma_orders_phone, item.getOrderTel())
                .setText(R.id.tv_item_ma_orders_market, item.getMarketName())
                .setText(R.id.tv_item_ma_orders_address, item.getOrderAddress())
                .setText(R.id.item_order_receiv_time_tips_tv, "接单时间：")
                .setText(R.id.item_order_receiv_time_tv, item.getReceiptTime())
                .setText(R.id.item_order_delivery_name_tips_tv, "销售人员：")
                .setText(R.id.item_order_delivery_name_tv, item.getAdminName())
                .setGone(R.id.item_ma_orders_delivery_lay, true)
                .setGone(R.id.lay_item_ma_orders_wait_send, true)
                .addOnClickListener(R.id.tv_item_ma_orders_wait_send);

        // Rebuilt each bind so a recycled row never lists another order's goods.
        MaWareOrderWaitSendInnerAdapter adapter = new MaWareOrderWaitSendInnerAdapter(item.getOrderGoodsList(), 0);
        RecyclerView recyclerView = holder.getView(R.id.rv_item_ma_orders_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }
}
