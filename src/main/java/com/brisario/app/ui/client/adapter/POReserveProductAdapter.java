/*
 * Lists product batches for a reservation. Each row shows the title, remaining stock, a range
 * price and a count stepper. The count field starts at 1 on every bind. Edits are copied into the
 * bound bean's current number. The minus and add buttons are sent to the adapter's child-click
 * listener, which owns the step logic.
 */
package com.brisario.app.ui.client.adapter;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.utils.MyTextChangeListener;

public class POReserveProductAdapter extends BaseQuickAdapter<ProductBatchListBean, BaseViewHolder> {

    public POReserveProductAdapter() {
        super(R.layout.item_common_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBatchListBean item) {
        ViewUtils.configBottomTips(helper.itemView, item);
        ViewUtils.configRangePrice(helper.itemView, item);
        // Shows the stepper and sets the count to 1 on every bind, whatever the bean held before.
        helper.setGone(R.id.lay_add_minus, true)
                .setText(R.id.tv_item_product_title, item.getTitle())
                .setText(R.id.et_item_product_count,"1")
                .setText(R.id.tv_item_product_count_unit,item.getNoEUnit())
                .setText(R.id.tv_subtitle_1_1,"库存：" + item.getRemainNumber() + item.getNoEUnit())
                .addOnClickListener(R.id.tv_item_product_count_minus)
                .addOnClickListener(R.id.tv_item_product_count_add)
        ;
        ((TextView)helper.getView(R.id.tv_subtitle_1_1)).setTextSize(14);
        EditText et = helper.getView(R.id.et_item_product_count);
        MyTextChangeListener watcher = new MyTextChangeListener(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // A cleared field is reset to "1". That setText calls this method again, so the
                // bean gets "1" rather than an empty value.
                if(TextUtils.isEmpty(s.toString().trim())){
                    et.setText("1");
                }
                // Uses the holder's current position, so the text goes to the bean the row shows
                // now.
                getData().get(helper.getAdapterPosition()).setCurNumber(et.getText().toString());
            }
        };
        // The previous bind's watcher sees the reset to "1" above, then is replaced.
        Object oldWatcher = et.getTag(R.id.et_item_product_count);
        if (oldWatcher instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        et.addTextChangedListener(watcher);
        // The tag keeps the live watcher so the next bind of this view can remove it.
        et.setTag(R.id.et_item_product_count, watcher);

    }
}
