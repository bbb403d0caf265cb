/*
 * Binds the recycler view and refresh layout of MaProductsAbleFocusFragment from its inflated
 * layout, and nulls them on unbind. Both lookups throw if an id is missing or has the wrong type.
 */
package com.brisario.app.ui.manager.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaProductsAbleFocusFragment_ViewBinding implements Unbinder {
  private MaProductsAbleFocusFragment target;

  @UiThread
  public MaProductsAbleFocusFragment_ViewBinding(MaProductsAbleFocusFragment target, View source) {
    this.target = target;

    target.rvFragmentMaProductsAbleFocus = Utils.findRequiredViewAsType(source, R.id.rv_fragment_ma_products_able_focus, "field 'rvFragmentMaProductsAbleFocus'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaProductsAbleFocusFragment target = this.target;
    // The target is cleared on the first call, so calling unbind again throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentMaProductsAbleFocus = null;
    target.smartRefresh = null;
  }
}
