/*
 * Binds the order detail screen's views into MaOrderDetailActivity's fields and routes taps on
 * four of them to the activity's onViewClicked. Construction looks up each view ID under one root
 * view and assigns the fields. It also attaches a listener to the phone, agree, un-agree and
 * submit views. unbind must be called at most once. It clears every field, detaches the four
 * listeners and then lets the base binding clean up its own part.
 */
package com.brisario.app.ui.manager.activity.leader;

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
import com.google.android.material.button.MaterialButton;

public class MaOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; a null value here is how a second unbind is detected.
   */
  private MaOrderDetailActivity target;

  /**
   * The four clickable views are stored only so unbind can remove their listeners later.
   */
  private View telTvView;

  private View orderAgreeTvView;

  private View orderUnAgreeTvView;

  private View tvSubmitView;

  @UiThread
  public MaOrderDetailActivity_ViewBinding(MaOrderDetailActivity target) {
    // With no explicit root, the window's decor view is used, so every ID is searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaOrderDetailActivity_ViewBinding(MaOrderDetailActivity target, View source) {
    // The base binding runs first with the same target and root, before any of this class's fields
    // are assigned.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup finds the ID under source and casts it to the given class. A missing view or a
    // different type throws with the quoted field name, so the layout and field types must match.
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.orderFeeTv = Utils.findRequiredViewAsType(source, R.id.order_fee_tv, "field 'orderFeeTv'", TextView.class);
    target.orderCouponTv = Utils.findRequiredViewAsType(source, R.id.order_coupon_tv, "field 'orderCouponTv'", TextView.class);
    target.orderStartPriceTv = Utils.findRequiredViewAsType(source, R.id.order_start_price_tv, "field 'orderStartPriceTv'", TextView.class);
    target.orderEndPriceTv = Utils.findRequiredViewAsType(source, R.id.order_end_price_tv, "field 'orderEndPriceTv'", TextView.class);
    target.itemMaOrderOrderpeopleTv = Utils.findRequiredViewAsType(source, R.id.item_ma_order_orderpeople_tv, "field 'itemMaOrderOrderpeopleTv'", TextView.class);
    // Clickable views are fetched as a plain View first, so the same instance can be cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.item_ma_order_tel_tv, "field 'itemMaOrderTelTv' and method 'onViewClicked'");
    target.itemMaOrderTelTv = Utils.castView(view, R.id.item_ma_order_tel_tv, "field 'itemMaOrderTelTv'", TextView.class);
    telTvView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before doClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The phone, agree, un-agree and submit views all forward to this one onViewClicked with
        // the tapped view, so the activity must tell them apart by ID.
        target.onViewClicked(p0);
      }
    });
    target.itemMaOrderMarketTv = Utils.findRequiredViewAsType(source, R.id.item_ma_order_market_tv, "field 'itemMaOrderMarketTv'", TextView.class);
    target.itemMaOrderAddressTv = Utils.findRequiredViewAsType(source, R.id.item_ma_order_address_tv, "field 'itemMaOrderAddressTv'", TextView.class);
    target.itemMaOrderReceivTimeTv = Utils.findRequiredViewAsType(source, R.id.item_ma_order_receiv_time_tv, "field 'itemMaOrderReceivTimeTv'", TextView.class);
    target.itemMaOrderReceivSaleNameTv = Utils.findRequiredViewAsType(source, R.id.item_ma_order_receiv_sale_name_tv, "field 'itemMaOrderReceivSaleNameTv'", TextView.class);
    target.orderWarehouseNameLay = Utils.findRequiredViewAsType(source, R.id.order_warehouse_name_lay, "field 'orderWarehouseNameLay'", TextView.class);
    target.orderWarehouseLay = Utils.findRequiredViewAsType(source, R.id.order_warehouse_lay, "field 'orderWarehouseLay'", RelativeLayout.class);
    target.orderTime1Tv = Utils.findRequiredViewAsType(source, R.id.order_time1_tv, "field 'orderTime1Tv'", TextView.class);
    target.orderTime2Tv = Utils.findRequiredViewAsType(source, R.id.order_time2_tv, "field 'orderTime2Tv'", TextView.class);
    target.orderTime3Tv = Utils.findRequiredViewAsType(source, R.id.order_time3_tv, "field 'orderTime3Tv'", TextView.class);
    target.orderTime4Tv = Utils.findRequiredViewAsType(source, R.id.order_time4_tv, "field 'orderTime4Tv'", TextView.class);
    target.orderTime5Tv = Utils.findRequiredViewAsType(source, R.id.order_time5_tv, "field 'orderTime5Tv'", TextView.class);
    target.orderTimeLay = Utils.findRequiredViewAsType(source, R.id.order_time_lay, "field 'orderTimeLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.order_agree_tv, "field 'orderAgreeTv' and method 'onViewClicked'");
    target.orderAgreeTv = Utils.castView(view, R.id.order_agree_tv, "field 'orderAgreeTv'", TextView.class);
    orderAgreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_un_agree_tv, "field 'orderUnAgreeTv' and method 'onViewClicked'");
    target.orderUnAgreeTv = Utils.castView(view, R.id.order_un_agree_tv, "field 'orderUnAgreeTv'", TextView.class);
    orderUnAgreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderAgreeLay = Utils.findRequiredViewAsType(source, R.id.order_agree_lay, "field 'orderAgreeLay'", LinearLayout.class);
    target.orderSaleLay = Utils.findRequiredViewAsType(source, R.id.order_sale_lay, "field 'orderSaleLay'", LinearLayout.class);
    target.itemMaOrderReceivTimeTipsTv = Utils.findRequiredViewAsType(source, R.id.item_ma_order_receiv_time_tips_tv, "field 'itemMaOrderReceivTimeTipsTv'", TextView.class);
    target.orderCauseTimeLay = Utils.findRequiredViewAsType(source, R.id.order_cause_lay, "field 'orderCauseTimeLay'", RelativeLayout.class);
    target.orderPrice1Lay = Utils.findRequiredViewAsType(source, R.id.order_price1_lay, "field 'orderPrice1Lay'", RelativeLayout.class);
    target.orderPrice2Lay = Utils.findRequiredViewAsType(source, R.id.order_price2_lay, "field 'orderPrice2Lay'", RelativeLayout.class);
    target.orderPrice3Lay = Utils.findRequiredViewAsType(source, R.id.order_price3_lay, "field 'orderPrice3Lay'", RelativeLayout.class);
    target.orderPrice4Lay = Utils.findRequiredViewAsType(source, R.id.order_price4_lay, "field 'orderPrice4Lay'", RelativeLayout.class);
    target.orderRefundPriceTv = Utils.findRequiredViewAsType(source, R.id.order_refund_price_tv, "field 'orderRefundPriceTv'", TextView.class);
    target.orderPrice5Lay = Utils.findRequiredViewAsType(source, R.id.order_price5_lay, "field 'orderPrice5Lay'", RelativeLayout.class);
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.pic_recyclerView, "field 'mPicRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", MaterialButton.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaOrderDetailActivity target = this.target;
    // Calling unbind twice throws here; this works because target is set to null before any other
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity keeps no view references after unbind.
    target.orderNumberTv = null;
    target.orderStatusTv = null;
    target.recyclerView = null;
    target.orderFeeTv = null;
    target.orderCouponTv = null;
    target.orderStartPriceTv = null;
    target.orderEndPriceTv = null;
    target.itemMaOrderOrderpeopleTv = null;
    target.itemMaOrderTelTv = null;
    target.itemMaOrderMarketTv = null;
    target.itemMaOrderAddressTv = null;
    target.itemMaOrderReceivTimeTv = null;
    target.itemMaOrderReceivSaleNameTv = null;
    target.orderWarehouseNameLay = null;
    target.orderWarehouseLay = null;
    target.orderTime1Tv = null;
    target.orderTime2Tv = null;
    target.orderTime3Tv = null;
    target.orderTime4Tv = null;
    target.orderTime5Tv = null;
    target.orderTimeLay = null;
    target.orderAgreeTv = null;
    target.orderUnAgreeTv = null;
    target.orderAgreeLay = null;
    target.orderSaleLay = null;
    target.itemMaOrderReceivTimeTipsTv = null;
    target.orderCauseTimeLay = null;
    target.orderPrice1Lay = null;
    target.orderPrice2Lay = null;
    target.orderPrice3Lay = null;
    target.orderPrice4Lay = null;
    target.orderRefundPriceTv = null;
    target.orderPrice5Lay = null;
    target.mPicRecyclerView = null;
    target.tvSubmit = null;

    // Each anonymous listener captures target, so removing it from the stored view stops the view
    // from keeping the activity reachable.
    telTvView.setOnClickListener(null);
    telTvView = null;
    orderAgreeTvView.setOnClickListener(null);
    orderAgreeTvView = null;
    orderUnAgreeTvView.setOnClickListener(null);
    orderUnAgreeTvView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    // The base binding is cleaned up last, after this class's own fields and listeners.
    super.unbind();
  }
}
