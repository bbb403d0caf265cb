/*
 * RecyclerView form of the step picker. Each Bean in beans is one row, and the adapter colours
 * points and connector segments from the row's position in the list. init(...) appends the first
 * row and stores the tap listener, and addData fills the last row's text and appends an empty row
 * for the next level. Tapping a row clears its text, drops every row after it and reports the
 * tapped Bean.
 */
package com.selnero.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnero.lib.R;

import java.util.ArrayList;

/**
 * 多级选择View
 */
public class SelectItemsLayout extends RecyclerView {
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
     * These px sizes are computed once from the dp defaults; nothing in this class changes them
     * afterwards.
     */
    private int itemHeightPx = ConvertUtils.dp2px(itemHeightDp);
    private int pointSizePx = ConvertUtils.dp2px(pointSizeDp);
    private int itemPaddingLeftPx = ConvertUtils.dp2px(itemPaddingLeftDp);
    private int linePaddingLeftPx = ConvertUtils.dp2px(linePaddingLeftDp);
    private ArrayList<Bean> beans = new ArrayList<>();
    private SelectAdapter selectAdapter;
    private OnClickListener onClickListener;

    private int
            pointSelectedBg = R.drawable.shape_00c800_circle,
            pointSelectingBg = R.drawable.shape_white_line_00c800_circle,
            tvColorSelected = Color.parseColor("#454545"),
            tvColorSelecting = Color.parseColor("#00C800"),
            lineColor = Color.parseColor("#CC00C800");

    public SelectItemsLayout(Context context) {
        super(context);
        init();
    }

    public SelectItemsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectItemsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mContext = getContext();
        selectAdapter = new SelectAdapter();
        setLayoutManager(new LinearLayoutManager(mContext));
        setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing the text makes the row show its hint again, and removing from the end
                // keeps earlier indices valid. With four rows, tapping position 1 leaves rows 0
                // and 1, with row 1 blank.
                beans.get(position).setText(null);
                for (int i = beans.size() - 1; i > position; i--) {
                    beans.remove(i);
                }
                // Refreshing makes the tapped row the last one, so it is drawn with the unselected
                // point.
                selectAdapter.setNewData(beans);
                if (onClickListener != null) {
                    onClickListener.onClick(selectAdapter, beans.get(position), position);
                }
            }
        });
    }

    public void init(String id, OnClickListener l) {
        init(id, null, null, l);
    }

    public void init(String id, String text, OnClickListener l) {
        init(id, null, text, l);
    }

    /**
     * Appends rather than replaces, so a second call adds another row; the listener kept is the
     * last one given.
     */
    public void init(String id, String hint, String text, OnClickListener l) {
        beans.add(new Bean(id, hint, text));
        selectAdapter.setNewData(beans);
        onClickListener = l;
    }

    /**
     * Needs at least one row, since it writes into the last Bean; the new row has no hint and so
     * shows Bean's fallback prompt.
     */
    public void addData(String id, String title) {
        //对应上一级，赋值text
        beans.get(beans.size() - 1).setText(title);
        //添加当前级未选择到列表上
        beans.add(new Bean(id));
        selectAdapter.setNewData(beans);
    }


    public class SelectAdapter extends BaseQuickAdapter<Bean, BaseViewHolder> {
        SelectAdapter() {
            super(R.layout.item_select_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, Bean item) {
            View lay = helper.getView(R.id.lay_item_select_text), lay2 = helper.getView(R.id.lay_line), lay3 = helper.getView(R.id.lay_text);
            ViewGroup.LayoutParams cp = lay.getLayoutParams();
            cp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Row height and paddings are forced in code, so every row matches the dp defaults
            // whatever the item layout declares.
            cp.height = itemHeightPx;
            lay2.setPadding(linePaddingLeftPx, 0, 0, 0);
            lay3.setPadding(itemPaddingLeftPx, 0, 0, 0);

            ViewGroup.LayoutParams point = helper.getView(R.id.v_item_select_text).getLayoutParams();
            point.width = pointSizePx;
            point.height = pointSizePx;
            TextView tv = helper.getView(R.id.tv_item_select_text);
            tv.setPadding(itemPaddingLeftPx, 0, 0, 0);
            // 恢复原始状态, 避免数据错位
            tv.setText(null);
            // The hint shows while a row has no text, in the accent colour, so the pending row
            // stands apart from chosen ones.
            tv.setHint(item.getHint());
            tv.setHintTextColor(tvColorSelecting);
            tv.setTextColor(tvColorSelected);

            if (!TextUtils.isEmpty(item.getText())) {
                tv.setText(item.getText());
            }

            // With several rows, the first colours only line_two, the last only line_one and
            // middle rows both, so coloured segments run between consecutive points; a single row
            // gets none.
            if (getData().size() > 1) {
                if (helper.getAdapterPosition() == 0) {
                    helper.setBackgroundColor(R.id.line_one, Color.WHITE).setBackgroundColor(R.id.line_two, lineColor);
                } else if (helper.getAdapterPosition() + 1 == getData().size()) {
                    helper.setBackgroundColor(R.id.line_one, lineColor).setBackgroundColor(R.id.line_two, Color.WHITE);
                } else {
                    helper.setBackgroundColor(R.id.line_one, lineColor).setBackgroundColor(R.id.line_two, lineColor);
                }
            } else {
                helper.setBackgroundColor(R.id.line_one, Color.WHITE).setBackgroundColor(R.id.line_two, Color.WHITE);
            }
            // Only the last row, the one still being chosen, gets the unselected point background.
            if (helper.getAdapterPosition() + 1 == getData().size()) {
                helper.setBackgroundRes(R.id.v_item_select_text, pointSelectingBg);
            } else {
                helper.setBackgroundRes(R.id.v_item_select_text, pointSelectedBg);
            }
        }
    }

    public class Bean {
        private String id, hint, text;

        Bean(String id) {
            this.id = id;
        }

        Bean(String id, String hint, String text) {
            this.id = id;
            this.hint = hint;
            this.text = text;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHint() {
            // A null hint falls back to a fixed prompt, so rows added by addData still show one.
            return hint == null ? "请选择" : hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public interface OnClickListener {
        /**
         * Item点击监听回调
         *
         * @param position 条目下标
         */
        void onClick(SelectAdapter adapter, Bean bean, int position);
    }
}
