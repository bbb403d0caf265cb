/*
 * Binds each goods line of a past order: title, whole-unit count, weight in jin, an optional
 * landing charge and shared bottom tips. A zero count marks the line as not accepted and swaps the
 * price layout for a label.
 */
package com.brisario.app.ui.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.utils.ViewUtils;

import java.util.List;

/**
 * 内部订单列表
 */

public class MaSaleOrderHistroyInnerAdapter extends BaseQuickAdapter<OrderGoodsListBean,BaseViewHolder> {

    private int type;

    public MaSaleOrderHistroyInnerAdapter(List<OrderGoodsListBean> productList, int type) {
        super(R.layout.item_ma_history_inner,productList);
        this.type = type;
    }



    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean product) {

        // The count is cast to int before the unit is appended, so 2.5 shows as 2 followed by the
        // unit.
        helper.setText(R.id.tv_item_product_title, product.getTitle())

                .setText(R.id.item_order_detail_number_tv, (int) product.getGoodsNumber() +product.getNoEUnit())
                .setText(R.id.item_order_detail_weight_tv, product.getWeight() + " 斤")

                .setGone(R.id.tv_landing_charges, product.hasLandingPrice())

                .setText(R.id.tv_landing_charges, product.getLandingPrice());


        ViewUtils.configBottomTips(helper.itemView, product);


        // Exact comparison with 0.0: a count of 0 shows the not-accepted label and hides the price
        // layout, and any other value shows the formatted price instead.
        if (product.getGoodsNumber() == 0.0){
            helper.setText(R.id.item_product_single_price_tv, "未接单")
                    .setGone(R.id.item_product_single_price_tv, true)
                    .setGone(R.id.item_ma_product_price_lay, false)
                    .setText(R.id.tv_item_ma_product_price_tip, "");
        }else {
            helper.setGone(R.id.item_product_single_price_tv, false)
                    .setGone(R.id.item_ma_product_price_lay, true)
                    .setText(R.id.tv_item_ma_product_price_tip, product.getDisplayPriceFormat());
        }
    }
}
