/*
 * Lists order products in the item_ma_order_products_sale_after row, showing each item's title and
 * its goods number joined directly to the unit text. No list is passed to the constructor, so the
 * adapter starts empty.
 */
package com.brisario.app.ui.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;

public class MaOrderProductsSaleAfterAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {

    public MaOrderProductsSaleAfterAdapter() {
        super(R.layout.item_ma_order_products_sale_after);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean item) {
        helper.setText(R.id.tv_item_product_title, item.getTitle())
                .setText(R.id.tv_product_num_unit, item.getGoodsNumber() + item.getNoEUnit());
    }
}
