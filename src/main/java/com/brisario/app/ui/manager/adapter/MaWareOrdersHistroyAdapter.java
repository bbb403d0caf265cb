/*
 * Binds history cards for warehouse orders in the same card layout as the other order adapters.
 * Each bind fills customer, fee and price fields, rebuilds the nested goods list, then uses the
 * constructor-supplied mode to pick the status and the time shown: send time for mode 0, and
 * finish time for mode 1, where the status comes from the order's flow code.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.SaleWareReturnGoodMoneyStatus;
import com.brisario.app.model.ma.MaOrderRefundHistroyBean;

public class MaWareOrdersHistroyAdapter extends BaseQuickAdapter<MaOrderRefundHistroyBean, BaseViewHolder> {

    private int type;

    public MaWareOrdersHistroyAdapter(int type) {
        super(R.layout.item_ma_def_orders);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaOrderRefundHistroyBean item) {
        helper.setText(R.id.tv_item_ma_orders_code, item.getOrderCode())
                .setText(R.id.tv_item_ma_orders_name, item.getOrderPeople())
                .setText(R.id.tv_item_ma_orders_phone, item.getOrderTel())
                .setText(R.id.tv_item_ma_orders_market, item.getMarketName())
                .setText(R.id.tv_item_ma_orders_address, item.getOrderAddress())
                .setText(R.id.item_order_put_time, item.getSendTime())
                .addOnClickListener(R.id.tv_item_ma_orders_phone);

        // The price block is made visible in every mode; the total is prefixed with the yuan sign,
        // so an end price of 25 shows as ¥ 25.
        helper.setText(R.id.item_order_fee_tv, item.getShippingFee())
                .setText(R.id.item_order_total_price_tv, "¥ " + item.getOrderEndPrice())
                .setGone(R.id.item_ma_orders_price_lay, true);

        MaWareOrderHistroyInnerAdapter adapter = new MaWareOrderHistroyInnerAdapter(item.getOrderGoodsList(), type);
        RecyclerView recyclerView = helper.getView(R.id.rv_item_ma_orders_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        TextView tvState = helper.getView(R.id.tv_item_ma_orders_state);
        switch (type) {
            case 0:
                tvState.setText("已发货");
                tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ma_blue));
                // Label and time are set again here even though the shared block already wrote the
                // send time.
                helper.setGone(R.id.lay_item_ma_orders_time, true)
                        .setText(R.id.item_order_put_time_tips, "发货时间")
                        .setText(R.id.item_order_put_time, item.getSendTime());
                break;
            case 1:// 销售退货
                // The flow code maps to one status holding both message and colour, so the two
                // always agree.
                SaleWareReturnGoodMoneyStatus returnGoodMoneyStatus = SaleWareReturnGoodMoneyStatus.getStatus(item.getFlowCode());
                tvState.setText(returnGoodMoneyStatus.getMsg());
                tvState.setTextColor(ContextCompat.getColor(mContext, returnGoodMoneyStatus.getColorId()));
                String refuseMark = item.getWreturnGoodsDesc();
                // Visibility is set both ways from whether the reason is empty, so a recycled row
                // hides a previous order's refusal reason; finish time replaces the send time
                // written above.
                helper.setGone(R.id.lay_item_ma_orders_time, true)
                        .setGone(R.id.lay_item_ma_ware_refuse_mark, !TextUtils.isEmpty(refuseMark))
                        .setText(R.id.item_ma_ware_refuse_mark, refuseMark)
                        .setText(R.id.item_order_put_time_tips, "完成时间")
                        .setText(R.id.item_order_put_time, item.getFinishTime());
                break;
        }
    }
}
