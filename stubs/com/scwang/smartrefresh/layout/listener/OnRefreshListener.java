/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): called when the user pulls
 * down to refresh or autoRefresh() starts a refresh.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
