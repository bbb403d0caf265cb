/*
 * Attaches the history screen's list, empty view and refresh layout to the activity's fields, and
 * sets them back to null on unbind, which throws if run twice.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaSaleOnShelfHistroyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSaleOnShelfHistroyActivity target;

  @UiThread
  public MaSaleOnShelfHistroyActivity_ViewBinding(MaSaleOnShelfHistroyActivity target) {
    // Searches from the decor view, so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSaleOnShelfHistroyActivity_ViewBinding(MaSaleOnShelfHistroyActivity target, View source) {
    // The base class binds its shared views before these three are bound.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaSaleOnShelfHistroyActivity target = this.target;
    // A null target marks a binding that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty = null;
    target.smartRefresh = null;

    super.unbind();
  }
}
