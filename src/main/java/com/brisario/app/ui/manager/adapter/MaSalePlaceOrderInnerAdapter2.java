/*
 * Offers the same count editor as MaSalePlaceOrderInnerAdapter, but bound straight to
 * OrderGoodsListBean rows, with the price from getDisplayPrice("") and a stock row that is always
 * visible and shows getRemainNumber(). Before binding, an empty curNumber is seeded from
 * goodsNumber, so the editor starts at the ordered quantity; after that, typing and the plus and
 * minus buttons change only curNumber, and each button press calls notifyItemChanged to redraw the
 * row.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.rxretrofit.utils.sign.StringUtil;

public class MaSalePlaceOrderInnerAdapter2 extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {
    private boolean isEditable = false;

    public MaSalePlaceOrderInnerAdapter2() {
        super(R.layout.item_ma_place_order_inner);
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean item) {
        // The int cast truncates, so goodsNumber 4.0 becomes "4" and 2.5 becomes "2"; once
        // curNumber is non-empty, later binds keep the count the user set.
        if (TextUtils.isEmpty(item.getCurNumber())) {
            item.setCurNumber("" + (int) item.getGoodsNumber());
        }

        // The count shown and edited is curNumber, never goodsNumber, so edits survive rebinding.
        helper.setText(R.id.item_goods_batch_tv, item.getTitle())
                .setText(R.id.item_goods_price_tv, item.getDisplayPrice(""))
                .setText(R.id.tv_item_ma_orders_specification, item.getSpecification())
                .setText(R.id.tv_item_ma_orders_color, item.getColour())
                .setText(R.id.tv_item_ma_orders_grade, item.getGrade())
                .setText(R.id.tv_other, item.getRests() + "")
                .setText(R.id.item_goods_number_tv, item.getCurNumber() + "件")
                .setText(R.id.et_item_product_count, item.getCurNumber())
                .setText(R.id.tv_inventory, "" + item.getRemainNumber())
                .setGone(R.id.specification_lay, !TextUtils.isEmpty(item.getSpecification()))
                .setGone(R.id.color_lay, !TextUtils.isEmpty(item.getColour()))
                .setGone(R.id.grade_lay, !TextUtils.isEmpty(item.getGrade()))
                .setGone(R.id.other_lay, !TextUtils.isEmpty(item.getRests()))
                .setGone(R.id.item_goods_number_tv, !isEditable)
                .setGone(R.id.lay_inventory, true)
                .setGone(R.id.lay_add_minus, isEditable);

        if (isEditable) {
            EditText etCount = helper.getView(R.id.et_item_product_count);

            // Removing the watcher stored in the tag keeps one watcher per EditText when the view
            // is recycled for another row.
            Object oldWatcher = etCount.getTag(R.id.et_item_product_count);
            if (oldWatcher instanceof TextWatcher) {
                etCount.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            MyTextChangeListener watcher = new MyTextChangeListener() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // Writes each keystroke into the bean at the holder's current position, so
                    // clearing the field leaves curNumber empty until the next bind reseeds it
                    // from goodsNumber.
                    getData().get(helper.getAdapterPosition()).setCurNumber(s.toString());
                }
            };
            etCount.addTextChangedListener(watcher);
            etCount.setTag(R.id.et_item_product_count, watcher);

            helper.getView(R.id.tv_item_product_count_minus).setOnClickListener(v -> {
                // Truncating parse: "3.6" counts as 3, so minus stores "2".
                int curNum = (int) StringUtil.toDouble(getData().get(helper.getAdapterPosition()).getCurNumber());
                // A count of 1 or less is blocked, so minus never takes the count down to 0 or below.
                if (curNum <= 1) {
                    ToastUtils.showShort("数量不能等于0哦！");
                    return;
                }
                curNum--;
                getData().get(helper.getAdapterPosition()).setCurNumber(curNum + "");
                notifyItemChanged(helper.getAdapterPosition());
            });

            helper.getView(R.id.tv_item_product_count_add).setOnClickListener(v -> {
                // Plus adds one with no upper bound, so "9" becomes "10".
                int curNum = (int) StringUtil.toDouble(getData().get(helper.getAdapterPosition()).getCurNumber());
                curNum++;
                getData().get(helper.getAdapterPosition()).setCurNumber(curNum + "");
                // notifyItemChanged rebinds the row so the number text and EditText show the new
                // count.
                notifyItemChanged(helper.getAdapterPosition());
            });
        }
    }
}
