/*
 * Connects MaSaleShelfListFragment's list, refresh layout and empty view fields to the inflated
 * layout, and clears them again on unbind.
 */
package com.brisario.app.ui.manager.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaSaleShelfListFragment_ViewBinding implements Unbinder {
    private MaSaleShelfListFragment target;

    @UiThread
    public MaSaleShelfListFragment_ViewBinding(MaSaleShelfListFragment target, View source) {
        this.target = target;

        target.rvFragmentOrderList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvFragmentOrderList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is taken and nulled before the fields are cleared, so a repeated unbind fails
        // at the null check instead of running twice.
        MaSaleShelfListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFragmentOrderList = null;
        target.smartRefresh = null;
        target.empty = null;
    }
}
