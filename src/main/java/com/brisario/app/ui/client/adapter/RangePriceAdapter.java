/*
 * Edits up to three price tiers, each with a price, a start quantity and an end quantity. Text
 * watchers write edits back into the beans and are swapped on each bind through view tags.
 * Changing a tier's end sets the next tier's start to that end plus one and rebinds that row.
 * checkListValid checks the tiers and shows a toast for the first failure, returning true when the
 * list is invalid, and isValidPrice inverts that result. setGoodsBean copies the tiers into the
 * flat fields of a goods bean.
 */
package com.brisario.app.ui.client.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaPlaceGoodsBean;
import com.brisario.app.model.price.RangePriceBean;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.List;

public class RangePriceAdapter extends BaseQuickAdapter<RangePriceBean, BaseViewHolder> {
    private int unit = 1;

    public RangePriceAdapter() {
        super(R.layout.item_price_range_input);
    }

    /**
     * When false, convert disables the price and end fields; the start field is disabled on every
     * bind anyway.
     */
    private boolean isEditable = true;

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    /**
     * Maps tiers 0 to 2 onto fixed fields, and entries past index 2 are ignored. Tier 2 has no end
     * field. Quantities are stored as strings: tier 0 from 1 to 10 gives SelectionOne "1" and
     * SelectionTwo "10".
     */
    public static void setGoodsBean(MaPlaceGoodsBean goodsBean) {
        for (int i = 0; i < goodsBean.getPriceBeanList().size(); i++) {
            RangePriceBean bean = goodsBean.getPriceBeanList().get(i);
            switch (i) {
                case 0:
                    goodsBean.setPriceOne(bean.getPrice());
                    goodsBean.setSelectionOne("" + bean.getStartNum());
                    goodsBean.setSelectionTwo("" + bean.getEndNum());
                    break;
                case 1:
                    goodsBean.setPriceTwo(bean.getPrice());
                    goodsBean.setSelectionThree("" + bean.getStartNum());
                    goodsBean.setSelectionFour("" + bean.getEndNum());
                    break;
                case 2:
                    goodsBean.setPriceThree(bean.getPrice());
                    goodsBean.setSelectionFive("" + bean.getStartNum());
                    break;
            }
        }
    }

    public void setUnit(int unit) {
        if (this.unit != unit) {
            this.unit = unit;
        }
    }

    public int getUnit() {
        return unit;
    }

    /**
     * 检查价格阶梯列表是否有效，有效->Boolean.false；否则Boolean.true
     *
     * @param list
     * @return
     */
    public static boolean checkListValid(List<RangePriceBean> list) {
        // Checks run tier by tier in this order: price, zero quantities, start below end, and
        // start above the previous end. The first failure returns true. Tiers 1–10 at 5, 11–20 at
        // 4 and 21+ at 3 pass; a second tier starting at 10 fails with the first-versus-second
        // message.
        int tempEndNum = 0; // 用于临时存放跟前一个范围比较
        for (int i = 0; i < list.size(); i++) {
            RangePriceBean bean = list.get(i);
            if (bean.getPrice() == 0) {  // 价格为0的检查
                ToastUtils.showLong(bean.getLevel() + "价格不能为零！");
                return true;
            }

            // && binds tighter than ||, so tier 0 may have start 0 and tier 2 may have end 0,
            // while every other start or end must be nonzero.
            if (i != 0 && bean.getStartNum() == 0 || (i != 2 && bean.getEndNum() == 0)) { // 数量区间不能为零的检查
                ToastUtils.showLong(bean.getLevel() + " 数量区间不能为零");
                return true;
            }

            // Tier 2 is skipped because it has only a start quantity.
            if (i != 2) {   // Start数量大于End数量检查（三级最后只能输入的是StartNum，刨除这种情况）
                if (bean.getStartNum() >= bean.getEndNum()) { // 开始数量大于结束数量检查
                    ToastUtils.showLong(bean.getLevel() + " 开始数量大于结束数量！");
                    return true;
                }
            }

            // Tier 0 has no previous tier and only seeds tempEndNum.
            if (i == 0) { // 第一个无需和临时值比较
                tempEndNum = bean.getEndNum();
                continue;
            }

            // 如果后一个范围的开始数量 小于或等于 前一个，则该范围比例有误
            switch (i) {
                case 1:
                    if (bean.getStartNum() <= tempEndNum) {
                        ToastUtils.showLong("一级数量≥二级数量！");
                        return true;
                    }
                    tempEndNum = bean.getEndNum();
                    break;
                // tempEndNum is not updated here because no tier follows the third.
                case 2:
                    if (bean.getStartNum() <= tempEndNum) {
                        ToastUtils.showLong("二级数量≥三级数量！");
                        return true;
                    }
                    break;
            }
        }

        // Fewer than three tiers, an empty list included, count as invalid without any toast.
        if (list.size() < 3) {
            return true;
        } else {
            // Only a price that rises from one tier to the next fails; equal prices such as 5, 5,
            // 3 pass.
            if (list.get(0).getPrice() < list.get(1).getPrice()) {
                ToastUtils.showLong("一级价格＜二级价格！");
                return true;
            }

            if (list.get(1).getPrice() < list.get(2).getPrice()) {
                ToastUtils.showLong("二级价格＜三级价格！");
                return true;
            }
        }

        return false;
    }

    /**
     * 价格是否检查通过
     *
     * @return 通过检查 -> boolean.true
     */
    public boolean isValidPrice() {
        return !checkListValid(getData());
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RangePriceBean bean) {
        // The unit label is always "件" here.
        helper.setText(R.id.unit, "件");
        final EditText priceEd = helper.getView(R.id.tv_item_price);
        final EditText startEd = helper.getView(R.id.tv_start_num);
        final EditText endEd = helper.getView(R.id.tv_end_num);

        if (!isEditable()) {
            priceEd.setEnabled(false);
            endEd.setEnabled(false);
        }

        // Old watchers come off before setText; otherwise the setText calls below would fire
        // watchers left from this holder's previous item.
        removeOldWatcher(priceEd);
        removeOldWatcher(startEd);
        removeOldWatcher(endEd);
        // Zero values show as an empty field rather than "0".
        startEd.setText(String.format("%s", bean.getStartNum() == 0 ? "" : bean.getStartNum()));
        endEd.setText(String.format("%s", bean.getEndNum() == 0 ? "" : bean.getEndNum()));
        priceEd.setText(String.format("%s", bean.getPrice() == 0 ? "" : bean.getPrice()));
        watch(priceEd, new MyTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The position is read when the text changes, so the write goes to the row's
                // current bean.
                getData().get(helper.getAdapterPosition()).setPrice(StringUtil.toDouble(priceEd.getText().toString()));
            }
        });
        watch(startEd, new MyTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // isNumValid always returns true, so this write always happens.
                if (isNumValid(startEd, endEd)) {
                    getData().get(helper.getAdapterPosition()).setStartNum(StringUtil.toInteger(s.toString()));
                }
            }
        });
        // 开始数量不可编辑，由上一级的结束数量联动
        startEd.setEnabled(false);
        watch(endEd, new MyTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                int currPosition = helper.getAdapterPosition();
                RangePriceBean rangePriceBean = getData().get(currPosition);
                // Text equal to the stored end is ignored, so repeating the same value does
                // nothing.
                if (isNumValid(startEd, endEd) && !TextUtils.equals("" + rangePriceBean.getEndNum(), s.toString())) { // 阻挡重复的相同操作
                    // interval is shared by all rows: an end edit within 100 ms of the last
                    // accepted one, on any row, is dropped and not stored.
                    if (interval == 0
                            || System.currentTimeMillis() - interval > 100) { // 只处理间隔超过0.1秒的操作
                        interval = System.currentTimeMillis();
                        // startNum holds the parsed end value; typing "10" on tier 0 sets its end
                        // to 10 and tier 1's start to 11.
                        int startNum = StringUtil.toInteger(s.toString());
                        int nextPosition = currPosition + 1;
                        int nextStartNum = startNum + 1;

                        rangePriceBean.setEndNum(startNum);
                        // Only tiers 0 and 1 pass their end to the next tier, and the list must
                        // hold that next tier or get throws.
                        switch (currPosition) {
                            case 0:
                                getData().get(1).setStartNum(nextStartNum);
                                notifyItemChanged(nextPosition);
                                break;
                            case 1:
                                getData().get(2).setStartNum(nextStartNum);
                                notifyItemChanged(nextPosition);
                                break;
                        }
                    }
                }
            }
        });

        /*判断级别*/
        String levStr = "级别";
        // The level and the first tier's start depend on the position at bind time.
        int adapterPosition = helper.getAdapterPosition();
        // The third tier has no end field and reads "以上" (and above) instead of "至" (to).
        endEd.setVisibility(adapterPosition == 2 ? View.GONE : View.VISIBLE);
        switch (adapterPosition) {
            case 0:
                levStr = "一级";
                // The first tier always starts at 1, in both the field and the bean.
                startEd.setText("" + 1);
                bean.setStartNum(1);
                break;
            case 1:
                levStr = "二级";
                break;
            case 2:
                levStr = "三级";
                break;
        }
        // The level text is stored in the bean because checkListValid uses it in its toasts.
        bean.setLevel(levStr);
        helper.setText(R.id.level_tv, levStr)
                .setText(R.id.between_tv, adapterPosition == 2 ? "以上" : "至");
    }

    /**
     * Time of the last accepted end edit; 0 until the first one.
     */
    private long interval = 0;

    /**
     * Each field's current watcher is kept in its own tag under the field's id, so it can be found
     * and removed on rebind.
     */
    private void removeOldWatcher(EditText ed) {
        Object old = ed.getTag(ed.getId());
        if (old instanceof MyTextChangeListener) {
            ed.removeTextChangedListener((MyTextChangeListener) old);
        }
    }

    /**
     * Storing the watcher in the tag lets the next bind remove it.
     */
    private void watch(EditText ed, MyTextChangeListener watcher) {
        ed.addTextChangedListener(watcher);
        ed.setTag(ed.getId(), watcher);
    }

    private boolean isNumValid(EditText startEd, EditText endEd) {
        // 不作逻辑联动判断，始终返回true
        return true;
    }
}
