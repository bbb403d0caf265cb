/*
 * Binds the three views of MaOrdersWaitReceiptActivity by id into its fields and clears them again
 * in unbind. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType throws if an id is missing or has the wrong type, and it names the field
 * in the message.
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

public class MaOrdersWaitReceiptActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaOrdersWaitReceiptActivity target;

  @UiThread
  public MaOrdersWaitReceiptActivity_ViewBinding(MaOrdersWaitReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaOrdersWaitReceiptActivity_ViewBinding(MaOrdersWaitReceiptActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvActivityMaOrdersWaitPay = Utils.findRequiredViewAsType(source, R.id.rv_activity_ma_orders_wait_pay, "field 'rvActivityMaOrdersWaitPay'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    MaOrdersWaitReceiptActivity target = this.target;
    // Bindings can be cleared once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views before the base class
    // unbinds.
    target.rvActivityMaOrdersWaitPay = null;
    target.smartRefresh = null;
    target.empty = null;

    super.unbind();
  }
}
