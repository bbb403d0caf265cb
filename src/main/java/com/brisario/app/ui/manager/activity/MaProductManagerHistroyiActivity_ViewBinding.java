/*
 * Looks up the history activity's recycler view, empty layout and refresh layout by id and stores
 * them in its fields, then clears those fields on unbind. The single-argument constructor searches
 * the activity window's decor view. Unbind clears the stored target first, so a second call
 * throws.
 */
package com.brisario.app.ui.manager.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaProductManagerHistroyiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaProductManagerHistroyiActivity target;

  @UiThread
  public MaProductManagerHistroyiActivity_ViewBinding(
      MaProductManagerHistroyiActivity target) {
    // The lookups need the layout to be set on the window already; otherwise the required-view
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaProductManagerHistroyiActivity_ViewBinding(MaProductManagerHistroyiActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaProductManagerHistroyiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.empty = null;
    target.smartRefresh = null;

    super.unbind();
  }
}
