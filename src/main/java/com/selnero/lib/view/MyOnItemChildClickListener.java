/*
 * Item-child click callback for the quick adapter; it asks CommonUtils.isFastDoubleClick about the
 * clicked view and returns early when that reports true.
 */
package com.selnero.lib.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnero.lib.utils.CommonUtils;

/**
 * 防重复点击监听
 */
public class MyOnItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
    }
}
