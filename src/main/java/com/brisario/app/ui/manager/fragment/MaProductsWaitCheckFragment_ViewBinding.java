/*
 * Finds the refresh layout, list and empty view by id in the inflated layout and assigns them to
 * the fragment's fields. Each lookup fails with a message naming the field if the view is missing
 * or of another type. unbind clears the fields and forgets the fragment.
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

public class MaProductsWaitCheckFragment_ViewBinding implements Unbinder {
  private MaProductsWaitCheckFragment target;

  @UiThread
  public MaProductsWaitCheckFragment_ViewBinding(MaProductsWaitCheckFragment target,
      View source) {
    this.target = target;

    target.rvFragmentMaProductsWaitCheck = Utils.findRequiredViewAsType(source, R.id.rv_fragment_ma_products_wait_check, "field 'rvFragmentMaProductsWaitCheck'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaProductsWaitCheckFragment target = this.target;
    // Unbinding is allowed only once; a second call throws because the target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentMaProductsWaitCheck = null;
    target.smartRefresh = null;
    target.empty = null;
  }
}
