/*
 * Binds the recycler view, the empty layout and the refresh layout of
 * MaSalePlaceOrderHistroyActivity by id when it is constructed, and clears them in unbind. The
 * one-argument constructor searches the activity's decor view. unbind works once; a second call
 * throws IllegalStateException.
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

public class MaSalePlaceOrderHistroyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSalePlaceOrderHistroyActivity target;

  @UiThread
  public MaSalePlaceOrderHistroyActivity_ViewBinding(MaSalePlaceOrderHistroyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSalePlaceOrderHistroyActivity_ViewBinding(MaSalePlaceOrderHistroyActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception naming the field if the id is missing from the layout or the view
    // has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaSalePlaceOrderHistroyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.mRecyclerView = null;
    target.empty = null;
    target.smartRefresh = null;

    super.unbind();
  }
}
