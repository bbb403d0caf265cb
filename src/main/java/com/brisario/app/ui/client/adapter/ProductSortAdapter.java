/*
 * Binds category entries into home sort items, showing each name with an orange circle when it is
 * selected and the banner circle otherwise. The isLastPage flag is fixed at construction and is
 * only read back through its getter.
 */
package com.brisario.app.ui.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.MainDirListBean;

public class ProductSortAdapter extends BaseQuickAdapter<MainDirListBean, BaseViewHolder> {

    private boolean isLastPage;

    public ProductSortAdapter(boolean isLastPage) {
        super(R.layout.item_home_sort);
        this.isLastPage = isLastPage;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDirListBean item) {
        /*设置名称*/
        helper.setText(R.id.tv_item_home_sort_bg, item.getPicName());
        /*设置当选中状态*/
        if (!item.isSelect()) {
            // Both branches set a background, so a recycled view never keeps the previous row's
            // state.
            helper.setBackgroundRes(R.id.tv_item_home_sort_bg, R.drawable.shape_home_banner_circle);
            //常规状态
        } else {
            helper.setBackgroundRes(R.id.tv_item_home_sort_bg, R.drawable.shape_orange_circle);
        }
    }
}
