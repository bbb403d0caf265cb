/*
 * Looks up the list, empty-state layout and refresh layout by ID and assigns them to
 * MaOrderTrackingHistroyiActivity's fields. unbind clears all three and then the base binding, and
 * it may run only once.
 */
package com.brisario.app.ui.manager.activity.leader;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaOrderTrackingHistroyiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaOrderTrackingHistroyiActivity target;

  @UiThread
  public MaOrderTrackingHistroyiActivity_ViewBinding(MaOrderTrackingHistroyiActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaOrderTrackingHistroyiActivity_ViewBinding(MaOrderTrackingHistroyiActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaOrderTrackingHistroyiActivity target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.empty = null;
    target.smartRefresh = null;

    super.unbind();
  }
}
