/*
 * Lists MaProductSortBean items as single text rows, appending the specification in parentheses
 * after the name when there is one.
 */
package com.brisario.app.ui.client.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaProductSortBean;

public class MaSelectSortListAdapter extends BaseQuickAdapter<MaProductSortBean, BaseViewHolder> {

    public MaSelectSortListAdapter() {
        super(R.layout.item_market_list);
    }


    @Override
    protected void convert(BaseViewHolder holder, MaProductSortBean item) {
        String specification = item.getSpecification();
        // A null or empty specification shows the name alone; otherwise a name Apple with
        // specification 5kg shows Apple(5kg).
        if (TextUtils.isEmpty(item.getSpecification())) {
            holder.setText(R.id.tv_item_market_list, item.getName());
        } else {
            holder.setText(R.id.tv_item_market_list, item.getName() + "(" + specification + ")");
        }
    }
}
