/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): pull-to-refresh built on
 * androidx SwipeRefreshLayout. It wraps one scrolling child (as in layout XML); a pull or
 * autoRefresh() shows the spinner and calls the OnRefreshListener, finishRefresh() hides it.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // Fully qualified: SwipeRefreshLayout's own nested OnRefreshListener would shadow an import.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener onRefreshListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(this::notifyRefresh);
    }

    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        this.onRefreshListener = listener;
        return this;
    }

    /** Shows the spinner and, once the view is attached and laid out, calls the refresh listener. */
    public boolean autoRefresh() {
        setRefreshing(true);
        post(this::notifyRefresh);
        return true;
    }

    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    private void notifyRefresh() {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }
}
