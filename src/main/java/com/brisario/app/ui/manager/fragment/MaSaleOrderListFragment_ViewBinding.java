/*
 * Finds five views of MaSaleOrderListFragment in its inflated layout and assigns them to its
 * fields: the list, the refresh layout, the empty view, the search bar and its text field. unbind
 * nulls all five and may run only once.
 */
package com.brisario.app.ui.manager.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaSaleOrderListFragment_ViewBinding implements Unbinder {
  private MaSaleOrderListFragment target;

  @UiThread
  public MaSaleOrderListFragment_ViewBinding(MaSaleOrderListFragment target, View source) {
    this.target = target;

    // The list field is bound to the generic recyclerView id, which is also the list id the
    // history fragment binds.
    target.rvFragmentOrderList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvFragmentOrderList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    // The search bar and its EditText are required lookups, so a layout lacking either makes
    // binding throw.
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.fragment_search_lay, "field 'mSearchLayout'", LinearLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.fragment_search_et, "field 'mSearchEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaSaleOrderListFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentOrderList = null;
    target.smartRefresh = null;
    target.empty = null;
    target.mSearchLayout = null;
    target.mSearchEt = null;
  }
}
