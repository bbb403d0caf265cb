/*
 * Binds each MaPlaceOrderBean into an order card whose appearance depends on the type given at
 * construction. With type 0 the card shows the time in the status slot and exposes pass and
 * no-pass buttons. Any other type shows a separate time row and a colored outcome label. Every
 * bind also builds a fresh MaSalePlaceOrderInnerAdapter2 for the order's goods list, editable only
 * in type 0, so the nested list is rebuilt each time a row is recycled.
 */
package com.brisario.app.ui.manager.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaPlaceOrderBean;

public class MaLeaPlaceOrderAdapter extends BaseQuickAdapter<MaPlaceOrderBean, BaseViewHolder> {

    /**
     * Set once in the constructor and read on every bind: 0 selects the pending-approval layout,
     * and any other value selects the decided layout.
     */
    private int type;

    /**
     * @param type 0 待审批订单
     *             1 已审批 和 未通过订单
     */
    public MaLeaPlaceOrderAdapter(int type) {
        super(R.layout.item_ma_lea_place_order);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaPlaceOrderBean item) {
        helper
                .setText(R.id.tv_item_order_name, item.getUserName())
                .setText(R.id.tv_item_ma_orders_num, item.getOrderCode())
                .setText(R.id.tv_item_ma_orders_time, item.getAddTime());
        TextView tvStatus = helper.getView(R.id.tv_item_order_list_status);

        // In BaseViewHolder, setGone(id, true) makes a view visible. Here the approval block and
        // both buttons are shown, and registering the two buttons routes their taps to the host's
        // child-click listener instead of the row click.
        if (type == 0) {
            tvStatus.setText(item.getTime());
            helper.setGone(R.id.lay_item_ma_product_wait_check, true)
                    .setGone(R.id.item_order_check_pass_et, true)
                    .setGone(R.id.item_order_check_no_pass_et, true)
                    .addOnClickListener(R.id.item_order_check_pass_et)
                    .addOnClickListener(R.id.item_order_check_no_pass_et);
        } else {
            // The decided branch shows the dedicated time row and hides the approval block again,
            // so a recycled row that was pending does not keep its buttons.
            helper.setGone(R.id.item_time_lay,true)
                    .setText(R.id.tv_item_order_time,item.getTime())
                    .setGone(R.id.lay_item_ma_product_wait_check,false);
            // Only status 1 counts as approved (green); every other status value, including
            // unexpected ones, is shown as rejected in red.
            if (item.getStatus() == 1) {
                tvStatus.setText("审核通过");
                tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.ma_order_green));
            } else {
                tvStatus.setText("不通过");
                tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.ma_order_red));
            }
        }

        RecyclerView rvProduct = helper.getView(R.id.rv_item_order_list_product);

        // A new inner adapter and layout manager are attached on each bind rather than reused, and
        // editability mirrors the pending mode, so items can only be changed before approval.
        MaSalePlaceOrderInnerAdapter2 adapter = new MaSalePlaceOrderInnerAdapter2();
        adapter.setEditable(type == 0);

        rvProduct.setLayoutManager(new LinearLayoutManager(mContext));
        rvProduct.setAdapter(adapter);
        adapter.setNewData(item.getOrderGoodsList());
    }
}
