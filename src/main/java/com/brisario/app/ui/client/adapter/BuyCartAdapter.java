/*
 * Binds cart products to rows that have a selection checkbox, quantity controls and, for activity
 * items, a minute and second countdown. Selection is kept in two places, the item's select flag
 * and mSelectedProduct, which the checkbox handler and getSelectedProducts both update. Each
 * countdown is a MyCountDownTimer kept in countDownTimers and stored in its row's tag under
 * R.id.tvSecond, so a rebind can stop the old one and clear or setNewData can stop all of them.
 * etNumPosition and canInputNum decide which quantity field may be edited.
 */
package com.brisario.app.ui.client.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.BuyCartProductBean;
import com.brisario.app.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package com.brisario.app.ui.client.adapter
 * @Description: 购物车中的商品Adapter
 */
public class BuyCartAdapter extends BaseQuickAdapter<BuyCartProductBean, BaseViewHolder> {
    /**
     * Told of user checkbox changes with the adapter position at click time.
     */
    private OnCheckedChangeListener listener;
    /**
     * One timer is added for each bind of an activity item. They are stopped by clear(),
     * which setNewData calls, or when their row is bound again.
     */
    private List<MyCountDownTimer> countDownTimers = new ArrayList<>();
    private OnCountDownFinishListener onFinishListener;
    private boolean isEditable = true;

    public BuyCartAdapter() {
        super(R.layout.item_common_price);
    }

    /**
     * Shared by the checkbox handler, getSelectedProducts and clearSelectedProduct.
     */
    private ArrayList<BuyCartProductBean> mSelectedProduct = new ArrayList<>();

    /**
     * 获取选中的商品
     */
    public ArrayList<BuyCartProductBean> getSelectedProducts() {
        // Rebuilt from each item's select flag, and the same list instance is returned each time,
        // so a caller holding it sees later rebuilds.
        mSelectedProduct.clear();
        List<BuyCartProductBean> list = getData();
        for (BuyCartProductBean b : list) {
            if (b.isSelect())
                mSelectedProduct.add(b);
        }
        return mSelectedProduct;
    }

    /**
     * 删除被选中的数据
     */
    public void clearSelectedProduct() {
        // Removes by equals whatever mSelectedProduct holds, so it should be current (for example
        // just after getSelectedProducts); there is no notify call here, so the rows change only
        // if the caller refreshes.
        getData().removeAll(mSelectedProduct);
        mSelectedProduct.clear();
    }


    /**
     * Is editable.
     *
     * @return the boolean
     */
    public boolean isEditable() {
        return isEditable;
    }

    /**
     * Sets editable.
     *
     * @param editable the editable
     */
    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    /**
     * Gets on finish listener.
     *
     * @return the on finish listener
     */
    public OnCountDownFinishListener getOnFinishListener() {
        return onFinishListener;
    }

    /**
     * Sets on finish listener.
     *
     * @param onFinishListener the on finish listener
     */
    public void setOnFinishListener(OnCountDownFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyCartProductBean item) {
        ViewUtils.configBottomTips(helper.itemView, item);
        // Kept at bind time for the focus listener, while the checkbox handler reads the adapter
        // position only when it is clicked.
        final int position = helper.getAdapterPosition();
        CheckBox checkBox = helper.getView(R.id.cb_item_product_buy_cart);
        // A recycled row still carries the previous bind's listener at this point; the isPressed
        // check below keeps this programmatic change from touching data.
        checkBox.setChecked(item.isSelect());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a user press updates the item and mSelectedProduct.
            if (buttonView.isPressed()) {
                getData().get(helper.getAdapterPosition()).setSelect(isChecked);
                //选择框事件处理
                if (isChecked)
                    mSelectedProduct.add(item);
                else
                    mSelectedProduct.remove(item);
                if (listener != null)
                    listener.onCheckEdChanged(helper.getAdapterPosition(), isChecked);
            }
        });
        ViewUtils.configActivity(helper, item);
        ViewUtils.configPlatformPrice(helper, item);
        // setGone shows a view when the flag is true: the checkbox appears only in edit mode, and
        // the plus and minus controls only for non-activity items in edit mode. The second
        // subtitle shows the condition text only for selected activity items and is otherwise
        // emptied.
        helper.setGone(R.id.cb_item_product_buy_cart, isEditable())
                .setText(R.id.tv_item_product_title, item.getTitle())
                .setGone(R.id.lay_add_minus,!item.isActivity() && isEditable()) // 活动商品不可更改数量
                .setText(R.id.tv_subtitle_2_1, item.isSelect() && item.isActivity() ? item.getConditionHit() : "")
                .addOnClickListener(R.id.tv_item_product_count_minus)
                .addOnClickListener(R.id.tv_item_product_count_add);
        // Stops the timer left on this row by its previous bind.
        Object oldTimer = helper.itemView.getTag(R.id.tvSecond);
        // Without this cancel the old timer would keep writing its countdown into a row that now
        // shows another item.
        if (oldTimer instanceof MyCountDownTimer) {
            ((MyCountDownTimer) oldTimer).cancel();
            countDownTimers.remove(oldTimer);
            helper.itemView.setTag(R.id.tvSecond, null);
        }
        if (item.isActivity()) {//活动价格
            // With no finish listener no timer is made, so an activity row shows no live
            // countdown.
            if (onFinishListener != null) {
                // getTime() is taken as an absolute end time in milliseconds, which the
                // constructor compares with the current clock.
                MyCountDownTimer myCountDownTimer = new MyCountDownTimer(item.getTime(), helper.getAdapterPosition(), helper.itemView);
                myCountDownTimer.setListener(onFinishListener);
                countDownTimers.add(myCountDownTimer);
                helper.itemView.setTag(R.id.tvSecond, myCountDownTimer);
            }
        } else {//常规价格
            // Non-activity rows show stock and unit; when not editable the quantity text replaces
            // the emptied subtitle.
            ViewUtils.configRangePrice(helper.itemView, item);
            helper.setText(R.id.tv_subtitle_1_1, String.format("库存：%s 件", item.getRemainNumber()))
                    .setText(R.id.tv_item_product_count_unit, item.getNoEUnit());
            if (!isEditable()) {
                helper.setText(R.id.tv_subtitle_2_1, String.format("数量：%s 件", item.getGoodsNumber()));
            }
        }
        /** 购买件数 */
        EditText etCount = helper.getView(R.id.et_item_product_count);
        // Shows the stored quantity; %d requires getGoodsNumber to return an integer type.
        etCount.setText(String.format("%d", item.getGoodsNumber()));

        // Drops the listener from an earlier bind before the enabled state changes.
        etCount.setOnFocusChangeListener(null);
        // With -1 every field is enabled; focusing row 2, for example, sets etNumPosition to 2 and
        // rebinds all rows, after which only row 2 stays enabled, and only while canInputNum is
        // true.
        if(etNumPosition == -1) {
            etCount.setEnabled(true);
            etCount.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    BuyCartAdapter.this.etNumPosition = position;
                    BuyCartAdapter.this.notifyDataSetChanged();
                }
            });
        } else {
            boolean isCanInput = etNumPosition == position && BuyCartAdapter.this.canInputNum;
            etCount.setEnabled(isCanInput);
        }
    }

    /**
     * 清空计时器
     */
    public void clear() {
        // Timers still sit in their rows' tags afterwards; cancelling one again on rebind only
        // repeats the cancel.
        if (countDownTimers.size() > 0) {
            for (MyCountDownTimer m : countDownTimers) {
                m.cancel();
            }
            countDownTimers.clear();
        }
    }

    /**
     * @description
     * @function 定义监听接口
     */
    public interface OnCheckedChangeListener {
        void onCheckEdChanged(int position, boolean isChecked);

    }

    /**
     * Sets on checked change listener.
     *
     * @param listener the listener
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }


    /**
     * @description
     * @function 二次封装计时器
     */
    public static class MyCountDownTimer {
        /**
         * Minute and second text views of the row, the position to report on finish, the running
         * minute and second counts, and the platform timer, which stays null when the end time has
         * already passed.
         */
        private TextView tvMinus, tvSecond;
        private int position;
        private long minus;
        private long second;
        private CountDownTimer timer;

        /**
         * 倒计时结束监听
         */
        private OnCountDownFinishListener listener;

        /**
         * Instantiates a new My count down timer.
         *
         * @param mills    the mills
         * @param position the position
         * @param itemView the item view
         */
        public MyCountDownTimer(long mills, int position, View itemView) {
            tvSecond = itemView.findViewById(R.id.tvSecond);
            tvMinus = itemView.findViewById(R.id.tvMinus);
            this.position = position;

            // When the end time has passed the constructor stops here, leaving the row's text as
            // it was and the timer null, so onFinish is never reported.
            long millis = mills - System.currentTimeMillis();
            if (millis <= 0)
                return;
            // For 125000 ms left, minus is 2 and second is 5, shown as "02" and "05".
            minus = millis / 60 / 1000;
            second = millis / 1000 % 60;
            tvMinus.setText(String.format("%02d", minus));
            tvSecond.setText(String.format("%02d", second));
            timer = new CountDownTimer(millis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Borrows a minute when seconds drop below zero, so 02:00 becomes 01:59; at
                    // 00:00 no borrow happens, second goes negative and the check below stops the
                    // display from updating.
                    second--;
                    if (second == -1 && minus > 0) {
                        minus--;
                        second = 59;
                    }
                    // Text is set on the main thread, and the null check skips updates posted
                    // after cancel cleared the views.
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            // The text is refreshed while the seconds are not negative.
                            if (minus >= 0 && second >= 0) {
                                if (tvMinus != null && tvSecond != null) {
                                    tvMinus.setText(String.format("%02d", minus));
                                    tvSecond.setText(String.format("%02d", second));
                                }
                            }
                        }
                    });

                }

                @Override
                public void onFinish() {
                    // Reports the position from construction, which may not match the row's
                    // position if the list changed.
                    if (listener != null)
                        listener.onFinish(position);
                }
            };
            timer.start();
        }

        /**
         * Sets listener.
         *
         * @param listener the listener
         */
        public void setListener(OnCountDownFinishListener listener) {
            this.listener = listener;
        }

        /**
         * Cancel.
         */
        public void cancel() {
            // timer is null when the end time had already passed, hence the check; nulling the
            // views stops pending posted updates.
            if (timer != null)
                timer.cancel();
            tvMinus = null;
            tvSecond = null;
        }

    }

    /**
     * @description
     * @function
     */
    public interface OnCountDownFinishListener {
        /**
         * On finish.
         *
         * @param position the position
         */
        void onFinish(int position);
    }

    @Override
    public void setNewData(@Nullable List<BuyCartProductBean> data) {
        // Old timers are cancelled before the new list is bound, so none of them writes into the
        // rebound rows.
        this.clear();
        super.setNewData(data);
    }

    /**
     * 正在编辑数量的商品位置，-1 表示都可编辑
     */
    private int etNumPosition = -1;

    /**
     * 是否可以输入数量
     */
    private boolean canInputNum = true;

    public int getEtNumPosition() {
        return etNumPosition;
    }

    /**
     * Setting -1 enables all quantity fields again, but only once the rows are rebound.
     */
    public void setEtNumPosition(int etNumPosition) {
        this.etNumPosition = etNumPosition;
    }

    public boolean isCanInputNum() {
        return canInputNum;
    }

    public void setCanInputNum(boolean canInputNum) {
        this.canInputNum = canInputNum;
    }
}
