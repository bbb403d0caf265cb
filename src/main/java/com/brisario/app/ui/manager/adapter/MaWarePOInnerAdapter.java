/*
 * Binds one goods row inside a warehouse order card: batch and goods code joined by a slash,
 * specification, grade, colour and a piece count.
 */
package com.brisario.app.ui.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;

public class MaWarePOInnerAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {

    public MaWarePOInnerAdapter() {
        super(R.layout.item_ma_ware_place_inner);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean item) {
        // For batch A with code 12 the first text reads A/12, and a count of 3 reads 3件.
        helper.setText(R.id.item_goods_batch_tv, item.getBatchName() + "/" + item.getGoodsCode())
                .setText(R.id.tv_item_ma_orders_specification, item.getSpecification())
                .setText(R.id.tv_item_ma_orders_grade, item.getGrade())
                .setText(R.id.tv_item_ma_orders_color, item.getColour())
                .setText(R.id.item_goods_number_tv, item.getGoodsNumber() + "件");
    }
}
