/*
 * Generated ButterKnife binding for RedBagCouponFragment. The constructor looks up the list, the
 * empty layout and the refresh layout by id in the inflated view and assigns them to the
 * fragment's package-private fields. unbind nulls those fields and the stored target.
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

public class RedBagCouponFragment_ViewBinding implements Unbinder {
  private RedBagCouponFragment target;

  @UiThread
  public RedBagCouponFragment_ViewBinding(RedBagCouponFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or has
    // another view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_activity_ma_orders_wait_sale, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedBagCouponFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty = null;
    target.smartRefresh = null;
  }
}
