/*
 * Shows RegionsBean items as single text rows from the item_market_list layout, each row
 * displaying the region's name.
 */
package com.brisario.app.ui.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.RegionsBean;

public class DistrictListAdapter extends BaseQuickAdapter<RegionsBean, BaseViewHolder> {
    public DistrictListAdapter() {
        super(R.layout.item_market_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionsBean item) {
        // The region name is the only value bound into the row.
        helper.setText(R.id.tv_item_market_list, item.getRegionName());

    }
}
