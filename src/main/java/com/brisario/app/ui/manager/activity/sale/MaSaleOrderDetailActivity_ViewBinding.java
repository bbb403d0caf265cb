/*
 * Connects MaSaleOrderDetailActivity's BindView fields to views found under a root view, and
 * routes taps on the agree and disagree labels to the activity's onViewClicked. The constructor
 * resolves every id once, up front, and fails immediately if any is absent. unbind later nulls
 * every field, detaches the two click listeners and then lets the base class clear its own
 * bindings. Construction must follow layout inflation, and unbind may run only once per instance.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class MaSaleOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind. A null value is how unbind detects that the bindings were already cleared.
   */
  private MaSaleOrderDetailActivity target;

  /**
   * The two clickable views are kept apart from the activity's fields so unbind can still remove
   * their listeners after nulling those fields.
   */
  private View orderAgreeView;
  private View orderUnAgreeView;

  @UiThread
  public MaSaleOrderDetailActivity_ViewBinding(MaSaleOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content view
    // can be found. It has to run after the layout is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSaleOrderDetailActivity_ViewBinding(final MaSaleOrderDetailActivity target,
      View source) {
    // The base binding runs first, so BaseActivity's own fields are bound before this class's.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested class. The
    // quoted text names the field in that error message.
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.orderFeeTv = Utils.findRequiredViewAsType(source, R.id.order_fee_tv, "field 'orderFeeTv'", TextView.class);
    target.orderPrice1Lay = Utils.findRequiredViewAsType(source, R.id.order_price1_lay, "field 'orderPrice1Lay'", RelativeLayout.class);
    target.orderCouponTv = Utils.findRequiredViewAsType(source, R.id.order_coupon_tv, "field 'orderCouponTv'", TextView.class);
    target.orderPrice2Lay = Utils.findRequiredViewAsType(source, R.id.order_price2_lay, "field 'orderPrice2Lay'", RelativeLayout.class);
    target.orderStartPriceTv = Utils.findRequiredViewAsType(source, R.id.order_start_price_tv, "field 'orderStartPriceTv'", TextView.class);
    target.orderPrice3Lay = Utils.findRequiredViewAsType(source, R.id.order_price3_lay, "field 'orderPrice3Lay'", RelativeLayout.class);
    target.orderEndPriceTv = Utils.findRequiredViewAsType(source, R.id.order_end_price_tv, "field 'orderEndPriceTv'", TextView.class);
    target.orderPrice4Lay = Utils.findRequiredViewAsType(source, R.id.order_price4_lay, "field 'orderPrice4Lay'", RelativeLayout.class);
    target.orderRefundPriceTv = Utils.findRequiredViewAsType(source, R.id.order_refund_price_tv, "field 'orderRefundPriceTv'", TextView.class);
    target.orderPrice5Lay = Utils.findRequiredViewAsType(source, R.id.order_price5_lay, "field 'orderPrice5Lay'", RelativeLayout.class);
    target.itemMaOrderOrderpeopleTv = Utils.findRequiredViewAsType(source, R.id.item_ma_order_orderpeople_tv, "field 'itemMaOrderOrderpeopleTv'", TextView.class);
    target.itemMaOrderTelTv = Utils.findRequiredViewAsType(source, R.id.item_ma_order_tel_tv, "field 'itemMaOrderTelTv'", TextView.class);
    target.itemMaOrderMarketTv = Utils.findRequiredViewAsType(source, R.id.item_ma_order_market_tv, "field 'itemMaOrderMarketTv'", TextView.class);
    target.itemMaOrderAddressTv = Utils.findRequiredViewAsType(source, R.id.item_ma_order_address_tv, "field 'itemMaOrderAddressTv'", TextView.class);
    target.itemMaOrderDescTv = Utils.findRequiredViewAsType(source, R.id.item_ma_order_desc_tv, "field 'itemMaOrderDescTv'", TextView.class);
    target.itemMaOrderDeliveryNameTv = Utils.findRequiredViewAsType(source, R.id.item_ma_order_delivery_name_tv, "field 'itemMaOrderDeliveryNameTv'", TextView.class);
    target.itemMaOrderDescLay = Utils.findRequiredViewAsType(source, R.id.item_ma_order_desc_lay, "field 'itemMaOrderDescLay'", LinearLayout.class);
    target.orderTime1Tv = Utils.findRequiredViewAsType(source, R.id.order_time1_tv, "field 'orderTime1Tv'", TextView.class);
    target.orderTime2Tv = Utils.findRequiredViewAsType(source, R.id.order_time2_tv, "field 'orderTime2Tv'", TextView.class);
    target.orderTime3Tv = Utils.findRequiredViewAsType(source, R.id.order_time3_tv, "field 'orderTime3Tv'", TextView.class);
    target.orderTime4Tv = Utils.findRequiredViewAsType(source, R.id.order_time4_tv, "field 'orderTime4Tv'", TextView.class);
    target.orderTime5Tv = Utils.findRequiredViewAsType(source, R.id.order_time5_tv, "field 'orderTime5Tv'", TextView.class);
    target.orderTime6Tv = Utils.findRequiredViewAsType(source, R.id.order_time6_tv, "field 'orderTime6Tv'", TextView.class);
    target.orderTimeLay = Utils.findRequiredViewAsType(source, R.id.order_time_lay, "field 'orderTimeLay'", LinearLayout.class);
    // The view is found and cast in two steps because it becomes both the orderAgreeTv field and a
    // click source. The message names both uses.
    view = Utils.findRequiredView(source, R.id.order_agree_tv, "field 'orderAgreeTv' and method 'onViewClicked'");
    target.orderAgreeTv = Utils.castView(view, R.id.order_agree_tv, "field 'orderAgreeTv'", TextView.class);
    orderAgreeView = view;
    // The listener forwards the clicked view to onViewClicked, so the activity tells the two
    // labels apart by that view. ButterKnife's DebouncingOnClickListener also ignores clicks that
    // arrive before the previous one has finished being dispatched on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern as the agree label, with both labels sharing the one handler.
    view = Utils.findRequiredView(source, R.id.order_un_agree_tv, "field 'orderUnAgreeTv' and method 'onViewClicked'");
    target.orderUnAgreeTv = Utils.castView(view, R.id.order_un_agree_tv, "field 'orderUnAgreeTv'", TextView.class);
    orderUnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two layouts are bound after the clickable labels. The order of lookups does not matter
    // as long as every id exists in the source view.
    target.orderAgreeLay = Utils.findRequiredViewAsType(source, R.id.order_agree_lay, "field 'orderAgreeLay'", LinearLayout.class);
    target.orderBuyDescLay = Utils.findRequiredViewAsType(source, R.id.item_ma_order_buy_desc_lay, "field 'orderBuyDescLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MaSaleOrderDetailActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Nulling every field drops the activity's references to the views, so they are no longer
    // reachable through the activity after unbind.
    target.orderNumberTv = null;
    target.orderStatusTv = null;
    target.recyclerView = null;
    target.orderFeeTv = null;
    target.orderPrice1Lay = null;
    target.orderCouponTv = null;
    target.orderPrice2Lay = null;
    target.orderStartPriceTv = null;
    target.orderPrice3Lay = null;
    target.orderEndPriceTv = null;
    target.orderPrice4Lay = null;
    target.orderRefundPriceTv = null;
    target.orderPrice5Lay = null;
    target.itemMaOrderOrderpeopleTv = null;
    target.itemMaOrderTelTv = null;
    target.itemMaOrderMarketTv = null;
    target.itemMaOrderAddressTv = null;
    target.itemMaOrderDescTv = null;
    target.itemMaOrderDeliveryNameTv = null;
    target.itemMaOrderDescLay = null;
    target.orderTime1Tv = null;
    target.orderTime2Tv = null;
    target.orderTime3Tv = null;
    target.orderTime4Tv = null;
    target.orderTime5Tv = null;
    target.orderTime6Tv = null;
    target.orderTimeLay = null;
    target.orderAgreeTv = null;
    target.orderUnAgreeTv = null;
    target.orderAgreeLay = null;
    target.orderBuyDescLay = null;

    // Removing the listeners releases the anonymous listeners, which hold the final target
    // reference captured in the constructor.
    orderAgreeView.setOnClickListener(null);
    orderAgreeView = null;
    orderUnAgreeView.setOnClickListener(null);
    orderUnAgreeView = null;

    // Base bindings are cleared last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
