/*
 * Fills BaseListFragment's four view fields from the given root view and clears them on unbind. It
 * does not extend a parent binding, so it covers only these four fields.
 */
package com.brisario.app.base;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The layout must contain iv_to_top; if it is missing, binding fails with an error naming
    // ivToTop.
    target.ivToTop = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'ivToTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.mRecyclerView = null;
    target.smartRefresh = null;
    target.ivToTop = null;
  }
}
