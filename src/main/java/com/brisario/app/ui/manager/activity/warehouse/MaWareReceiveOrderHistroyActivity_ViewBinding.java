/*
 * Connects MaWareReceiveOrderHistroyActivity's list, empty layout and refresh layout fields to
 * views in its layout, and clears them on unbind. The single-argument constructor searches from
 * the window's decor view.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaWareReceiveOrderHistroyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaWareReceiveOrderHistroyActivity target;

  @UiThread
  public MaWareReceiveOrderHistroyActivity_ViewBinding(MaWareReceiveOrderHistroyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaWareReceiveOrderHistroyActivity_ViewBinding(MaWareReceiveOrderHistroyActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the id is absent or the view type does not match; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_activity_ma_orders_wait_send, "field 'mRecyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaWareReceiveOrderHistroyActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields before super.unbind releases the base class bindings, so no views
    // stay referenced.
    target.mRecyclerView = null;
    target.empty = null;
    target.smartRefresh = null;

    super.unbind();
  }
}
