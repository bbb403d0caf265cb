/*
 * Binds the recycler view, refresh layout and empty view of MaProductsDownAwayFragment from its
 * inflated layout, and nulls them on unbind. Each lookup throws if its id is missing or has the
 * wrong type.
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

public class MaProductsDownAwayFragment_ViewBinding implements Unbinder {
  private MaProductsDownAwayFragment target;

  @UiThread
  public MaProductsDownAwayFragment_ViewBinding(MaProductsDownAwayFragment target, View source) {
    this.target = target;

    // The recycler view is found under the id rv_fragment_ma_products_wait_put_away, the same id
    // the fragment's BindView annotation names.
    target.rvFragmentMaProductsDownAway = Utils.findRequiredViewAsType(source, R.id.rv_fragment_ma_products_wait_put_away, "field 'rvFragmentMaProductsDownAway'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaProductsDownAwayFragment target = this.target;
    // unbind may run only once; after the target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentMaProductsDownAway = null;
    target.smartRefresh = null;
    target.empty = null;
  }
}
