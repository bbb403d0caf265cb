/*
 * Binds the list, the empty layout and the refresh layout of the wait-send screen to the
 * activity's fields, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the root to search.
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

public class MaWareOrdersWaitSendActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaWareOrdersWaitSendActivity target;

  @UiThread
  public MaWareOrdersWaitSendActivity_ViewBinding(MaWareOrdersWaitSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaWareOrdersWaitSendActivity_ViewBinding(MaWareOrdersWaitSendActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the view is missing from
    // the layout or has another type.
    target.rvActivityMaOrdersWaitSend = Utils.findRequiredViewAsType(source, R.id.rv_activity_ma_orders_wait_send, "field 'rvActivityMaOrdersWaitSend'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaWareOrdersWaitSendActivity target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvActivityMaOrdersWaitSend = null;
    target.empty = null;
    target.smartRefresh = null;

    super.unbind();
  }
}
