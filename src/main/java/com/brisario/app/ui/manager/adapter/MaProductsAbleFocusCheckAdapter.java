/*
 * Binds MaProductsBean rows into item_ma_products, showing title, yield with unit, and display
 * price. When the list type is 0, it also shows the put-on-shelf check layout and registers its
 * button for child clicks.
 */
package com.brisario.app.ui.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaProductsBean;
import com.brisario.app.utils.ViewUtils;

@Deprecated
public class MaProductsAbleFocusCheckAdapter extends BaseQuickAdapter<MaProductsBean, BaseViewHolder> {

    private final int type;

    public MaProductsAbleFocusCheckAdapter(int type) {
        super(R.layout.item_ma_products);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaProductsBean item) {
        helper.setText(R.id.tv_item_product_title, item.getTitle())
                .setText(R.id.tv_item_ma_product_all_count, item.getYield() + item.getNoEUnit())
                .setText(R.id.tv_item_ma_product_price, item.getDisplayPriceFormat());

        ViewUtils.configBottomTips(helper.itemView, item);

        // Only type 0 shows the check layout and registers its button; any other type leaves the
        // layout as inflated.
        if (type == 0) {
            helper.setGone(R.id.lay_item_ma_product_able_focus_put_check, true)
                    .addOnClickListener(R.id.tv_item_ma_product_able_focus_put_check);
        }

    }
}
