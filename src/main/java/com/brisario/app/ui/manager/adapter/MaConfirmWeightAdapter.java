/*
 * Lets a user enter the weight for each goods line, showing its quantity with the unit and its
 * features. A text watcher writes the trimmed weight back to the row at the holder's current
 * position. The previous bind's watcher is kept in the view's plain tag and removed before the
 * field text is set.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;
import com.selnero.lib.utils.MyTextChangeListener;

public class MaConfirmWeightAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {

    public MaConfirmWeightAdapter() {
        super(R.layout.item_confirm_weight);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderGoodsListBean item) {
        helper.setText(R.id.item_tv_goods_number, "数量：" + (int) item.getGoodsNumber() + item.getNoEUnit())
                .setText(R.id.item_weight_name_tv, item.getFeatures());
        EditText editText = helper.getView(R.id.item_weight_input_et);
        // Uses the untagged getTag slot; any other object stored there is not a TextWatcher and is
        // left alone.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // getWeight gives "0" for a line with no weight yet, which leaves the field empty.
        editText.setText(TextUtils.equals("0", item.getWeight()) ? "" : item.getWeight());
        // 记录输入的重量
        MyTextChangeListener watcher = new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The row is looked up by adapter position at typing time, and an emptied field
                // stores an empty weight.
                getData().get(helper.getAdapterPosition()).setWeight(s.toString().trim());
            }
        };
        // The watcher is stored before it is attached, so the next bind of this recycled view can
        // find and remove it.
        editText.setTag(watcher);
        editText.addTextChangedListener(watcher);
    }
}
