/*
 * Binds the list, refresh layout and empty view of MaSaleOrdersWaitPriceConfirmActivity by id, and
 * later releases them. The single-argument constructor looks the views up under the activity
 * window's decor view. The two-argument form searches the given root after the base class has
 * bound its own views. unbind nulls the three fields before handing over to the base class, and it
 * throws when called twice because the first call sets target to null.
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

public class MaSaleOrdersWaitPriceConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSaleOrdersWaitPriceConfirmActivity target;

  @UiThread
  public MaSaleOrdersWaitPriceConfirmActivity_ViewBinding(
      MaSaleOrdersWaitPriceConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSaleOrdersWaitPriceConfirmActivity_ViewBinding(
      MaSaleOrdersWaitPriceConfirmActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvActivityMaOrdersWaitPriceConfirm = Utils.findRequiredViewAsType(source, R.id.rv_activity_ma_orders_wait_price_confirm, "field 'rvActivityMaOrdersWaitPriceConfirm'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    MaSaleOrdersWaitPriceConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvActivityMaOrdersWaitPriceConfirm = null;
    target.smartRefresh = null;
    target.empty = null;

    super.unbind();
  }
}
