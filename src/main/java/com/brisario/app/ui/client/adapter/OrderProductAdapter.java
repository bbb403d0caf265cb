/*
 * Fills each order product row in the shared price-item layout. ViewUtils sets the bottom tips,
 * the activity badge, the platform price and the range price from the item. The adapter itself
 * then writes the title and a quantity line built from the goods number and unit.
 */
package com.brisario.app.ui.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderProductListBean;
import com.brisario.app.utils.ViewUtils;

public class OrderProductAdapter extends BaseQuickAdapter<OrderProductListBean, BaseViewHolder> {
    private boolean from = false;
    public OrderProductAdapter(boolean from) {
        super(R.layout.item_common_price);
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProductListBean item) {
        ViewUtils.configBottomTips(helper.itemView, item);
        if (item.isActivity()) {
            ViewUtils.configActivity(helper, item);
        }
        ViewUtils.configPlatformPrice(helper,item);
        ViewUtils.configRangePrice(helper.itemView,item);

        // Goods number and unit become one line; for example 5 and 箱 give 数量：5 箱.
        String stock = String.format("数量：%s %s", item.getGoods_number(), item.getNoEUnit());

        helper.setText(R.id.tv_item_product_title, item.getTitle())
                .setText(R.id.tv_subtitle_1_1, stock);
    }
}
