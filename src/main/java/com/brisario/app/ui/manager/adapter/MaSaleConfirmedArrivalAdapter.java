/*
 * Binds each order to a row of the area-orders layout: code, buyer name, phone, market, address
 * and send time. The phone is registered for clicks so the host's child-click listener receives
 * taps. The type given at construction picks the state: 0 shows the warehouse-shipped text, the
 * send time and a receive button that is also registered for clicks, and any other value shows the
 * confirmed-arrival text with the receive time. Each row then gets a nested product list from the
 * inner adapter.
 */
package com.brisario.app.ui.manager.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaPlaceOrderBean;

/**
 * 业务员确认到货
 */
public class MaSaleConfirmedArrivalAdapter extends BaseQuickAdapter<MaPlaceOrderBean, BaseViewHolder> {
    /**
     * Fixed per adapter, so every row shows the same state; only 0 is tested, and any other value
     * means confirmed.
     */
    private int type;

    public MaSaleConfirmedArrivalAdapter(int type) {
        super(R.layout.item_ma_area_orders);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaPlaceOrderBean item) {
        helper.setText(R.id.tv_item_ma_orders_code, item.getOrderCode())
                .setText(R.id.tv_item_ma_orders_name, item.getUserName())
                .setText(R.id.tv_item_ma_orders_phone, item.getTel())
                .setText(R.id.tv_item_ma_orders_market, item.getDeptName())
                .setText(R.id.tv_item_ma_orders_address, item.getInfo())
                .setText(R.id.item_order_put_time, item.getSendTime())
                .setGone(R.id.lay_item_ma_orders_time, true)
                .addOnClickListener(R.id.tv_item_ma_orders_phone);

        TextView v_state = helper.getView(R.id.tv_item_ma_orders_state);

        if (type == 0) {
            v_state.setText("仓库已发货");
            helper.setText(R.id.item_order_put_time_tips, "发货时间")
                    .setText(R.id.item_order_put_time, item.getSendTime())
                    .setGone(R.id.lay_tv_item_ma_orders_receive, true)
                    .addOnClickListener(R.id.tv_item_ma_orders_receive);
        } else {
            v_state.setText("已确认到货");
            helper.setText(R.id.item_order_put_time_tips, "确认时间")
                    .setText(R.id.item_order_put_time, item.getReceivTime());
        }

        initCommonAdapter(helper, item);
    }

    /**
     * Runs on every bind and builds a new inner adapter and layout manager, so a recycled row's
     * nested list always shows the current order's goods.
     */
    private void initCommonAdapter(BaseViewHolder helper, MaPlaceOrderBean item) {
        helper.setGone(R.id.item_ma_orders_title_lay, true);
        MaSaleConfirmedArrivalInnerAdapter productAdapter = new MaSaleConfirmedArrivalInnerAdapter(item.getOrderGoodsList());

        RecyclerView recyclerView = helper.getView(R.id.rv_item_ma_orders_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(productAdapter);
    }
}
