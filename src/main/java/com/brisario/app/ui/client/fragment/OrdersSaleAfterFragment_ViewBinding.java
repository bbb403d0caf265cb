/*
 * Fills OrdersSaleAfterFragment's list, refresh layout and empty view from the inflated layout by
 * id, requiring each view to exist with the expected type, and sets all three back to null when
 * unbind is called.
 */
package com.brisario.app.ui.client.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrdersSaleAfterFragment_ViewBinding implements Unbinder {
  private OrdersSaleAfterFragment target;

  @UiThread
  public OrdersSaleAfterFragment_ViewBinding(OrdersSaleAfterFragment target, View source) {
    this.target = target;

    target.rvFragmentOrdersSaleAfter = Utils.findRequiredViewAsType(source, R.id.rv_fragment_orders_sale_after, "field 'rvFragmentOrdersSaleAfter'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersSaleAfterFragment target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call finds null and
    // throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentOrdersSaleAfter = null;
    target.smartRefresh = null;
    target.empty = null;
  }
}
