/*
 * Binds order goods lines in one of three display modes chosen by the type given at construction.
 * Activity items show activity price, inventory and hint in the quantity and weight slots; other
 * items show weight, quantity and price, or a not-accepted label when no quantity was ordered.
 * Mode 0 marks the weight as still to be weighed, and mode 2 opens editable return-count and
 * return-weight fields whose edits are written back into the bean at that row. The two static
 * helpers keep every watcher added to a field in a list in that field's tag, so a rebind can drop
 * them all first.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MaWareOrderInnerAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {
    /**
     * 0, 1 and 2 select the switch cases below; 1 and any other value add nothing beyond the
     * common fields.
     */
    private int type;

    public MaWareOrderInnerAdapter(List<OrderGoodsListBean> data, int type) {
        super(R.layout.item_ma_order_detail, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean item) {
        ViewUtils.configBottomTips(helper.itemView,item);
        ViewUtils.configPlatformPrice(helper,item);
        helper.setText(R.id.tv_item_product_title, item.getTitle())
                .setGone(R.id.tv_price_hint, item.isActivity())
                .setGone(R.id.activityTip, item.isActivity())
                .setGone(R.id.item_ma_product_price_lay, !item.isActivity())
                .setText(R.id.activityTip, item.getActivityTip())
                .setGone(R.id.tv_landing_charges, item.hasLandingPrice())
                .setText(R.id.tv_landing_charges, item.getLandingPrice())
        ;
        // For activity items the number and weight fields are reused to hold the activity price
        // and inventory text, and their labels are hidden.
        if (item.isActivity()) {

            TextView textView = helper.getView(R.id.tv_price_hint);
            textView.setBackground(item.getBackground());
            helper
                    .setGone(R.id.tv_num_label, false)
                    .setGone(R.id.label_tv, false)
                    .setText(R.id.item_order_detail_number_tv, item.getActivityPrice())
                    .setText(R.id.item_order_detail_weight_tv, item.getInventory())
                    .setText(R.id.tv_price_hint, item.getHint())
            ;
        } else {
            // The labels are shown again here because a recycled row may have hidden them for an
            // activity item.
            helper.setGone(R.id.tv_num_label, true)
                    .setGone(R.id.label_tv, true);
            helper.setText(R.id.item_order_detail_weight_tv, item.getWeight() + " 斤");
            // A zero ordered quantity shows the not-accepted label in place of quantity and price.
            if (item.getGoodsNumber() == 0) {
                helper.setText(R.id.item_product_single_price_tv, "未接单")
                        .setGone(R.id.item_product_single_price_tv, true)
                        .setText(R.id.item_order_detail_number_tv, "")
                        .setGone(R.id.item_ma_product_price_lay, false)
                        .setText(R.id.tv_item_ma_product_price_tip, "")
                ;
            } else {
                // The quantity is cast to int before the unit is added, so a count of 3 reads "3"
                // plus the unit.
                helper.setGone(R.id.item_product_single_price_tv, false)
                        .setText(R.id.item_order_detail_number_tv, (int)item.getGoodsNumber() + item.getNoEUnit())
                        .setGone(R.id.item_ma_product_price_lay, true)
                        .setText(R.id.tv_item_ma_product_price_tip, item.getDisplayPriceFormat())
                ;
            }
            switch (type) {
                case 0:
                    // Overrides the weight text set above with the pending-weighing label in blue.
                    helper.setText(R.id.item_order_detail_weight_tv, "待称重")
                            .setTextColor(R.id.item_order_detail_weight_tv, ContextCompat.getColor(mContext, R.color.color_ma_blue));
                    break;
                case 1:
                    break;
                case 2:
                    helper.setVisible(R.id.lay_return_num, true)
                            .setVisible(R.id.lay_return_weight, true)
                            .setVisible(R.id.et_weight_tv, true)
                            .setVisible(R.id.et_num_tv, true)
                            .setText(R.id.label_num_tv, "件")
                            .setText(R.id.label_weight_tv, "斤");
                    EditText weightTv = helper.getView(R.id.et_weight_tv);
                    EditText numTv = helper.getView(R.id.et_num_tv);
                    // Without this, each rebind would add another set of watchers, and setText
                    // below would fire them all.
                    clearWatchers(weightTv);
                    clearWatchers(numTv);
                    try {
                        // The same string is used as text and hint, so clearing the field still
                        // shows the stored value as a hint.
                        String weight = String.format("%s", item.getReturn2ServerWeight());
                        weightTv.setText(weight);
                        weightTv.setHint(weight);
                        String num = String.format("%s", item.getReturns2ServerNum());
                        numTv.setHint(num);
                        numTv.setText(num);
                        // The cursor is moved to the end so typing appends to the stored value.
                        weightTv.setSelection(weightTv.getText().length());
                        numTv.setSelection(numTv.getText().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Formatting watchers are registered before the data-writing ones, and
                    // TextView calls its watchers in the order they were added.
                    addWatcher(weightTv, new NumberTextChangeListener(2));
                    addWatcher(numTv, new NumberTextChangeListener(0));
                    addWatcher(numTv, new MyTextChangeListener() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            super.onTextChanged(s, start, before, count);
                            // The text is parsed as a double and truncated, so "2.9" stores 2 as
                            // the return count.
                            int num = (int) StringUtil.toDouble(s.toString());
                            getData().get(helper.getAdapterPosition()).setReturns2ServerNum(num);

                        }
                    });
                    addWatcher(weightTv, new MyTextChangeListener() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            super.onTextChanged(s, start, before, count);
                            double weight = StringUtil.toDouble(s.toString());
                            // Writes to the bean at the holder's current position, not the item
                            // bound at this call.
                            getData().get(helper.getAdapterPosition()).setReturn2ServerWeight(weight);
                        }
                    });
                    break;
            }
        }

    }

    /**
     * Removes every watcher recorded in the field's tag list and empties the list so addWatcher
     * can reuse it. R.id.et_num_tv only serves as the tag key; each field keeps its own list.
     */
    private static void clearWatchers(EditText et) {
        Object tag = et.getTag(R.id.et_num_tv);
        if (tag instanceof List) {
            for (Object watcher : (List<?>) tag) {
                et.removeTextChangedListener((TextWatcher) watcher);
            }
            ((List<?>) tag).clear();
        }
    }

    @SuppressWarnings("unchecked")
    private static void addWatcher(EditText et, TextWatcher watcher) {
        Object tag = et.getTag(R.id.et_num_tv);
        List<TextWatcher> watchers;
        if (tag instanceof List) {
            watchers = (List<TextWatcher>) tag;
        } else {
            watchers = new ArrayList<>();
            et.setTag(R.id.et_num_tv, watchers);
        }
        watchers.add(watcher);
        et.addTextChangedListener(watcher);
    }

}
