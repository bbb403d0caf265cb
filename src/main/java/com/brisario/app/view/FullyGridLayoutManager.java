/*
 * Grid layout manager that reports no vertical scrolling, so vertical drags pass to the enclosing
 * ScrollView.
 */
package com.brisario.app.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 嵌在 ScrollView 里的网格: 按内容撑开全部显示, 自身不滚动, 由外层 ScrollView 负责滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
