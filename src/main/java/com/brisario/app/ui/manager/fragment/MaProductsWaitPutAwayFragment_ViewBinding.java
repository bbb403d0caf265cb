/*
 * Finds the fragment's list, refresh layout and empty view in the inflated view and assigns them
 * to its fields; unbind nulls those fields and may run only once.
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

public class MaProductsWaitPutAwayFragment_ViewBinding implements Unbinder {
  private MaProductsWaitPutAwayFragment target;

  @UiThread
  public MaProductsWaitPutAwayFragment_ViewBinding(MaProductsWaitPutAwayFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all three.
    target.rvFragmentMaProductsWaitPutAway = Utils.findRequiredViewAsType(source, R.id.rv_fragment_ma_products_wait_put_away, "field 'rvFragmentMaProductsWaitPutAway'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaProductsWaitPutAwayFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binder no longer holds
    // the fragment.
    this.target = null;

    target.rvFragmentMaProductsWaitPutAway = null;
    target.smartRefresh = null;
    target.empty = null;
  }
}
