/*
 * Binds the history screen's list, empty layout and refresh layout to the activity's fields, and
 * clears them on unbind. The one-argument constructor searches from the window's decor view.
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

public class MaWarePOHistroyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaWarePOHistroyActivity target;

  @UiThread
  public MaWarePOHistroyActivity_ViewBinding(MaWarePOHistroyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaWarePOHistroyActivity_ViewBinding(MaWarePOHistroyActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // The list field is looked up under the wait-send list id because the history screen shares
    // that layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_activity_ma_orders_wait_send, "field 'mRecyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaWarePOHistroyActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.empty = null;
    target.smartRefresh = null;

    super.unbind();
  }
}
