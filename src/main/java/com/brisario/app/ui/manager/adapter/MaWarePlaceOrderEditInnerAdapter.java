package com.brisario.app.ui.manager.adapter;

import android.text.TextUtils;
import android.text.TextWatcher;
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
        EditText editText = helper.getView(R.id.item_product_count_et);
        Object oldWatchers = editText.getTag(R.id.item_product_count_et);
        if (oldWatchers instanceof TextWatcher[]) {
            for (TextWatcher watcher : (TextWatcher[]) oldWatchers) {
                editText.removeTextChangedListener(watcher);
            }
        }
        // sum starts as the ordered quantity, truncated to int, so a row nobody edits still
        // reports its original count; an edit it holds is shown again when the row is rebound.
        if (TextUtils.isEmpty(item.getSum())) {
            item.setSum((int) item.getGoodsNumber() + "");
        }
        helper.setText(R.id.item_goods_batch_tv,item.getTitle())
                .setText(R.id.item_product_count_et, item.getSum())
                .setText(R.id.tv_item_ma_orders_specification,item.getSpecification())
                .setText(R.id.tv_item_ma_orders_color,item.getColour())
                .setText(R.id.tv_item_ma_orders_grade,item.getGrade())
                .addOnClickListener(R.id.tv_item_product_count_add)
                .addOnClickListener(R.id.tv_item_product_count_minus);

        TextWatcher numberWatcher = new NumberTextChangeListener();
        editText.addTextChangedListener(numberWatcher);
        TextWatcher sumWatcher = new MyTextChangeListener(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Writes to the bean bound here; the watcher is removed when the holder is
                // rebound, so the edit reaches the row this holder now shows.
                item.setSum(s.toString());
            }
        };
        editText.addTextChangedListener(sumWatcher);
        editText.setTag(R.id.item_product_count_et, new TextWatcher[]{numberWatcher, sumWatcher});
    }
}
