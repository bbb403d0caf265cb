/*
 * Fills each row of item_ma_place_order_inner from a MaHistroyBean, placing the true name, create
 * time and customer code into the views whose ids are named for batch, price and number.
 */
package com.brisario.app.ui.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaHistroyBean;

public class MaLeaPlaceOrderInnerAdapter extends BaseQuickAdapter<MaHistroyBean, BaseViewHolder> {

    public MaLeaPlaceOrderInnerAdapter() {
        super(R.layout.item_ma_place_order_inner);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaHistroyBean item) {
        helper.setText(R.id.item_goods_batch_tv, item.getTrue_name())
                .setText(R.id.item_goods_price_tv, item.getCreate_time())
                .setText(R.id.item_goods_number_tv, item.getCustomer_code());
    }
}
