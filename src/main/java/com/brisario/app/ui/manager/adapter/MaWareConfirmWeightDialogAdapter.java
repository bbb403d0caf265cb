/*
 * Lists order goods in a weighing dialog with an editable weight field per row; typing writes the
 * trimmed text straight into the bean at that row, so the dialog can read the weights back from
 * the adapter's data.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;

public class MaWareConfirmWeightDialogAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {


    public MaWareConfirmWeightDialogAdapter() {
        super(R.layout.item_confirm_weight);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean item) {
        String name;
        // Without a features string the label is composed as "name/code spec colour grade"; e.g.
        // name "Pear", code "P2", spec "L", colour "green" and grade "A" give "Pear/P2 L green A".
        if(TextUtils.isEmpty(item.getFeatures())){
            String spec = String.format("%s %s %s",item.getSpecification(),item.getColour(),item.getGrade());
            name = String.format("%s/%s %s",item.getName(),item.getCode(),spec);
        }else{
            name = item.getFeatures();
        }
        helper.setText(R.id.item_weight_name_tv, name);
        EditText et = helper.getView(R.id.item_weight_input_et);
        // The previous bind's watcher is kept in the view tag and removed before setText,
        // otherwise filling in this row's weight would fire it and keep old watchers stacking on
        // the recycled field.
        if (et.getTag() instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) et.getTag());
        }
        // A stored weight of "0" shows as an empty field so the user starts from blank.
        et.setText("0".equals(item.getWeight()) ? "" : item.getWeight());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getData().get(helper.getAdapterPosition()).setWeight(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et.addTextChangedListener(watcher);
        et.setTag(watcher);
    }
}
