/*
 * Shows each order product in the item_ma_order_products_wait_receive row with its title,
 * formatted display price, and goods number joined to the unit text. The binding keeps no per-row
 * state and registers no listeners.
 */
package com.brisario.app.ui.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;

import java.util.List;

public class MaOrderProductsWaitReceiveAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {

    public MaOrderProductsWaitReceiveAdapter(List<OrderGoodsListBean> data) {
        super(R.layout.item_ma_order_products_wait_receive, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean item) {
        helper.setText(R.id.tv_item_product_title, item.getTitle())
                .setText(R.id.tv_item_product_price, item.getDisplayPriceFormat())
                .setText(R.id.tv_item_product_num, item.getGoodsNumber() + item.getNoEUnit());
    }
}
