/*
 * Binds MsgActivity's refresh layout, recycler view and empty-state view from a view tree into the
 * activity's fields, then clears them on unbind; fields declared by the parent class are bound and
 * cleared by the base binding.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MsgActivity target;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_activity_msg, "field 'mRecyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    // A second unbind call fails at once instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefresh = null;
    target.mRecyclerView = null;
    target.empty = null;

    // Parent bindings are released only after this class's own fields are nulled.
    super.unbind();
  }
}
