/*
 * Connects the fragment's five view fields to views found by id under the given root view, and
 * clears them again on unbind. Each lookup is required, so a missing view or a wrong type fails at
 * bind time. A second unbind throws because the target has already been released.
 */
package com.brisario.app.ui.manager.fragment;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaWareOrderListFragment_ViewBinding implements Unbinder {
  private MaWareOrderListFragment target;

  @UiThread
  public MaWareOrderListFragment_ViewBinding(MaWareOrderListFragment target, View source) {
    this.target = target;

    target.rvFragmentOrderList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvFragmentOrderList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.spinnerLayout = Utils.findRequiredView(source, R.id.spinnerLayout, "field 'spinnerLayout'");
    target.mSpinnerSimple = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinnerSimple'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaWareOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated call hits the exception
    // above.
    this.target = null;

    target.rvFragmentOrderList = null;
    target.smartRefresh = null;
    target.empty = null;
    target.spinnerLayout = null;
    target.mSpinnerSimple = null;
  }
}
