/*
 * Binds one read-only goods row per OrderGoodsListBean: title, quantity followed by 件,
 * specification, colour and grade, with no click targets. MaWarePlaceOrderAdapter uses it for
 * wait-send cards and fills it through setNewData.
 */
package com.brisario.app.ui.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;

public class MaWarePlaceOrderInnerAdapter extends BaseQuickAdapter<OrderGoodsListBean,BaseViewHolder> {

    public MaWarePlaceOrderInnerAdapter(){
        super(R.layout.item_ma_ware_place_inner);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean item) {
        helper.setText(R.id.item_goods_batch_tv,item.getTitle())
                .setText(R.id.item_goods_number_tv,item.getGoodsNumber() + "件")
                .setText(R.id.tv_item_ma_orders_specification,item.getSpecification())
                .setText(R.id.tv_item_ma_orders_color,item.getColour())
                .setText(R.id.tv_item_ma_orders_grade,item.getGrade());
    }
}
