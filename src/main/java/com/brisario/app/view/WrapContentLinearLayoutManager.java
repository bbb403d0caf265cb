/*
 * Linear layout manager that catches IndexOutOfBoundsException thrown during a layout pass, so the
 * list does not crash when its data changes mid-layout.
 */
package com.brisario.app.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.socks.library.KLog;

/**
 * 列表数据在布局过程中被替换时, RecyclerView 会抛出 IndexOutOfBoundsException (Inconsistency detected),
 * 这里捕获后跳过本次布局, 下一次刷新会重新布局
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only the message is logged and the pass ends as it stood; other exception types
            // still propagate.
            KLog.e(e.getMessage());
        }
    }
}
