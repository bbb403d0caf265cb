/*
 * Binds MaRegHistroyActivity's list, empty-state and pull-to-refresh views by id into its fields,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view.
 * The two-argument form takes any root view and first lets the base binding do its own lookups.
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

public class MaRegHistroyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaRegHistroyActivity target;

  @UiThread
  public MaRegHistroyActivity_ViewBinding(MaRegHistroyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaRegHistroyActivity_ViewBinding(MaRegHistroyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaRegHistroyActivity target = this.target;
    // A second unbind is an error, so the target is nulled first to mark this binding as cleared
    // before its fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.empty = null;
    target.smartRefresh = null;

    super.unbind();
  }
}
