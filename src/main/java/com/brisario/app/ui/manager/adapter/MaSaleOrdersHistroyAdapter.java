/*
 * Binds one order card per MaOrderRefundHistroyBean in a history list whose variant is fixed by
 * the constructor's type. convert fills the shared header fields first, then switches on type to
 * set the status badge and to relabel and refill the time row. Each case from 0 to 4 ends by
 * calling initCommonAdapter, which puts the order's goods into a nested RecyclerView through
 * MaSaleOrderHistroyInnerAdapter and passes the same type along. For cases 3 and 4 the badge text
 * and color come from SaleWareReturnGoodMoneyStatus, looked up by the order's flow code.
 */
package com.brisario.app.ui.manager.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.SaleWareReturnGoodMoneyStatus;
import com.brisario.app.model.ma.MaOrderRefundHistroyBean;

public class MaSaleOrdersHistroyAdapter extends BaseQuickAdapter<MaOrderRefundHistroyBean, BaseViewHolder> {
    /**
     * Picks the card variant for every row; it is set once in the constructor and also handed to
     * each inner goods adapter.
     */
    private int type;

    public MaSaleOrdersHistroyAdapter(int type) {
        super(R.layout.item_ma_def_orders);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaOrderRefundHistroyBean item) {
        // The send time written to item_order_put_time here is overwritten by each case below with
        // the time that matches its label; the phone view is registered as a child click so the
        // adapter's owner receives taps on it.
        helper.setText(R.id.tv_item_ma_orders_code, item.getOrderCode())
                .setText(R.id.tv_item_ma_orders_name, item.getOrderPeople())
                .setText(R.id.tv_item_ma_orders_phone, item.getOrderTel())
                .setText(R.id.tv_item_ma_orders_market, item.getMarketName())
                .setText(R.id.tv_item_ma_orders_address, item.getOrderAddress())
                .setText(R.id.item_order_put_time, item.getSendTime())
                .setText(R.id.tv_landing_charges, item.getLandingChargeTotalStr())
                .addOnClickListener(R.id.tv_item_ma_orders_phone);
        //运费、总价
        helper.setText(R.id.item_order_fee_tv, item.getShippingFee())
                .setText(R.id.item_order_total_price_tv,"¥ " + item.getOrderEndPrice())
                .setGone(R.id.item_ma_orders_price_lay, true);

        TextView tvStatus = helper.getView(R.id.tv_item_ma_orders_state);
        int status = item.getStatus();
        int flowCode = item.getFlowCode();

        // Resolved for every row, but only cases 3 and 4 read it.
        SaleWareReturnGoodMoneyStatus tempStatus = SaleWareReturnGoodMoneyStatus.getStatus(item.getFlowCode());
        switch (type) {
            case 0:
                //已接单、驳回接单
                if (flowCode == 5) {
                    // Only flow code 5 counts as accepted and is shown in green; any other code,
                    // including 0, shows the rejected text in red.
                    tvStatus.setText("接单成功");
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_green));
                } else {
                    tvStatus.setText("驳回接单");
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_red));
                }

                // setGone with true makes the time row visible; the label becomes the order-taking
                // time and the value the create time.
                helper.setGone(R.id.lay_item_ma_orders_time, true)
                        .setText(R.id.item_order_put_time_tips, "接单时间：")
                        .setText(R.id.item_order_put_time, item.getCreateTime());
                initCommonAdapter(helper, item);

                break;

            case 1:
                //定价
                tvStatus.setText("");

                helper.setGone(R.id.lay_item_ma_orders_time, true)
                        .setText(R.id.item_order_put_time_tips, "定价时间：")
                        .setText(R.id.item_order_put_time, item.getCreateTime());
                initCommonAdapter(helper, item);

                break;

            case 2:
                //确认收货
                tvStatus.setText("确认收货");
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_green));

                // Unlike the other cases, the time shown here is the receipt time rather than the
                // create time.
                helper.setGone(R.id.lay_item_ma_orders_time, true)
                        .setText(R.id.item_order_put_time_tips, "收货时间：")
                        .setText(R.id.item_order_put_time, item.getReceiptTime());
                initCommonAdapter(helper, item);

                break;

            case 3:
            // Falls through into case 3, so both after-sale variants render the same way.
            case 4:
                //售后，状态取自流程码
                tvStatus.setText(tempStatus.getMsg());
                tvStatus.setTextColor(ContextCompat.getColor(mContext, tempStatus.getColorId()));

                helper.setGone(R.id.lay_item_ma_orders_time, true)
                        .setText(R.id.item_order_put_time_tips, "申请时间：")
                        .setText(R.id.item_order_put_time, item.getCreateTime());
                initCommonAdapter(helper, item);
                break;
        }

    }

    /**
     * Makes a new inner adapter and layout manager on each call, so the nested list shows the
     * current item's goods rather than those of the row this view last held.
     */
    private void initCommonAdapter(BaseViewHolder helper, MaOrderRefundHistroyBean item) {
        MaSaleOrderHistroyInnerAdapter adapter = new MaSaleOrderHistroyInnerAdapter(item.getOrderGoodsList(), type);
        RecyclerView rvProducts = helper.getView(R.id.rv_item_ma_orders_products);
        rvProducts.setLayoutManager(new LinearLayoutManager(mContext));
        rvProducts.setAdapter(adapter);
    }
}
