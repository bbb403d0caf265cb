/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the layout handed to
 * OnRefreshListener.onRefresh.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
