/*
 * Binds each OrderGoodsListBean of an order into a detail row. The row shows title, quantity with
 * unit, and optional weight, then switches between a not-yet-accepted placeholder and a formatted
 * price depending on whether the goods number is zero. ViewUtils finishes the row's bottom tips
 * from the same item.
 */
package com.brisario.app.ui.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.utils.ViewUtils;

public class MaOrderDetailAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {

    public MaOrderDetailAdapter() {
        super(R.layout.item_ma_order_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean item) {

        // The number and unit are joined by string concatenation, so a count of 2.0 with unit "箱"
        // reads "2.0箱". A null weight leaves the weight text empty instead of printing "null斤".
        helper
                .setText(R.id.tv_item_product_title, item.getTitle())
                .setText(R.id.item_order_detail_number_tv, item.getGoodsNumber() + item.getNoEUnit())
                .setText(R.id.item_order_detail_weight_tv, item.getWeight() != null ? item.getWeight() + "斤" : "");

        // An exact zero count means the line has not been taken yet: the placeholder text is shown
        // and the price layout hidden. Any non-zero count swaps these two views.
        if(item.getGoodsNumber() == 0.0D) {
            helper.setText(R.id.item_product_single_price_tv, "未接单")
                    .setGone(R.id.item_product_single_price_tv, true)
                    .setText(R.id.tv_item_ma_product_price_tip, "")
                    .setGone(R.id.item_ma_product_price_lay, false);
        }
        else {
            helper.setGone(R.id.item_product_single_price_tv, false)
                    .setText(R.id.tv_item_ma_product_price_tip, item.getDisplayPriceFormat())
                    .setGone(R.id.item_ma_product_price_lay, true);
        }
        ViewUtils.configBottomTips(helper.itemView, item);
    }
}
