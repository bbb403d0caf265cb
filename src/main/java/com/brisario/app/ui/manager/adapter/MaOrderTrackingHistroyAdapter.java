/*
 * Binds one row of the returned-goods history list: order header fields, the refund request
 * details, the paid and refunded amounts, and a review result label whose text and colour come
 * from the item's numeric status. The phone number view is registered as a child click target, so
 * taps reach the owning screen through the adapter's child click listener.
 */
package com.brisario.app.ui.manager.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaOrderRefundHistroyBean;

public class MaOrderTrackingHistroyAdapter extends BaseQuickAdapter<MaOrderRefundHistroyBean, BaseViewHolder> {

    public MaOrderTrackingHistroyAdapter() {
        // Every row inflates the shared order list item layout, and the history and amount
        // sections inside it are switched on during each bind.
        super(R.layout.item_ma_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaOrderRefundHistroyBean item) {


        helper.setText(R.id.tv_item_order_list_number, item.getOrderCode())
                .setText(R.id.item_ma_order_orderpeople_tv, item.getOrderPeople())
                .setText(R.id.item_ma_order_tel_tv, item.getOrderTel())
                .setText(R.id.item_ma_order_market_tv, item.getMarketName())
                .setText(R.id.item_ma_order_address_tv, item.getOrderAddress())
                .addOnClickListener(R.id.item_ma_order_tel_tv);
        // The status view is looked up once here and updated after the amounts are bound; the
        // setGone calls below pass true, which makes those sections visible on every bind.
        TextView stateView = helper.getView(R.id.tv_item_order_list_status);
        //退货历史
            //退货状态和退货日志
            helper.setGone(R.id.ma_order_histroy_lay, true)
                    .setText(R.id.item_ma_order_histroy_reg_time_tv, item.getCreateTime())
                    .setText(R.id.item_ma_order_histroy_sale_name_tv, item.getSaleName())
                    .setText(R.id.item_ma_order_histroy_cause_tv, item.getRefundCause());
            //退货结果
            helper.setGone(R.id.item_ma_order_end_price_lay, true)
                    .setGone(R.id.item_ma_order_regund_lay, true)
                    .setText(R.id.item_ma_order_histroy_end_price_tv, "¥ " + item.getActualpayAmount())
                    .setText(R.id.item_ma_order_histroy_regund_tv,"¥ " + item.getRefundAmount());

            //1.退货结果：25退货审核通过27退货审核不通过
            int status = item.getStatus();
            if (status == 25) {
                stateView.setText("审核通过");
                stateView.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_green));

            } else if (status == 27) {
                stateView.setText("审核不通过");
                stateView.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_red));

            } else {
                // Clearing the text matters because rows are recycled: without it, a row whose
                // status is neither 25 nor 27 would keep the label of the order it showed before.
                stateView.setText("");
            }



    }
}
