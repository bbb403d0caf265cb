/*
 * Binds rows for newly placed orders awaiting the sale decision and lets the manager adjust each
 * product's quantity inline. Each bind builds a nested product adapter whose minus and add child
 * clicks edit the row's quantity field, clamp it between zero and the product's remaining number,
 * and write the result back to the product bean with setSum. Stop, agree and phone views are child
 * click targets for the owning screen. The adapter also keeps edit state (item and product
 * positions, a number and a dialog) that refreshEditNumState resets.
 */
package com.brisario.app.ui.manager.adapter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import com.selnero.rxretrofit.http.manager.HttpManager;

public class MaOrdersWaitSaleAdapter extends BaseQuickAdapter<MaOrdersManagerBean, BaseViewHolder> {



    private final HttpManager httpManager;
    /**
     * Both positions start at -1, the same value refreshEditNumState restores.
     */
    private int itemPosition = -1;
    private int productPosition = -1;
    private String num;


    private Dialog editNumDialog;

    public MaOrdersWaitSaleAdapter(HttpManager httpManager) {
        super(R.layout.item_ma_def_orders);
        this.httpManager = httpManager;
    }



    /**
     * Returns the edit state to its starting values and, if the quantity dialog is on screen,
     * dismisses it and drops the reference, so the next edit starts from a clean state.
     */
    public void refreshEditNumState() {
        itemPosition = -1;
        productPosition = -1;
        num = null;

        if (editNumDialog != null && editNumDialog.isShowing()) {
            editNumDialog.dismiss();
            editNumDialog = null;
        }
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public int getProductPosition() {
        return productPosition;
    }

    public String getNum() {
        return num;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaOrdersManagerBean item) {
        helper.setText(R.id.tv_item_ma_orders_code, item.getOrderCode())
                .setText(R.id.tv_item_ma_orders_state, "买家已下单")
                .setTextColor(R.id.tv_item_ma_orders_state, ContextCompat.getColor(mContext, R.color.color_ma_blue))
                .setText(R.id.tv_item_ma_orders_name, item.getOrderPeople())
                .setText(R.id.tv_item_ma_orders_phone, item.getOrderTel())
                .setText(R.id.tv_item_ma_orders_market, item.getMarketName())
                .setText(R.id.tv_item_ma_orders_address, item.getOrderAddress())
                .setText(R.id.item_order_put_time, item.getTime())
                .setGone(R.id.lay_item_ma_orders_wait_sale, true)
                .setGone(R.id.lay_item_ma_orders_time, true)
                .addOnClickListener(R.id.tv_item_ma_orders_phone)
                .addOnClickListener(R.id.tv_item_ma_orders_wait_sale_stop)
                .addOnClickListener(R.id.tv_item_ma_orders_wait_sale_agree);

        MaOrderProductsWaitSaleAdapter maOrderProductsWaitSaleAdapter = new MaOrderProductsWaitSaleAdapter(item.getOrderGoodsList());

        RecyclerView recyclerView = helper.getView(R.id.rv_item_ma_orders_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(maOrderProductsWaitSaleAdapter);




        // The listener is set on the fresh nested adapter on each bind and captures this row's
        // recyclerView, so getViewByPosition looks up the quantity field inside the right row.
        maOrderProductsWaitSaleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Repeated taps on the same view in quick succession are ignored, so one burst of
                // taps changes the count by one.
                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }

                OrderGoodsListBean bean = (OrderGoodsListBean) maOrderProductsWaitSaleAdapter.getData().get(position);
                EditText editText;
                // This local num shadows the field, so these clicks leave the adapter's num and
                // positions unchanged.
                String num;
                int curNum = 0;
                int remainNum = 0;

                switch (view.getId()) {
                    case R.id.tv_item_product_count_minus:
                        editText = (EditText) maOrderProductsWaitSaleAdapter.getViewByPosition(recyclerView, position, R.id.item_product_count_et);
                        num = editText.getText().toString();
                        // an empty field counts as 1, so minus leaves 0
                        curNum = TextUtils.isEmpty(num) ? 1 : Integer.parseInt(num);
                        // Zero is the floor: at 0 a toast explains that the count cannot drop and
                        // nothing changes, while a field of 3 becomes 2. Non-numeric text makes
                        // parseInt throw NumberFormatException.
                        if (curNum == 0) {
                            ToastUtils.showShort(R.string.count_no_minus);
                            return;
                        }
                        editText.setText((curNum - 1) + "");
                        bean.setSum(editText.getText().toString().trim());
                        break;
                    case R.id.tv_item_product_count_add:
                        editText = (EditText) maOrderProductsWaitSaleAdapter.getViewByPosition(recyclerView, position, R.id.item_product_count_et);
                        num = editText.getText().toString();
                        curNum = TextUtils.isEmpty(num) ? 0 : Integer.parseInt(num);
                        remainNum = ((OrderGoodsListBean) (maOrderProductsWaitSaleAdapter.getData().get(position))).getRemainNumber();
                        // The count is capped at the bean's remaining number: with 5 remaining, 3
                        // becomes 4, 5 stays 5, and a typed 7 is pulled back to 5. An empty field
                        // counts as 0 and becomes 1.
                        if (curNum >= remainNum) {
                            editText.setText(String.valueOf(remainNum));
                        } else {
                            editText.setText((curNum + 1) + "");
                        }
                        // The trimmed field text is stored on the bean so the chosen quantity
                        // travels with the product data.
                        bean.setSum(editText.getText().toString().trim());
                        break;
                }

            }
        });
    }
}
