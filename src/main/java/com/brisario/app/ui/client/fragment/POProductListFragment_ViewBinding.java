/*
 * Connects POProductListFragment's list and empty views to the inflated layout by id, requiring
 * both to exist with the expected types, and sets both fields back to null when unbind is called.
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

public class POProductListFragment_ViewBinding implements Unbinder {
  private POProductListFragment target;

  @UiThread
  public POProductListFragment_ViewBinding(POProductListFragment target, View source) {
    this.target = target;

    target.rvFragmentProductList = Utils.findRequiredViewAsType(source, R.id.rv_fragment_product_list, "field 'rvFragmentProductList'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    POProductListFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentProductList = null;
    target.empty = null;
  }
}
