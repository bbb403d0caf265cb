/*
 * Binds one price-adjustment review row per MaOrdersManagerBean. It shows the order code, market,
 * admin name and approval time, with the prices before and after adjustment.
 */
package com.brisario.app.ui.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaOrdersManagerBean;

public class MaSaleBossTotalPriceListAdapter extends BaseQuickAdapter<MaOrdersManagerBean, BaseViewHolder> {

    public MaSaleBossTotalPriceListAdapter() {
        super(R.layout.item_ma_total_price_review);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaOrdersManagerBean item) {
        helper.setText(R.id.item_total_price_id, item.getOrderCode())
                .setText(R.id.item_total_price_market, item.getMarketName())
                .setText(R.id.item_total_price_ma_name, item.getAdminName())
                .setText(R.id.item_total_price_adjust_price, String.format("%.2f元", item.getStartPrice()))
                .setText(R.id.item_total_price_after_price, String.format("%.2f元", item.getEndPrice()))
                .setText(R.id.item_total_price_tv_time, item.getApproveTime())
        ;
    }
}
