/*
 * Looks up the order-detail screen's views inside a source view and stores them in the activity's
 * fields. It also wires four text views so their clicks go to the activity's one onViewClicked
 * handler. Lookups use ButterKnife's Utils, which throw if an id is missing or the view has the
 * wrong type, so the layout must already be inflated when the constructor runs. The four clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners after it
 * has nulled every activity field it set. unbind then hands off to super.unbind and may run only
 * once.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class OrderAllDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; a null value is how a second unbind is detected.
   */
  private OrderAllDetailActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view to remove its listener
   * after the activity fields are cleared.
   */
  private View tvItemOrderListContactView;

  private View tvItemListPayView;

  private View tvItemListCancelView;

  private View tvAfterMoneyView;

  @UiThread
  public OrderAllDetailActivity_ViewBinding(OrderAllDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAllDetailActivity_ViewBinding(final OrderAllDetailActivity target, View source) {
    // The base binding binds its own views from the same source before this class binds the
    // order-detail views.
    super(target, source);

    this.target = target;

    View view;
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.orderFeeTv = Utils.findRequiredViewAsType(source, R.id.order_fee_tv, "field 'orderFeeTv'", TextView.class);
    target.orderEndPayTv = Utils.findRequiredViewAsType(source, R.id.order_end_pay_tv, "field 'orderEndPayTv'", TextView.class);
    target.orderEnvePayTv = Utils.findRequiredViewAsType(source, R.id.order_enve_pay_tv, "field 'orderEnvePayTv'", TextView.class);
    target.orderEnvePayLay = Utils.findRequiredViewAsType(source, R.id.order_enve_pay_lay, "field 'orderEnvePayLay'", RelativeLayout.class);
    target.orderRealPayTv = Utils.findRequiredViewAsType(source, R.id.order_real_pay_tv, "field 'orderRealPayTv'", TextView.class);
    target.orderRealPayLay = Utils.findRequiredViewAsType(source, R.id.order_real_pay_lay, "field 'orderRealPayLay'", RelativeLayout.class);
    target.orderTime1Tv = Utils.findRequiredViewAsType(source, R.id.order_time1_tv, "field 'orderTime1Tv'", TextView.class);
    target.orderTime2Tv = Utils.findRequiredViewAsType(source, R.id.order_time2_tv, "field 'orderTime2Tv'", TextView.class);
    target.orderTime3Tv = Utils.findRequiredViewAsType(source, R.id.order_time3_tv, "field 'orderTime3Tv'", TextView.class);
    target.orderTime4Tv = Utils.findRequiredViewAsType(source, R.id.order_time4_tv, "field 'orderTime4Tv'", TextView.class);
    // The description names both the field and the method, so a missing-view error points at both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.tv_item_order_list_contact, "field 'tvItemOrderListContact' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView instead of searching for it again.
    target.tvItemOrderListContact = Utils.castView(view, R.id.tv_item_order_list_contact, "field 'tvItemOrderListContact'", TextView.class);
    tvItemOrderListContactView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the main thread
    // handles the first, so one double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share this handler, so the activity must tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_list_pay, "field 'tvItemListPay' and method 'onViewClicked'");
    target.tvItemListPay = Utils.castView(view, R.id.tv_item_list_pay, "field 'tvItemListPay'", TextView.class);
    tvItemListPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_list_cancel, "field 'tvItemListCancel' and method 'onViewClicked'");
    target.tvItemListCancel = Utils.castView(view, R.id.tv_item_list_cancel, "field 'tvItemListCancel'", TextView.class);
    tvItemListCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_list_sale_after_money, "field 'mAfterMoneyTv' and method 'onViewClicked'");
    target.mAfterMoneyTv = Utils.castView(view, R.id.tv_item_list_sale_after_money, "field 'mAfterMoneyTv'", TextView.class);
    tvAfterMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderCouponPayLay = Utils.findRequiredViewAsType(source, R.id.order_coupon_pay_lay, "field 'orderCouponPayLay'", RelativeLayout.class);
    target.orderCouponPayTv = Utils.findRequiredViewAsType(source, R.id.order_coupon_pay_tv, "field 'orderCouponPayTv'", TextView.class);
    target.tvLandingChargesSum = Utils.findRequiredViewAsType(source, R.id.tv_landing_charges_sum, "field 'tvLandingChargesSum'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAllDetailActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as used even if a later step throws.
    this.target = null;

    target.orderNumberTv = null;
    target.orderStatusTv = null;
    target.recyclerView = null;
    target.orderFeeTv = null;
    target.orderEndPayTv = null;
    target.orderEnvePayTv = null;
    target.orderEnvePayLay = null;
    target.orderRealPayTv = null;
    target.orderRealPayLay = null;
    target.orderTime1Tv = null;
    target.orderTime2Tv = null;
    target.orderTime3Tv = null;
    target.orderTime4Tv = null;
    target.tvItemOrderListContact = null;
    target.tvItemListPay = null;
    target.tvItemListCancel = null;
    target.mAfterMoneyTv = null;
    target.orderCouponPayLay = null;
    target.orderCouponPayTv = null;
    target.tvLandingChargesSum = null;

    // Each anonymous listener holds the activity, so removing it drops that reference from the
    // view as well.
    tvItemOrderListContactView.setOnClickListener(null);
    tvItemOrderListContactView = null;
    tvItemListPayView.setOnClickListener(null);
    tvItemListPayView = null;
    tvItemListCancelView.setOnClickListener(null);
    tvItemListCancelView = null;
    tvAfterMoneyView.setOnClickListener(null);
    tvAfterMoneyView = null;

    // The base class's fields are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
