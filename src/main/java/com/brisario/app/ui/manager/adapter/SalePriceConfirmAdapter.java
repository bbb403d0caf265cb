/*
 * Binds order goods rows for confirming sale prices, in an order type chosen by the caller. Each
 * row fills its price field with the range price for the current quantity. Type-specific parts add
 * a quantity field, an overtime lock on the price, or a weight derived from the quantity. Price
 * and quantity edits go into the row's OrderGoodsListBean and rerun checkValidPrice, which flags
 * prices below the range price.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.ui.manager.activity.ConfirmOrderPriceActivity;
import com.brisario.app.utils.PriceUtils;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.lib.utils.MathUtils;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.List;

public class SalePriceConfirmAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {

    private int type;
    /**
     * Set by checkValidPrice for the last row it checked. It is true when that row's price is
     * under its range price.
     */
    private boolean hasNotValid = false;
    private boolean isOverTime;

    public boolean isHasNotValid() {
        return hasNotValid;
    }

    public boolean isOverTime() {
        return isOverTime;
    }

    public void setOverTime(boolean configOrderType) {
        isOverTime = configOrderType;
    }

    private final int colorMoneyRed;
    private afterTextChangedLister changedLister;
    private List<String> items;

    public SalePriceConfirmAdapter(@Nullable List<OrderGoodsListBean> data, @ConfirmOrderPriceActivity.OrderType int type) {
        super(R.layout.item_dialog_ma_order_products_price_confirm, data);
        this.type = type;
        colorMoneyRed = App.getContext().getResources().getColor(R.color.text_money_red2);
    }

    public afterTextChangedLister getChangedLister() {
        return changedLister;
    }

    public void setChangedLister(afterTextChangedLister changedLister) {
        this.changedLister = changedLister;
    }


    @Override
    protected void convert(final BaseViewHolder helper, OrderGoodsListBean item) {
        item.setShowPlatformPrice(false);
        ViewUtils.configRangePrice(helper.itemView, item);
        SimplifySpanBuild lowPrize = new SimplifySpanBuild();
        lowPrize.append(new SpecialTextUnit(item.getGoodsPriceMin() + item.getPerUnit(), colorMoneyRed))
                .append("（正常情况下不要低于最低价，否则个人可能需要承担差价）");

        SimplifySpanBuild applyPrice = new SimplifySpanBuild();
        applyPrice.append("申请单价：")
                .append(new SpecialTextUnit(item.getApplyGoodsPriceMin() + item.getPerUnit()).setTextColor(colorMoneyRed))
                .build();

        // setGone shows a view when its flag is true. The weight field appears only for type 2,
        // and the quantity field for every type except 1.
        helper.setGone(R.id.et_dialog_weight_lay, type == 2)
                .setGone(R.id.et_dialog_num_lay, type != 1)
                .setGone(R.id.lay_low_price, !MathUtils.isZero(item.getGoodsPriceMin()))
                .setText(R.id.tv_item_product_title, item.getTitle())
                .setText(R.id.tv_product_num, String.format("%s %s", (int) item.getGoodsNumber(), item.getNoEUnit()))
                .setText(R.id.tv_product_num_unit, item.getPerUnit())
                .addOnClickListener(R.id.tv_add_label)
                .addOnClickListener(R.id.tv_product_video_img)
                .addOnClickListener(R.id.iv_item_banner_player_img);

        //商品单价
        final EditText etPrice = helper.getView(R.id.et_dialog_price);
        // Two-decimal input filtering comes first, then the handler that stores changed prices and
        // checks them.
        setTextWatchers(etPrice, new NumberTextChangeListener(2), new NumberTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                OrderGoodsListBean data = getData().get(helper.getAdapterPosition());
                double price = StringUtil.toDouble(s.toString());
                if (price != data.getWaitPrice()) {
                    data.setWaitPrice(price);
                    checkValidPrice(data, etPrice);
                }
            }

        });

        //销售数量
        final EditText etNum = helper.getView(R.id.et_dialog_num);

        // For type 1 the quantity is the ordered goods number. Otherwise it is the quantity field,
        // filled from the applied number or, if that is zero, from the goods number.
        int curOrderNum;
        if (type != 1) {
            if (item.getApplyGoodsNumber() != 0) {
                String number = String.format("%s", item.getApplyGoodsNumber());
                item.setCurNumber(number);
                etNum.setText(number);
            } else if (!MathUtils.isZero(item.getGoodsNumber())) {
                String number = (int) item.getGoodsNumber() + "";
                item.setCurNumber(number);
                etNum.setText(number);
            }
            setTextWatchers(etNum, new MyTextChangeListener() {
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    OrderGoodsListBean data = getData().get(helper.getAdapterPosition());
                    // Comparing against the stored current number means only real edits recheck
                    // the price.
                    if (!TextUtils.equals(editable, data.getCurNumber())) {
                        data.setCurNumber(editable.toString());
                        checkValidPrice(data, etPrice);
                    }
                }
            });
            curOrderNum = StringUtil.toInteger(etNum.getText().toString());
        } else {
            curOrderNum = (int) item.getGoodsNumber();
        }

        // The wait price is set before setText, so the price watcher sees an equal value and skips
        // the check. For example, a range price of 9.5 shows "9.5".
        double rangePrice = PriceUtils.getRangePriceByOrderNum(curOrderNum, item);
        String price = rangePrice + "";
        item.setWaitPrice(rangePrice);
        etPrice.setText(price);

        switch (type) {
            case 1:
                // Once the order is overtime, the price stays editable only while the goods price
                // is zero. Otherwise the field is disabled and the overtime hint is shown.
                boolean enableEdit = item.getGoodsPrice() == 0 || !isOverTime;
                etPrice.setEnabled(enableEdit);
                helper.setGone(R.id.tv_over_time_hint, !enableEdit);
                break;
            case 2:
                //重量
                final EditText etWeight = helper.getView(R.id.et_dialog_weight);
                // Weight is quantity times unit weight; for example, 30 × 0.5 gives 15.0. It is
                // stored as both weight and returns weight, and later edits update only returns
                // weight.
                String num = MathUtils.mul(StringUtil.toDouble(etNum.getText().toString()), item.getUnitWeight()) + "";
                item.setWeight(num);
                etWeight.setText(num);
                getData().get(helper.getAdapterPosition()).setReturnsWeight(num);
                setTextWatchers(etWeight, new NumberTextChangeListener(2), new MyTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        getData().get(helper.getAdapterPosition()).setReturnsWeight(s.toString());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * isValid is true when the price is under the range price. With a range of 12.0, a price of 10
     * shows a hint naming 12.0 and sets hasNotValid; a price of 12 or more clears the error.
     */
    private void checkValidPrice(OrderGoodsListBean bean, EditText editText) {
        int orderNum = type == 1 ? (int) bean.getGoodsNumber() : StringUtil.toInteger(bean.getCurNumber());
        double rangePrice = PriceUtils.getRangePriceByOrderNum(orderNum, bean);
        boolean isValid = bean.getWaitPrice() < rangePrice;
        String hint = String.format("请输入≥%s的价格", rangePrice);
        ViewUtils.setError(editText, isValid ? hint : "");
        this.hasNotValid = isValid;
    }

    /**
     * Watchers are kept as one array tagged under the price field's id on whichever EditText is
     * passed. The next call removes that whole set before adding new watchers.
     */
    private void setTextWatchers(EditText editText, TextWatcher... watchers) {
        Object old = editText.getTag(R.id.et_dialog_price);
        if (old instanceof TextWatcher[]) {
            for (TextWatcher watcher : (TextWatcher[]) old) {
                editText.removeTextChangedListener(watcher);
            }
        }
        for (TextWatcher watcher : watchers) {
            editText.addTextChangedListener(watcher);
        }
        editText.setTag(R.id.et_dialog_price, watchers);
    }

    public interface afterTextChangedLister {
        void afterTextChanged();
    }
}
