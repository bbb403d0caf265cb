/*
 * Connects the fragment's view fields to the views in its layout and later clears them. The
 * constructor looks up each required view by id under the given root and assigns it, with the
 * typed lookups doing the cast. unbind nulls the same five fields and drops its target, so a
 * second unbind throws IllegalStateException.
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

public class MaWarePlaceOrderListFragment_ViewBinding implements Unbinder {
  private MaWarePlaceOrderListFragment target;

  @UiThread
  public MaWarePlaceOrderListFragment_ViewBinding(MaWarePlaceOrderListFragment target,
      View source) {
    this.target = target;

    target.rvFragmentOrderList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvFragmentOrderList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.mSpinnerSimple = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinnerSimple'", Spinner.class);
    // spinnerLayout is kept as a plain View, so no cast is done.
    target.spinnerLayout = Utils.findRequiredView(source, R.id.spinnerLayout, "field 'spinnerLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MaWarePlaceOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    target.rvFragmentOrderList = null;
    target.smartRefresh = null;
    target.empty = null;
    target.mSpinnerSimple = null;
    target.spinnerLayout = null;
  }
}
