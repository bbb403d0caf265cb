/*
 * Shows the receive-orders screen's three views on its activity. It puts the list, the empty-state
 * layout and the refresh layout into the activity's fields by view id. The lookups use
 * ButterKnife's required-view helpers, so a missing id or a view of the wrong class fails during
 * binding. unbind() clears the same fields and then the base binding.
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

public class MaSaleOrdersWaitReceiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSaleOrdersWaitReceiveActivity target;

  @UiThread
  public MaSaleOrdersWaitReceiveActivity_ViewBinding(MaSaleOrdersWaitReceiveActivity target) {
    // Uses the window's decor view as the root to search, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSaleOrdersWaitReceiveActivity_ViewBinding(MaSaleOrdersWaitReceiveActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.rvActivityMaOrderWaitReceive = Utils
        .findRequiredViewAsType(source, R.id.rv_activity_ma_order_wait_receive,
            "field 'rvActivityMaOrderWaitReceive'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty,
        "field 'empty'", EmptyLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh,
        "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaSaleOrdersWaitReceiveActivity target = this.target;
    if (target == null) {
      // A second unbind() ends here, because the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes the field clears below run at most once for this binding.
    this.target = null;

    target.rvActivityMaOrderWaitReceive = null;
    target.empty = null;
    target.smartRefresh = null;
    super.unbind();
  }
}
