/*
 * Binds each goods line of one order to a row of title, formatted price, count with the piece unit
 * and weight with the jin unit; the outer adapter passes in the whole list.
 */
package com.brisario.app.ui.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;

import java.util.List;

/**
 * 业务员确认到货--内部
 */
public class MaSaleConfirmedArrivalInnerAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {

    public MaSaleConfirmedArrivalInnerAdapter(List<OrderGoodsListBean> orderGoodsList) {
        super(R.layout.item_ma_confirmed_arrival_inner,orderGoodsList);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean product) {
        // Count and weight are joined to their units by plain string concatenation, so a weight of
        // 12.5 shows as 12.5 followed by the jin unit.
        helper.setText(R.id.item_goods_batch_tv, product.getTitle())
                .setText(R.id.item_goods_price_tv, product.getDisplayPriceFormat())
                .setText(R.id.item_goods_number_tv,product.getGoodsNumber()+"件")
                .setText(R.id.item_goods_weight_tv,product.getWeight()+"斤");
    }
}
