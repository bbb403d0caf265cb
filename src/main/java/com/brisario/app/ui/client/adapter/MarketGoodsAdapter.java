/*
 * Binds MarketGoodsInfo rows of a market price table: number, name, unit, yesterday's and today's
 * values, and the up or down figure, each into its own text view.
 */
package com.brisario.app.ui.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.MarketInfoBean;

import java.util.List;

public class MarketGoodsAdapter extends BaseQuickAdapter<MarketInfoBean.MarketGoodsInfo,BaseViewHolder> {

    public MarketGoodsAdapter(List<MarketInfoBean.MarketGoodsInfo> data) {
        super(R.layout.item_information_market_goods);

    }

    @Override
    protected void convert(BaseViewHolder helper, MarketInfoBean.MarketGoodsInfo item) {
        // Each getter result goes to setText unchanged, with no formatting or units added, so a
        // null string shows as an empty text view.
        helper.setText(R.id.item_goods_no_tv,item.getNum());
        helper.setText(R.id.item_goods_name_tv,item.getName());
        helper.setText(R.id.item_goods_unit_tv,item.getUnit());
        helper.setText(R.id.item_goods_yesterday_tv,item.getYesterday());
        helper.setText(R.id.item_goods_today_tv,item.getToday());
        helper.setText(R.id.item_goods_up_or_down_tv,item.getUp());
    }
}
