package com.brisario.app.ui.manager.adapter;

import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.lib.utils.MyTextChangeListener;

import java.util.List;

/**
 * Editable goods list for pending-sale orders. The quantity typed in each row is written back to
 * its bean as sum.
 */
public class MaWarePlaceOrderEditInnerAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {

    public MaWarePlaceOrderEditInnerAdapter(List<OrderGoodsListBean> items){
        super(R.layout.item_ma_ware_place_edit_inner,items);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean item) {
        helper.setText(R.id.item_goods_batch_tv,item.getTitle())
                .setText(R.id.item_product_count_et, (int) item.getGoodsNumber() + "")
                .setText(R.id.tv_item_ma_orders_specification,item.getSpecification())
                .setText(R.id.tv_item_ma_orders_color,item.getColour())
                .setText(R.id.tv_item_ma_orders_grade,item.getGrade())
                .addOnClickListener(R.id.tv_item_product_count_add)
                .addOnClickListener(R.id.tv_item_product_count_minus);

        EditText editText = helper.getView(R.id.item_product_count_et);
        // sum is reset to the ordered quantity, truncated to int, on every bind, so a row nobody
        // edits still reports its original count.
        item.setSum((int) item.getGoodsNumber() + "");
        editText.addTextChangedListener(new NumberTextChangeListener());
        editText.addTextChangedListener(new MyTextChangeListener(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Looks the bean up by the holder's current adapter position, not the item bound
                // here, so the edit reaches the row this holder now shows.
                MaWarePlaceOrderEditInnerAdapter.this.getData().get(helper.getAdapterPosition()).setSum(s.toString());
            }
        });
    }
}
