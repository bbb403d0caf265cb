/*
 * Binds order cards in one of two list states chosen at construction, each card holding its own
 * nested goods list. With type 0 each card shows the wait-sale stop and agree buttons and an
 * editable goods list from MaWarePlaceOrderEditInnerAdapter. This adapter handles that list's add
 * and minus clicks by rewriting the row's quantity field; each write fires that adapter's text
 * watcher, which stores the new text as the bean's sum. With type 1 each card shows the wait-send
 * button and a read-only goods list. Phone and action buttons are only registered as child clicks
 * here, so they reach whatever item-child listener is set on this adapter.
 */
package com.brisario.app.ui.manager.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.ma.MaPlaceOrderBean;
import com.selnero.lib.utils.CommonUtils;

/**
 * Description : 销售订单管理适配器
 */
public class MaWarePlaceOrderAdapter extends BaseQuickAdapter<MaPlaceOrderBean, BaseViewHolder> {

    /**
     * Picks the card state: 0 binds the editable wait-sale list and 1 the read-only wait-send
     * list. Any other value shows neither action layout and binds no goods list.
     */
    private int type;

    public MaWarePlaceOrderAdapter(int type) {
        super(R.layout.item_ma_area_orders);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaPlaceOrderBean item) {
        // Both time rows are forced visible, and getTime fills both tv_item_ma_orders_time and
        // item_order_put_time.
        helper.setText(R.id.tv_item_ma_orders_code, item.getOrderCode())
                .setVisible(R.id.ma_order_add_time_lay, true)
                .setVisible(R.id.ma_order_time_lay, true)
                .setText(R.id.tv_item_ma_orders_add_time, item.getAddTime())
                .setText(R.id.tv_item_ma_orders_time, item.getTime())
                .setText(R.id.tv_item_ma_orders_name, item.getUserName())
                .setText(R.id.tv_item_ma_orders_phone, item.getTel())
                .setText(R.id.tv_item_ma_orders_market, item.getDeptName())
                .setText(R.id.tv_item_ma_orders_address, item.getAddress())
                .setText(R.id.item_order_put_time, item.getTime())
                .addOnClickListener(R.id.tv_item_ma_orders_phone)
                ;

        // The state text is the same on every card, whatever the type.
        TextView tvState = helper.getView(R.id.tv_item_ma_orders_state);

        //根据不同的状态进行隐藏需求处理
        tvState.setText("销售负责人已审批"); //审核状态

        if (type == 0) {
            //待销售订单
            helper.setGone(R.id.lay_item_ma_orders_wait_sale, true)
                    .addOnClickListener(R.id.tv_item_ma_orders_wait_sale_stop)
                    .addOnClickListener(R.id.tv_item_ma_orders_wait_sale_agree)
                    ;

            //获取当前配送日订单具体信息
            initEditAdapter(helper, item);
        } else if (type == 1) {
            //待送货订单
            helper.setGone(R.id.lay_item_ma_orders_wait_send, true)
                    .addOnClickListener(R.id.tv_item_ma_orders_wait_send);

            //获取当前配送日订单具体信息
             initCommonAdapter(helper, item);
        }
    }

    /**
     * 待送货的适配器
     *
     * @param helper
     * @param item
     */
    private void initCommonAdapter(BaseViewHolder helper, MaPlaceOrderBean item) {
        //设置商品信息
        helper.setGone(R.id.item_ma_orders_title_lay, false);

        // A fresh inner adapter and layout manager are made on every bind, so a recycled card
        // never keeps the previous order's goods.
        MaWarePlaceOrderInnerAdapter mInnerAdapter = new MaWarePlaceOrderInnerAdapter();
        RecyclerView recyclerView = helper.getView(R.id.rv_item_ma_orders_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mInnerAdapter);

        mInnerAdapter.setNewData(item.getOrderGoodsList());
    }

    /**
     * 获取当前配送日订单具体信息 带编辑商品数量
     *
     * @param helper
     * @param item
     */
    private void initEditAdapter(BaseViewHolder helper, MaPlaceOrderBean item) {
        //设置商品信息
        MaWarePlaceOrderEditInnerAdapter mInnerAdapter = new MaWarePlaceOrderEditInnerAdapter(item.getOrderGoodsList());
        RecyclerView recyclerView = helper.getView(R.id.rv_item_ma_orders_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mInnerAdapter);

        //修改商品数量
        mInnerAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // A click that CommonUtils.isFastDoubleClick flags for this view with 300 is dropped
            // before any count changes, so one tap cannot step the count twice.
            if (CommonUtils.isFastDoubleClick(view, 300)) {
                return;
            }

            OrderGoodsListBean bean = (OrderGoodsListBean) adapter.getData().get(position);

            switch (view.getId()) {
                case R.id.tv_item_product_count_add:
                    int numAdd = 0; //数量
                    int maxNum = 0; //最大值

                    //修改数量输入框
                    EditText etNum = (EditText) adapter.getViewByPosition(recyclerView, position, R.id.item_product_count_et);

                    // An empty field counts as 0, so the first add writes "1".
                    String sum4 = etNum.getText().toString();
                    if (sum4.length() != 0) {
                        numAdd = Integer.parseInt(sum4);
                    }

                    //最大能下的数量
                    maxNum = bean.getRemainNumber() + (int) bean.getGoodsNumber();

                    // The cap is remaining stock plus the ordered quantity truncated to int. With
                    // remainNumber 5 and goodsNumber 3.0 the cap is 8: "7" becomes "8", "8" stays
                    // "8" and a typed "12" is pulled back to "8".
                    if (numAdd >= maxNum) {
                        //不能大于
                        etNum.setText(maxNum + "");
                    } else {
                        // Setting the text fires the inner adapter's sum watcher, which is how the
                        // bean's sum learns the new count.
                        etNum.setText((++numAdd) + "");
                    }

                    // Moves the cursor after the last digit once the text has been replaced.
                    etNum.setSelection(etNum.getText().length());
                    break;
                case R.id.tv_item_product_count_minus:
                    //修改减少数量
                    etNum = (EditText) adapter.getViewByPosition(recyclerView, position, R.id.item_product_count_et);

                    //输入框为空时按 1 处理
                    int numMinus = 1;
                    // Empty text is taken as 1, so minus on an empty field writes "0".
                    String sum5 = etNum.getText().toString();
                    if (sum5.length() != 0) {
                        numMinus = Integer.parseInt(sum5);
                    }

                    // At 0 the handler shows count_no_minus and returns, leaving the text and
                    // cursor as they were. Otherwise the count drops by one, so "3" becomes "2".
                    if (numMinus == 0) {
                        ToastUtils.showShort(R.string.count_no_minus);
                        return;
                    } else {
                        etNum.setText((--numMinus) + "");
                    }

                    etNum.setSelection(etNum.getText().length());
                    break;
            }
        });
    }

}
