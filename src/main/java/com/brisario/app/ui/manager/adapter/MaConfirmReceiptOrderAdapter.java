/*
 * Binds the confirm-receipt form for each ordered goods line. The price, weight and quantity
 * inputs each get a watcher that writes their trimmed text back to the row's current price, weight
 * or number. Every bind first removes the watchers left on the recycled inputs, then resets the
 * row's current values from the order, and only then attaches new watchers. This order keeps
 * setting the field text from writing into another row.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.utils.XUtils;
import com.selnero.lib.utils.MyTextChangeListener;

public class MaConfirmReceiptOrderAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {

    public MaConfirmReceiptOrderAdapter() {
        super(R.layout.item_confirm_receipt_order);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderGoodsListBean item) {
        helper.setText(R.id.item_weight_name_tv, item.getFeatures());
        EditText priceET = helper.getView(R.id.item_price_input_et);
        EditText weightET = helper.getView(R.id.item_weight_input_et);
        EditText numberET = helper.getView(R.id.item_number_input_et);
        // Must run before any setText below; otherwise the previous row's watchers would copy this
        // row's values into that row.
        removeWatcher(priceET);
        removeWatcher(weightET);
        removeWatcher(numberET);
        helper.setText(R.id.item_number_unit_et, item.getNoEUnit())
                .setText(R.id.item_price_unit_et, XUtils.getPerPrice(item.getPriceUnit()));
        priceET.setText(item.getGoodsPrice()+"");
        // Seeds curPrice and curNumber so that a field the user never touches still carries the
        // order's value. These are overwritten on every bind.
        item.setCurPrice(item.getGoodsPrice()+"");
        // The int cast drops the fraction, so a quantity of 3.7 shows and is stored as "3".
        numberET.setText(((int) item.getGoodsNumber())+"");
        item.setCurNumber(((int) item.getGoodsNumber())+"");
        // The weight is cleared on every bind while the field displays weight2. The row therefore
        // holds a weight only after the field text changes once its watcher is attached.
        item.setWeight("");
        addWatcher(priceET, new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                getData().get(helper.getAdapterPosition()).setCurPrice(s.toString().trim());
            }
        });
        weightET.setText(item.getWeight2());
        addWatcher(weightET, new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                getData().get(helper.getAdapterPosition()).setWeight(s.toString().trim());
            }
        });

        addWatcher(numberET, new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                getData().get(helper.getAdapterPosition()).setCurNumber(s.toString().trim());
            }
        });
    }

    /**
     * Each watcher is tagged under the EditText's own id, so the three inputs keep separate
     * watchers. The tag is cleared after removal.
     */
    private static void removeWatcher(EditText et) {
        Object old = et.getTag(et.getId());
        if (old instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) old);
        }
        et.setTag(et.getId(), null);
    }

    /**
     * The watcher is tagged before it is attached, so the next removeWatcher on this view finds
     * it.
     */
    private static void addWatcher(EditText et, TextWatcher watcher) {
        et.setTag(et.getId(), watcher);
        et.addTextChangedListener(watcher);
    }
}
