/*
 * Connects MaRefundListActivity to its layout by looking up the list, the empty layout and the
 * refresh container by id and casting each to its field type. unbind clears them and throws if it
 * is called twice.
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

public class MaRefundListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaRefundListActivity target;

  @UiThread
  public MaRefundListActivity_ViewBinding(MaRefundListActivity target) {
    // Uses the activity's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaRefundListActivity_ViewBinding(MaRefundListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvFragmentOrderList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvFragmentOrderList'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaRefundListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check above.
    this.target = null;

    target.rvFragmentOrderList = null;
    target.empty = null;
    target.smartRefresh = null;

    super.unbind();
  }
}
