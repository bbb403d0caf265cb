/*
 * Multi-type adapter for DiscountTicketBean items that registers a single view type, 0, mapped to
 * the item_red_bag_coupon layout.
 */
package com.brisario.app.ui.client.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.DiscountTicketBean;

public class DiscountTicketAdapter extends BaseMultiItemQuickAdapter<DiscountTicketBean, BaseViewHolder>{
    public DiscountTicketAdapter() {
        // With null data BaseQuickAdapter starts from an empty list, so rows appear only once data
        // is added later.
        super(null);
        addItemType(0, R.layout.item_red_bag_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountTicketBean item) {
    }
}
