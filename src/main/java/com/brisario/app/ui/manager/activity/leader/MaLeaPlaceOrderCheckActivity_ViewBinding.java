/*
 * Links MaLeaPlaceOrderCheckActivity's three view fields to views found by id under a root view,
 * and clears them on unbind. The one-argument constructor uses the window's decor view as that
 * root. A missing or wrongly typed view makes findRequiredViewAsType throw.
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

public class MaLeaPlaceOrderCheckActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaLeaPlaceOrderCheckActivity target;

  @UiThread
  public MaLeaPlaceOrderCheckActivity_ViewBinding(MaLeaPlaceOrderCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaLeaPlaceOrderCheckActivity_ViewBinding(MaLeaPlaceOrderCheckActivity target,
                                                  View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaLeaPlaceOrderCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.empty = null;
    target.smartRefresh = null;

    // The base class bindings are released after this class's own fields.
    super.unbind();
  }
}
