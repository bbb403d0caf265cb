/*
 * Copies views from an inflated layout onto the matching fields of MaOrderListFragment and later
 * clears them. The constructor looks up each id in the source view through ButterKnife's Utils,
 * which throws if an id is missing or has the wrong type. unbind nulls every bound field and the
 * stored target. Create one instance per inflated view and call unbind exactly once before the
 * view is discarded.
 */
package com.brisario.app.ui.manager.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaOrderListFragment_ViewBinding implements Unbinder {
  private MaOrderListFragment target;

  @UiThread
  public MaOrderListFragment_ViewBinding(MaOrderListFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the error Utils raises when the view is missing or
    // has the wrong type.
    target.rvFragmentOrderList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvFragmentOrderList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.mSpinnerSimple = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinnerSimple'", Spinner.class);
    // spinnerLayout and mSearchLay are bound as plain View, so no type cast is checked for them.
    target.spinnerLayout = Utils.findRequiredView(source, R.id.spinnerLayout, "field 'spinnerLayout'");
    target.mSearchLay = Utils.findRequiredView(source, R.id.fragment_search_lay, "field 'mSearchLay'");
    //EditText供用户编辑查询内容
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.fragment_search_et, "field 'mSearchEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaOrderListFragment target = this.target;
    // A second unbind finds the target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so that second call always fails, whatever follows.
    this.target = null;

    target.rvFragmentOrderList = null;
    target.smartRefresh = null;
    target.empty = null;
    target.mSpinnerSimple = null;
    target.spinnerLayout = null;
    target.mSearchLay = null;
    target.mSearchEt = null;
  }
}
