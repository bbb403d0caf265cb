/*
 * Step-by-step picker drawn as a vertical column of rows, each a round point and a label, joined
 * by thin vertical lines. Two stacked vertical LinearLayouts share one row height: layLine holds
 * the lines and layPointTv the rows, padded so each line sits under the centre of the points.
 * init(hints, l) builds one row per hint and shows only the first. setCurrentLevel fills the
 * current row and reveals the next, and tapping an earlier row rolls the choice back to it and
 * reports that row's stored id. level indexes the shared arrays.
 */
package com.selnero.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.selnero.lib.R;

/**
 * 多级选择View
 */
public class SelectItemLayout extends RelativeLayout {
    private Context mContext;
    /**
     * 每一级的高度
     */
    private float itemHeightDp = 40.0f;
    /**
     * 圆点大小
     */
    private float pointSizeDp = 7.0f;
    /**
     * ItemLayout相对于父容器左边界偏移量
     */
    private float itemPaddingLeftDp = 25.0f;
    /**
     * 线距离左边的间距,线距离左边的间距 = ItemLayout距离左边间距 + (原点大小 - 线宽度) / 2
     */
    private float linePaddingLeftDp = itemPaddingLeftDp + (pointSizeDp - 1) / 2;
    /**
     * Pixel sizes are computed in the field initializers from the dp defaults and recomputed when
     * a size is set. The line inset is 25 + (7 - 1) / 2 = 28 dp, which centres a 1 dp line under
     * the 7 dp point.
     */
    private int itemHeightPx = ConvertUtils.dp2px(itemHeightDp);
    private int pointSizePx = ConvertUtils.dp2px(pointSizeDp);
    private int itemPaddingLeftPx = ConvertUtils.dp2px(itemPaddingLeftDp);
    private int linePaddingLeftPx = ConvertUtils.dp2px(linePaddingLeftDp);
    /**
     * Gap from a row's top to its point's top: 40 / 2 - 7 / 2 = 16.5 dp, so each one-row-tall line
     * runs from one point's top to the next.
     */
    private int linePaddingTopPx = ConvertUtils.dp2px(itemHeightDp / 2 - pointSizeDp / 2);
    private LinearLayout layLine, layPointTv;
    /**
     * level is the row being chosen, from 0 up to totalLevel; when the two are equal every row is
     * filled.
     */
    private int level, totalLevel;
    private String[] titles, ids, hints;
    /**
     * lineViews has a slot per row, but only length - 1 lines are created, so its last slot stays
     * null.
     */
    private View[] lineViews, itemViews, pointViews;
    private TextView[] textViews;

    private int
            pointSelectedBg = R.drawable.shape_00c800_circle,
            pointSelectingBg = R.drawable.shape_white_line_00c800_circle,
            tvColorSelected = Color.parseColor("#454545"),
            tvColorSelecting = Color.parseColor("#00C800"),
            lineColor = Color.parseColor("#CC00C800");

    public SelectItemLayout(Context context) {
        super(context);
        init();
    }

    public SelectItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setItemHeightDp(float itemHeightDp) {
        this.itemHeightDp = itemHeightDp;
        applySizes();
        invalidate();
    }

    public void setPointSizeDp(float pointSizeDp) {
        this.pointSizeDp = pointSizeDp;
        applySizes();
        invalidate();
    }

    /**
     * Recomputes every derived px value from the dp fields and reapplies it; before init(hints, l)
     * has built rows, only the line padding changes.
     */
    private void applySizes() {
        linePaddingLeftDp = itemPaddingLeftDp + (pointSizeDp - 1) / 2;
        itemHeightPx = ConvertUtils.dp2px(itemHeightDp);
        pointSizePx = ConvertUtils.dp2px(pointSizeDp);
        linePaddingLeftPx = ConvertUtils.dp2px(linePaddingLeftDp);
        linePaddingTopPx = ConvertUtils.dp2px(itemHeightDp / 2 - pointSizeDp / 2);
        layLine.setPadding(linePaddingLeftPx, linePaddingTopPx, 0, 0);
        if (itemViews == null) {
            return;
        }
        for (int i = 0; i < itemViews.length; i++) {
            itemViews[i].setLayoutParams(new LinearLayout.LayoutParams(-1, itemHeightPx));
            pointViews[i].setLayoutParams(new LinearLayout.LayoutParams(pointSizePx, pointSizePx));
            if (lineViews[i] != null) {
                lineViews[i].setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(1), itemHeightPx));
            }
        }
    }

    private void init() {
        mContext = getContext();
        setBackgroundColor(Color.WHITE);
        layLine = new LinearLayout(mContext);
        layLine.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // Uses px values from the field initializers, which run before the constructor body calls
        // init().
        layLine.setPadding(linePaddingLeftPx, linePaddingTopPx, 0, 0);
        layLine.setOrientation(LinearLayout.VERTICAL);
        addView(layLine);
        layPointTv = new LinearLayout(mContext);
        layPointTv.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        layPointTv.setPadding(itemPaddingLeftPx, 0, 0, 0);
        layPointTv.setOrientation(LinearLayout.VERTICAL);
        addView(layPointTv);
    }

    public String[] getTitles() {
        return titles;
    }

    public String[] getIds() {
        return ids;
    }

    public int getLevel() {
        return level;
    }

    public int getTotalLevel() {
        return totalLevel;
    }

    /**
     * Does nothing until init(hints, l) has created ids.
     */
    public void setFirstId(String id) {
        if (ids != null && ids.length > 0) {
            ids[0] = id;
        }
    }

    public void setCurrentLevel(String id, String text) {
        if (level == totalLevel) {
            return;
        }
        titles[level] = text;
        pointViews[level].setBackgroundResource(pointSelectedBg);
        textViews[level].setText(text);
        textViews[level].setTextColor(tvColorSelected);
        level++;
        if (level < totalLevel) {
            lineViews[level - 1].setVisibility(VISIBLE);
            ids[level] = id;
            itemViews[level].setVisibility(VISIBLE);
            textViews[level].setText(hints[level]);
            textViews[level].setTextColor(tvColorSelecting);
            pointViews[level].setBackgroundResource(pointSelectingBg);
        }
    }

    public void init(@NonNull String[] hints, OnClickListener l) {
        this.hints = hints;
        final int length = hints.length;
        totalLevel = length;
        titles = new String[length];
        // ids gets one slot more than there are rows; the loop below starts each row's id at "0".
        ids = new String[length + 1];
        lineViews = new View[length];
        itemViews = new View[length];
        pointViews = new View[length];
        textViews = new TextView[length];

        // One line fewer than rows: line i joins row i to row i + 1 and stays GONE until row i is
        // filled.
        for (int i = 0, len = length - 1; i < len; i++) {
            View line = new View(mContext);
            line.setVisibility(GONE);
            line.setBackgroundColor(lineColor);
            line.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(1), itemHeightPx));
            lineViews[i] = line;
            layLine.addView(line);
        }

        for (int i = 0; i < length; i++) {
            titles[i] = "";
            ids[i] = "0";
            LinearLayout layItem = new LinearLayout(mContext);
            layItem.setLayoutParams(new LinearLayout.LayoutParams(-1, itemHeightPx));
            layItem.setGravity(Gravity.CENTER_VERTICAL);
            View point = new View(mContext);
            point.setLayoutParams(new LinearLayout.LayoutParams(pointSizePx, pointSizePx));
            point.setBackgroundResource(pointSelectingBg);
            TextView textView = new TextView(mContext);
            textView.setPadding(ConvertUtils.dp2px(30), 0, 0, 0);
            textView.setText(hints[i]);
            textView.setTextSize(14);
            textView.setTextColor(tvColorSelecting);
            // Only the first row starts visible; later rows appear one at a time through
            // setCurrentLevel.
            if (i != 0) {
                layItem.setVisibility(GONE);
            }
            layItem.addView(point);
            layItem.addView(textView);
            layPointTv.addView(layItem);
            itemViews[i] = layItem;
            pointViews[i] = point;
            textViews[i] = textView;

            final int position = i;
            layItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps on the row now being chosen, and all taps once every row is
                    // filled.
                    if (position == level || level == totalLevel) {
                        return;
                    }
                    level = position;
                    for (int i = position; i < length; i++) {
                        textViews[i].setText(hints[i]);
                        pointViews[i].setBackgroundResource(pointSelectingBg);
                        textViews[i].setTextColor(tvColorSelecting);
                        if (i != position) {
                            itemViews[i].setVisibility(GONE);
                            ids[i] = "0";
                        }
                        // This bound check is needed because lineViews[length - 1] is null.
                        if (i + 1 < length) {
                            lineViews[i].setVisibility(GONE);
                        }
                    }
                    invalidate();

                    // The tapped row's own id is kept, so the listener gets the id stored when
                    // that row was revealed, or the first id for row 0.
                    if (l != null)
                        l.onClick(ids[position], position);
                }
            });
        }

        invalidate();
    }

    public interface OnClickListener {
        void onClick(String id, int position);
    }
}
