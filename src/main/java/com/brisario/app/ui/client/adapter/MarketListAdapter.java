/*
 * Shows MarketBean items as single text rows from the shared item_market_list layout, each row
 * displaying the market name.
 */
package com.brisario.app.ui.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.MarketBean;

public class MarketListAdapter extends BaseQuickAdapter<MarketBean, BaseViewHolder> {

    public MarketListAdapter() {
        super(R.layout.item_market_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MarketBean item) {
        // Only the name is bound, into the same text view DistrictListAdapter and
        // MaSelectSortListAdapter use.
        holder.setText(R.id.tv_item_market_list, item.getName());
    }
}
