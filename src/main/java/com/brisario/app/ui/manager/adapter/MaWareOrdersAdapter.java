/*
 * Binds warehouse-side order cards, with one constructor-supplied mode choosing which status, fee,
 * time and staff fields each card shows. Every bind fills the shared customer fields, builds a
 * fresh nested goods list, then branches on the mode. In mode 2 the card also holds an editable
 * remark whose edits are written straight into the bound bean in getData(), so the host reads
 * remarks from the adapter's data.
 */
package com.brisario.app.ui.manager.adapter;

import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.selnero.lib.utils.MyTextChangeListener;

public class MaWareOrdersAdapter extends BaseQuickAdapter<MaOrdersManagerBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime, so every row takes the same branch; values other than 0, 1
     * and 2 get only the shared fields and the goods list.
     */
    private int type;

    public MaWareOrdersAdapter(int type) {
        super(R.layout.item_ma_def_orders);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaOrdersManagerBean item) {
        helper.setText(R.id.tv_item_ma_orders_code, item.getOrderCode())
                .setText(R.id.tv_item_ma_orders_name, item.getOrderPeople())
                .setText(R.id.tv_item_ma_orders_phone, item.getOrderTel())
                .setText(R.id.tv_item_ma_orders_market, item.getMarketName())
                .setText(R.id.tv_item_ma_orders_address, item.getOrderAddress())
                .setText(R.id.item_order_put_time, item.getSendTime())
                .setText(R.id.tv_landing_charges, item.getLandingChargeTotalStr())

                .addOnClickListener(R.id.tv_item_ma_orders_phone);

        // A new inner adapter is built on each bind so a recycled row never keeps the previous
        // order's goods; the mode is passed down as well.
        MaWareOrderInnerAdapter adapter = new MaWareOrderInnerAdapter(item.getOrderGoodsList(), type);
        RecyclerView recyclerView = helper.getView(R.id.rv_item_ma_orders_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        TextView tvState = helper.getView(R.id.tv_item_ma_orders_state);
        switch (type) {
            case 0:
                tvState.setText("仓库已接单");
                tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ma_blue));

                //仓库端费用品总费用
                helper.setText(R.id.item_order_fee_tv, item.getShippingFee())
                        .setText(R.id.item_order_total_price_tv, "待定")
                        .setGone(R.id.item_ma_orders_price_lay, true);//是否显示

                // In this library setGone with true makes the view visible, so this shows the
                // delivery block and the wait-send action.
                helper.setGone(R.id.item_ma_orders_delivery_lay, true)
                        .setText(R.id.item_order_receiv_time_tips_tv, "接单时间：")
                        .setText(R.id.item_order_receiv_time_tv, item.getReceiptTime())
                        .setText(R.id.item_order_delivery_name_tips_tv, "销售人员：")
                        .setText(R.id.item_order_delivery_name_tv, item.getAdminName())
                        .setGone(R.id.lay_item_ma_orders_wait_send, true)
                        .addOnClickListener(R.id.tv_item_ma_orders_wait_send);
                break;
            case 1:
                tvState.setText("买家确认到货");
                tvState.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_green));

                //仓库端费用品总费用
                helper.setText(R.id.item_order_fee_tv, item.getShippingFee())
                        .setText(R.id.item_order_total_price_tv, "¥ " + item.getEndPrice())
                        .setGone(R.id.item_ma_orders_price_lay, true);//是否显示

                // Empty values are written so a recycled row cannot keep another order's times or
                // staff name.
                helper.setGone(R.id.item_ma_orders_delivery_lay, true)
                        .setText(R.id.item_order_receiv_time_tips_tv, "发货时间：")
                        .setText(R.id.item_order_receiv_time_tv, "")
                        .setText(R.id.item_order_delivery_name_tips_tv, "销售人员：")
                        .setText(R.id.item_order_delivery_name_tv, "");
                break;
            case 2: //同意退货（确认收货）
                // Return agreed: the first time row is relabelled to receipt time and the second
                // shows the request time; the return and receive-complete buttons become click
                // targets.
                helper.setText(R.id.tv_item_ma_orders_state, "销售已同意退货")
                        .setTextColor(R.id.tv_item_ma_orders_state, ContextCompat.getColor(mContext, R.color.ma_order_green))
                        .setText(R.id.item_order_put_time, item.getReceivTime())
                        .setText(R.id.item_order_put_time_tips, "收货时间：")
                        .setText(R.id.item_order_receiv_time_tips_tv, "申请退货时间：")
                        .setText(R.id.item_order_receiv_time_tv, item.getCreateTime())
                        .setText(R.id.item_order_delivery_name_tips_tv, "销售人员：")
                        .setText(R.id.item_order_delivery_name_tv, item.getName())
                        .setGone(R.id.item_ma_orders_price_lay, true)//是否显示
                        .setGone(R.id.lay_item_ma_orders_time, true)//是否显示
                        .setGone(R.id.item_ma_orders_delivery_lay, true)
                        .setGone(R.id.lay_item_ma_orders_receive_complete, true)
                        .addOnClickListener(R.id.tv_item_ma_orders_sale_return)
                        .addOnClickListener(R.id.tv_item_ma_orders_receive_complete);

                //仓库端费用品总费用
                helper.setText(R.id.item_order_fee_tv, item.getShippingFee());
                helper.setText(R.id.item_order_total_price_tv, "¥ " + item.getEndPrice());

                EditText editText = helper.getView(R.id.et_mark);
                // The listener from an earlier bind is kept in the view's tag; removing it before
                // setText stops the new text from being written into the bean that listener last
                // served, and stops listeners piling up on each recycle.
                Object oldListener = editText.getTag(R.id.et_mark);
                if (oldListener instanceof MyTextChangeListener) {
                    editText.removeTextChangedListener((MyTextChangeListener) oldListener);
                }
                // Set before the new listener is attached, so loading the stored mark does not
                // echo back into the bean.
                editText.setText(item.getMark());
                MyTextChangeListener markListener = new MyTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        // Position is read when the user types, not at bind time, so the edit
                        // lands on the item this row now shows; NO_POSITION, such as while the row
                        // is being removed, drops the edit.
                        int position = helper.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        MaOrdersManagerBean maOrdersManagerBean = getData().get(position);
                        maOrdersManagerBean.setMark(s.toString());
                    }
                };
                editText.addTextChangedListener(markListener);
                // Stored so the next bind of this view can find and remove it.
                editText.setTag(R.id.et_mark, markListener);
                break;
        }
    }
}
