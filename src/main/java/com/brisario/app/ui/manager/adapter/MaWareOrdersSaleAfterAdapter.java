/*
 * Binds after-sale cards for orders whose return the sales side agreed to, in the shared order
 * card layout. Every row gets the same status text and colour, receipt and return-request times,
 * staff name, fee and end price, plus a nested goods list in inner mode 1. The receive-complete
 * button and the phone text are child click targets handled by the host.
 */
package com.brisario.app.ui.manager.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaOrdersManagerBean;

public class MaWareOrdersSaleAfterAdapter extends BaseQuickAdapter<MaOrdersManagerBean, BaseViewHolder> {

    public MaWareOrdersSaleAfterAdapter() {
        super(R.layout.item_ma_def_orders);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaOrdersManagerBean item) {
        helper.setText(R.id.tv_item_ma_orders_code, item.getOrderCode())
                .setText(R.id.tv_item_ma_orders_state, "销售已同意退货")
                .setTextColor(R.id.tv_item_ma_orders_state, ContextCompat.getColor(mContext, R.color.color_ma_blue))
                .setText(R.id.tv_item_ma_orders_name, item.getOrderPeople())
                .setText(R.id.tv_item_ma_orders_phone, item.getOrderTel())
                .setText(R.id.tv_item_ma_orders_market, item.getMarketName())
                .setText(R.id.tv_item_ma_orders_address, item.getOrderAddress())
                .setText(R.id.item_order_put_time, item.getReceiptTime())
                .setText(R.id.item_order_put_time_tips, "收货时间：")
                .setText(R.id.item_order_receiv_time_tips_tv, "申请退货时间：")
                .setText(R.id.item_order_receiv_time_tv, item.getCreateTime())
                .setText(R.id.item_order_delivery_name_tips_tv, "销售人员：")
                .setText(R.id.item_order_delivery_name_tv, item.getName())
                .setGone(R.id.item_ma_orders_price_lay, true)//是否显示
                .setGone(R.id.lay_item_ma_orders_time, true)//是否显示
                .setGone(R.id.item_ma_orders_delivery_lay, true)
                .setGone(R.id.lay_item_ma_orders_receive_complete, true)//是否显示
                .addOnClickListener(R.id.tv_item_ma_orders_receive_complete)
                .addOnClickListener(R.id.tv_item_ma_orders_phone);
        // The fee falls back to the string resource when the item has no fee; otherwise it is
        // prefixed with the yuan sign, so a fee of 8 shows as ¥ 8.
        String shippingFee = mContext.getString(R.string.express_cost_unit);
        shippingFee = item.getFee() != null ? "¥ " + item.getFee() : shippingFee;
        //仓库端费用品总费用
        helper.setText(R.id.item_order_fee_tv, shippingFee);
        helper.setText(R.id.item_order_total_price_tv, "¥ " + item.getEndPrice());

        // Passes 1 where the wait-send adapter passes 0 to the same inner adapter; a new one is
        // made each bind so recycled rows show this order's goods.
        MaWareOrderWaitSendInnerAdapter adapter = new MaWareOrderWaitSendInnerAdapter(item.getOrderGoodsList(), 1);
        RecyclerView recyclerView = helper.getView(R.id.rv_item_ma_orders_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }
}
