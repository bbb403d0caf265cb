/*
 * Finds the eight views that OrderDetailActivity declares with BindView and assigns them to its
 * fields, and unbind nulls them again. No click listeners are wired here. Each lookup is
 * independent, so the order of lookups does not matter.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set until unbind; null afterward, which makes a second unbind fail.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // The base binding binds its own views from the same source first.
    super(target, source);

    this.target = target;

    // Throws if the id is absent or the view is not an ImageView, so the layout must contain every
    // id listed here.
    target.ivItemAddressLocation = Utils.findRequiredViewAsType(source, R.id.iv_item_address_location, "field 'ivItemAddressLocation'", ImageView.class);
    target.tvItemAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_item_address_detail, "field 'tvItemAddressDetail'", TextView.class);
    target.tvItemAddressClient = Utils.findRequiredViewAsType(source, R.id.tv_item_address_client, "field 'tvItemAddressClient'", TextView.class);
    target.tvItemAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_address_phone, "field 'tvItemAddressPhone'", TextView.class);
    target.rvActivityReserveConfirm = Utils.findRequiredViewAsType(source, R.id.rv_activity_reserve_confirm, "field 'rvActivityReserveConfirm'", RecyclerView.class);
    target.tvActivityReserveConfirmSaleName = Utils.findRequiredViewAsType(source, R.id.tv_activity_reserve_confirm_sale_name, "field 'tvActivityReserveConfirmSaleName'", TextView.class);
    target.tvActivityReserveConfirmSalePhone = Utils.findRequiredViewAsType(source, R.id.tv_activity_reserve_confirm_sale_phone, "field 'tvActivityReserveConfirmSalePhone'", TextView.class);
    target.tvActivityReserveConfirmOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_reserve_confirm_order_time, "field 'tvActivityReserveConfirmOrderTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemAddressLocation = null;
    target.tvItemAddressDetail = null;
    target.tvItemAddressClient = null;
    target.tvItemAddressPhone = null;
    target.rvActivityReserveConfirm = null;
    target.tvActivityReserveConfirmSaleName = null;
    target.tvActivityReserveConfirmSalePhone = null;
    target.tvActivityReserveConfirmOrderTime = null;

    // The base class's fields are cleared after this class's own fields.
    super.unbind();
  }
}
