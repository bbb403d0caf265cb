/*
 * Links MaSelectSearchCommodityFragment to its layout: the constructor looks up the list, refresh
 * and empty views in the source view and assigns them to the fragment. unbind nulls those fields
 * and works only once per binding instance.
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

public class MaSelectSearchCommodityFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have been released.
   */
  private MaSelectSearchCommodityFragment target;

  @UiThread
  public MaSelectSearchCommodityFragment_ViewBinding(MaSelectSearchCommodityFragment target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view class makes findRequiredViewAsType throw, and the message
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaSelectSearchCommodityFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.empty = null;
  }
}
