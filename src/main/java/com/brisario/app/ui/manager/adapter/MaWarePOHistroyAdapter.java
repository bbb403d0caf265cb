/*
 * Binds the warehouse history of order acceptance, using the area order card layout. Flow code 7
 * counts as accepted and is shown in green; any other code is shown as rejected in red, and both
 * show the creation time under a label matching the outcome. After the status, the order's goods
 * are listed through a nested adapter built by initCommonAdapter.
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

public class MaWarePOHistroyAdapter extends BaseQuickAdapter<MaOrderRefundHistroyBean, BaseViewHolder> {

    public MaWarePOHistroyAdapter() {
        super(R.layout.item_ma_area_orders);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaOrderRefundHistroyBean item) {
        // Common fields come first; the status branch then relabels and overwrites the time row.
        helper.setText(R.id.tv_item_ma_orders_code, item.getOrderCode())
                .setText(R.id.tv_item_ma_orders_name, item.getOrderPeople())
                .setText(R.id.tv_item_ma_orders_phone, item.getOrderTel())
                .setText(R.id.tv_item_ma_orders_market, item.getMarketName())
                .setText(R.id.tv_item_ma_orders_address, item.getOrderAddress())
                .setText(R.id.item_order_put_time, item.getSendTime())
                .addOnClickListener(R.id.tv_item_ma_orders_phone);
        TextView tvState = helper.getView(R.id.tv_item_ma_orders_state);
        item.getStatus();
        // Only 7 is tested, so an unknown or new flow code falls into the rejected branch.
        if (item.getFlowCode() == 7) {// 接单成功
            tvState.setText("接单成功");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_green));

            helper.setGone(R.id.lay_item_ma_orders_time, true)
                    .setText(R.id.item_order_put_time_tips, "接单时间：")
                    .setText(R.id.item_order_put_time, item.getCreateTime());
        } else {// 驳回接单
            tvState.setText("驳回接单");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_red));

            helper.setGone(R.id.lay_item_ma_orders_time, true)
                    .setText(R.id.item_order_put_time_tips, "驳回时间：")
                    .setText(R.id.item_order_put_time, item.getCreateTime());
        }
        initCommonAdapter(helper, item);
    }

    /**
     * Attaches a fresh goods adapter to the nested list each bind and then hands it the order's
     * goods, so recycled rows never show another order's items.
     */
    private void initCommonAdapter(BaseViewHolder holder , MaOrderRefundHistroyBean item ) {
        MaWarePOInnerAdapter adapter = new MaWarePOInnerAdapter();
        RecyclerView recyclerView = holder.getView(R.id.rv_item_ma_orders_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getOrderGoodsList());
    }
}
