/*
 * Binds order cards for the warehouse side. Every card gets the same blue "销售已接单" state label, the
 * wait-sale agree and stop buttons and a hidden price block. The isEdit flag set at construction
 * picks the nested goods list: true binds the read-only MaWareReceiveOrderInnerAdapter. False
 * binds the editable MaWareReceiveInnerAdapter, plus a click handler that steps each row's
 * quantity field. Stepping works by rewriting the field's text, which the inner adapter's watcher
 * then copies into the bean's sum. Card buttons are only registered as child clicks and reach
 * whatever item-child listener is set on this adapter.
 */
package com.brisario.app.ui.manager.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.utils.sign.StringUtil;

/**
 * Description : 仓库负责人：已销售中的订单
 */
public class MaWareReceiveOrderAdapter extends BaseQuickAdapter<MaOrdersManagerBean, BaseViewHolder> {

    /**
     * Set only in the constructor: true binds the read-only goods list on every card, false the
     * editable one.
     */
    private boolean isEdit;

    public MaWareReceiveOrderAdapter(boolean isEdit) {
        super(R.layout.item_ma_def_orders);
        this.isEdit = isEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaOrdersManagerBean item) {
        // The time row is always shown, filled from getTime.
        helper.setText(R.id.tv_item_ma_orders_code, item.getOrderCode())
                .setText(R.id.tv_item_ma_orders_name, item.getOrderPeople())
                .setText(R.id.tv_item_ma_orders_phone, item.getOrderTel())
                .setText(R.id.tv_item_ma_orders_market, item.getMarketName())
                .setText(R.id.tv_item_ma_orders_address, item.getOrderAddress())
                .setText(R.id.item_order_put_time, item.getTime())
                .setGone(R.id.lay_item_ma_orders_time, true)
                .addOnClickListener(R.id.tv_item_ma_orders_phone);

        TextView tvState = helper.getView(R.id.tv_item_ma_orders_state);

        //已接单
        tvState.setText("销售已接单");
        tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ma_blue));

        // The price block is hidden on every card from this adapter.
        helper.setGone(R.id.item_ma_orders_price_lay, false);

        //已接单的
        helper.setGone(R.id.lay_item_ma_orders_wait_sale, true)
                .addOnClickListener(R.id.tv_item_ma_orders_wait_sale_agree)
                .addOnClickListener(R.id.tv_item_ma_orders_wait_sale_stop)
        ;

        //获取当前配送日订单具体信息
        if (isEdit) {
            initCommonAdapter(helper, item); //已接单的订单
        } else { //待接单的订单
            initWaitReceiptAdapter(helper, item);
        }
    }

    /**
     * @param helper
     * @param item
     * @desp 已接单
     */
    private void initCommonAdapter(BaseViewHolder helper, MaOrdersManagerBean item) {
        // Inner adapters are rebuilt on every bind, so a recycled card shows only its own order's
        // goods.
        MaWareReceiveOrderInnerAdapter mInnerAdapter = new MaWareReceiveOrderInnerAdapter(item.getOrderGoodsList());
        RecyclerView recyclerView = helper.getView(R.id.rv_item_ma_orders_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mInnerAdapter);
    }

    /**
     * @desp 待接单
     * @param helper
     * @param item
     */
    private void initWaitReceiptAdapter(BaseViewHolder helper, MaOrdersManagerBean item) {
        MaWareReceiveInnerAdapter mInnerAdapter = new MaWareReceiveInnerAdapter(item.getOrderGoodsList());
        RecyclerView recyclerView = helper.getView(R.id.rv_item_ma_orders_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mInnerAdapter);

        mInnerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // A click that CommonUtils.isFastDoubleClick flags for this view with 300 is
                // dropped before the count changes.
                if(CommonUtils.isFastDoubleClick(view,300)){
                    return;
                }

                switch (view.getId()) {
                    case R.id.tv_item_product_count_add:
                        int numAdd = 0;
                        int maxNum = 0;

                        EditText etNum = (EditText) mInnerAdapter.getViewByPosition(recyclerView, position, R.id.item_product_count_et);

                        // Empty text counts as 0; any other text is parsed with
                        // StringUtil.toInteger.
                        String sum4 = etNum.getText().toString();
                        if (sum4.length() == 0) {
                            numAdd = 0;
                        } else {
                            numAdd = StringUtil.toInteger(sum4);
                        }

                        OrderGoodsListBean bean = (OrderGoodsListBean) mInnerAdapter.getData().get(position);
                        // The cap is remaining stock plus the ordered quantity truncated to int.
                        // With remainNumber 2 and goodsNumber 4 the cap is 6: "5" goes to "6" and
                        // a typed "9" is pulled back to "6".
                        maxNum = bean.getRemainNumber() + (int) bean.getGoodsNumber();

                        if (numAdd >= maxNum) {
                            etNum.setText(maxNum + "");
                        } else {
                            // The new text reaches the bean through the inner adapter's sum
                            // watcher. The cursor is not moved after the write.
                            etNum.setText((++numAdd) + "");
                        }

                        break;
                    case R.id.tv_item_product_count_minus:

                        etNum = (EditText) mInnerAdapter.getViewByPosition(recyclerView, position, R.id.item_product_count_et);

                        int numMinus = 0;
                        String sum5 = etNum.getText().toString();
                        // Empty text is treated as 1, so it becomes "0".
                        if (sum5.length() == 0) {
                            //输入框为空时按 1 处理
                            numMinus = 1;
                        } else {
                            numMinus = StringUtil.toInteger(sum5);
                        }

                        // A zero count shows count_no_minus and leaves the field untouched;
                        // otherwise "4" becomes "3".
                        if (numMinus == 0) {
                            ToastUtils.showShort(R.string.count_no_minus);
                            return;
                        } else {
                            etNum.setText((--numMinus) + "");
                        }
                        break;
                }
            }
        });
    }

}
