/*
 * Binds order products to the item_ma_order_detail row in the same way as
 * MaOrderProductsWaitPriceConfirmAdapter: title, goods number with per-unit text, weight with a
 * jin suffix, and the formatted display price, then ViewUtils.configBottomTips for the footer. The
 * two bindings are separate copies, so a change to one does not reach the other.
 */
package com.brisario.app.ui.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.utils.ViewUtils;

import java.util.List;

public class MaOrderProductsWaitReceiptAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {

    public MaOrderProductsWaitReceiptAdapter(List<OrderGoodsListBean> data) {
        super(R.layout.item_ma_order_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean item) {
        helper.setText(R.id.tv_item_product_title, item.getTitle())
                .setText(R.id.item_order_detail_number_tv, item.getGoodsNumber() + item.getPerUnit())
                .setText(R.id.item_order_detail_weight_tv, item.getWeight() + "斤")
                .setText(R.id.tv_item_ma_product_price_tip, item.getDisplayPriceFormat());

        ViewUtils.configBottomTips(helper.itemView, item);
    }
}
