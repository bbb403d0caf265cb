/*
 * Puts the wait-for-sale screen's list, refresh layout and empty layout into its activity by view
 * id. Each lookup fails during binding if the view is missing or has another class. unbind() can
 * run only once, clears those fields and then calls the base unbind.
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

public class MaSaleOrdersWaitSaleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSaleOrdersWaitSaleActivity target;

  @UiThread
  public MaSaleOrdersWaitSaleActivity_ViewBinding(MaSaleOrdersWaitSaleActivity target) {
    // Searches from the window's decor view, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSaleOrdersWaitSaleActivity_ViewBinding(MaSaleOrdersWaitSaleActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.rvActivityMaOrdersWaitSale = Utils
        .findRequiredViewAsType(source, R.id.rv_activity_ma_orders_wait_sale,
            "field 'rvActivityMaOrdersWaitSale'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh,
        "field 'smartRefresh'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source,
        R.id.empty, "field 'empty'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    MaSaleOrdersWaitSaleActivity target = this.target;
    if (target == null) {
      // This is reached when unbind() is called again after target has already been cleared.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvActivityMaOrdersWaitSale = null;
    target.smartRefresh = null;
    target.empty = null;
    super.unbind();
  }
}
