/*
 * Adapter for a RecyclerView list of OrderProductListBean rows, each inflated from the
 * item_customer_detail layout, keeping the Context passed in at construction.
 */
package com.brisario.app.ui.client.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderProductListBean;

public class CustomerListAdapter extends BaseQuickAdapter<OrderProductListBean, BaseViewHolder> {
    private Context mContext;

    /**
     * The layout id goes to BaseQuickAdapter, which inflates it for every row.
     */
    public CustomerListAdapter(Context context) {
        super(R.layout.item_customer_detail);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderProductListBean item) {
    }
}
