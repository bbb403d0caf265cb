/*
 * Finds the history fragment's list, refresh layout and empty view in its inflated view and
 * assigns them to its fields; unbind nulls those fields and may run only once.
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

public class MaSaleOrderListHistroyFragment_ViewBinding implements Unbinder {
  private MaSaleOrderListHistroyFragment target;

  @UiThread
  public MaSaleOrderListHistroyFragment_ViewBinding(MaSaleOrderListHistroyFragment target,
      View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing or mistyped view makes binding throw.
    target.rvFragmentOrderList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvFragmentOrderList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaSaleOrderListHistroyFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentOrderList = null;
    target.smartRefresh = null;
    target.empty = null;
  }
}
