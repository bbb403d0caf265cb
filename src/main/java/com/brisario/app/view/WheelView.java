/*
 * Scroll-wheel picker built from a ScrollView holding a vertical column of equal-height TextViews.
 * It has offset blank rows above and below the items and a height fixed to 2 × offset + 1 rows.
 * With that padding, a scroll position of index × itemHeight puts item index in the middle row.
 * When a touch ends, a runnable polls the scroll position every CHECK_DELAY ms until it stops
 * changing, then snaps to the nearest row and notifies the listener if the selection changed. Text
 * colours and the two divider lines follow the current scroll position.
 */
package com.brisario.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件
 * 显示 offset * 2 + 1 行, 中间一行为选中项, 停止滚动后对齐到最近的一项并回调监听
 */
public class WheelView extends ScrollView {

    /**
     * 选中项变化监听
     */
    public interface OnWheelViewListener {
        /**
         * @param selectedIndex 选中项在 items 中的下标
         * @param item          选中项文字
         */
        void onSelected(int selectedIndex, String item);
    }

    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");
    private static final int COLOR_LINE = Color.parseColor("#E5E5E5");
    /**
     * 检查滚动是否停止的间隔 (ms)
     */
    private static final int CHECK_DELAY = 50;

    /**
     * Single child of the ScrollView; it holds the padding rows and item rows in display order.
     */
    private LinearLayout mContainer;
    private final List<String> mItems = new ArrayList<>();
    /**
     * 选中行上下各显示的行数
     */
    private int mOffset = 1;
    /**
     * Height of one row in px, measured from the first row; 0 until setItems measures it, which
     * disables sizing, snapping and the divider lines.
     */
    private int mItemHeight;
    private int mSelectedIndex;
    /**
     * Last sampled scroll position, shared between onTouchEvent and the stop-check runnable.
     */
    private int mLastScrollY;
    private Paint mLinePaint;
    private OnWheelViewListener mListener;

    private final Runnable mScrollStopCheck = new Runnable() {
        @Override
        public void run() {
            int scrollY = getScrollY();
            // Two equal samples CHECK_DELAY ms apart count as stopped; otherwise the new position
            // is stored and another check is scheduled.
            if (scrollY == mLastScrollY) {
                snapToItem();
            } else {
                mLastScrollY = scrollY;
                postDelayed(this, CHECK_DELAY);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        // Disabling overscroll keeps the content from bouncing past the first or last item.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        // ScrollView accepts one direct child, so every row goes into mContainer.
        addView(mContainer);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(COLOR_LINE);
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
    }

    /**
     * 选中行上下各显示几行, 需在 setItems 之前设置
     */
    public void setOffset(int offset) {
        mOffset = offset;
    }

    /**
     * 设置数据, 默认选中第一项
     */
    public void setItems(List<String> items) {
        // The items are copied, so later changes to the caller's list do not affect the wheel.
        mItems.clear();
        mItems.addAll(items);
        mContainer.removeAllViews();
        // 上下各补 offset 个空行, 让首尾两项也能滚到中间
        for (int i = 0; i < mOffset; i++) {
            mContainer.addView(createItemView(""));
        }
        for (String item : mItems) {
            mContainer.addView(createItemView(item));
        }
        for (int i = 0; i < mOffset; i++) {
            mContainer.addView(createItemView(""));
        }
        // Row 0 is a padding row when offset > 0, and every row shares the same text size, padding
        // and single-line setting, so its unconstrained height stands for all rows.
        View first = mContainer.getChildAt(0);
        if (first != null) {
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mItemHeight = first.getMeasuredHeight();
        }
        // The selection is reset to the first item without calling the listener.
        mSelectedIndex = 0;
        scrollTo(0, 0);
        refreshItemColors(0);
        requestLayout();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mListener = listener;
    }

    private TextView createItemView(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextColor(COLOR_NORMAL);
        tv.setText(text);
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mItemHeight > 0) {
            // 高度固定为可见的行数
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mItemHeight * (mOffset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs for drags, flings and the snap animation, so the highlighted row tracks the
        // position as it moves.
        refreshItemColors(t);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // super performs the drag and fling; this method only adds the stop detection on release.
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // 手指离开后可能还在惯性滚动, 等滚动停下再对齐
            mLastScrollY = getScrollY();
            // Removing any pending check first ensures only one polling chain runs at a time.
            removeCallbacks(mScrollStopCheck);
            postDelayed(mScrollStopCheck, CHECK_DELAY);
        }
        return handled;
    }

    @Override
    public void fling(int velocityY) {
        // 减慢惯性, 一次滑动不会划过太多项
        super.fling(velocityY / 3);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels a pending check so it does not run after the view leaves the window.
        removeCallbacks(mScrollStopCheck);
        super.onDetachedFromWindow();
    }

    /**
     * 对齐到离中间最近的一项, 选中项变化时回调
     */
    private void snapToItem() {
        if (mItemHeight == 0 || mItems.isEmpty()) {
            return;
        }
        // Example: rows 48 px high and scrollY 70 give 70 / 48 ≈ 1.46, which rounds to index 1, so
        // the wheel animates to 48.
        int index = Math.round(getScrollY() / (float) mItemHeight);
        // Clamping keeps the index within the items.
        index = Math.max(0, Math.min(index, mItems.size() - 1));
        smoothScrollTo(0, index * mItemHeight);
        // The listener fires only when the index differs from the previous selection.
        if (index != mSelectedIndex) {
            mSelectedIndex = index;
            if (mListener != null) {
                mListener.onSelected(mSelectedIndex, mItems.get(mSelectedIndex));
            }
        }
    }

    private void refreshItemColors(int scrollY) {
        // Uses the same rounding as snapToItem, so the highlighted row matches the one the wheel
        // will settle on.
        int center = mItemHeight == 0 ? 0 : Math.round(scrollY / (float) mItemHeight);
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            TextView tv = (TextView) mContainer.getChildAt(i);
            // Child i shows item i − offset, so padding rows fall outside the item range and never
            // match the centre index.
            tv.setTextColor(i - mOffset == center ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mItemHeight > 0) {
            // 选中行上下两条分割线, 跟随滚动位置固定在中间
            float top = getScrollY() + mItemHeight * mOffset;
            float bottom = top + mItemHeight;
            canvas.drawLine(0, top, getWidth(), top, mLinePaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, mLinePaint);
        }
    }
}
