/*
 * Shows read-only order history lines: title, whole-number quantity with its unit, weight in jin
 * and the formatted price, plus the shared bottom tips.
 */
package com.brisario.app.ui.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.utils.ViewUtils;

import java.util.List;

public class MaWareOrderHistroyInnerAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {
    private int type;

    public MaWareOrderHistroyInnerAdapter(List<OrderGoodsListBean> data, int type) {
        super(R.layout.item_ma_order_detail, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean item) {
        ViewUtils.configBottomTips(helper.itemView,item);
        // The quantity is truncated to int before the unit is appended, so 2.7 shows as "2".
        helper.setText(R.id.tv_item_product_title, item.getTitle())
                .setText(R.id.item_order_detail_number_tv, (int)item.getGoodsNumber() + item.getNoEUnit())
                .setText(R.id.item_order_detail_weight_tv, item.getWeight() + "斤")
                .setText(R.id.tv_item_ma_product_price_tip, item.getDisplayPriceFormat())
        ;

    }

}
