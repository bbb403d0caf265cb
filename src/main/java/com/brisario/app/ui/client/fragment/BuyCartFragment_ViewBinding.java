/*
 * Binds a BuyCartFragment's view fields to views found by id under a root view, and sends clicks
 * on the edit, reserve-order and delete text views to the fragment's single onViewClicked method.
 * The constructor looks up each view, casts it, stores it on the fragment, and keeps the three
 * clickable views in its own fields so unbind can detach their listeners later. unbind may run
 * only once after construction: it drops the fragment reference, nulls every bound field, then
 * removes the listeners.
 */
package com.brisario.app.ui.client.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyCartFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private BuyCartFragment target;

  /**
   * Kept only so unbind can remove the listener from this view after the fragment's field is
   * nulled.
   */
  private View view7f0900fa;

  private View view7f0900fb;

  private View view7f090104;

  @UiThread
  public BuyCartFragment_ViewBinding(final BuyCartFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws an exception naming the field, so binding stops at
    // the first failing view and the fields after it stay unset.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    View view;
    // The shared local is looked up untyped first, so the same view can be cast for the field and
    // also given a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_fragment_buy_cart_edit, "field 'tvFragmentBuyCartEdit' and method 'onViewClicked'");
    target.tvFragmentBuyCartEdit = Utils.castView(view, R.id.tv_fragment_buy_cart_edit, "field 'tvFragmentBuyCartEdit'", TextView.class);
    view7f0900fa = view;
    // Repeated clicks in quick succession are filtered before doClick runs. All three listeners
    // call the same onViewClicked, so the fragment must tell the views apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fragment_buy_cart, "field 'mRecyclerView'", RecyclerView.class);
    target.mCheckBoxAll = Utils.findRequiredViewAsType(source, R.id.cb_fragment_buy_cart_all_check, "field 'mCheckBoxAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_fragment_buy_cart_reserve_order, "field 'tvFragmentBuyCartReserveOrder' and method 'onViewClicked'");
    target.tvFragmentBuyCartReserveOrder = Utils.castView(view, R.id.tv_fragment_buy_cart_reserve_order, "field 'tvFragmentBuyCartReserveOrder'", TextView.class);
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fragment_buy_cart_del, "field 'tvFragmentBuyCartDel' and method 'onViewClicked'");
    target.tvFragmentBuyCartDel = Utils.castView(view, R.id.tv_fragment_buy_cart_del, "field 'tvFragmentBuyCartDel'", TextView.class);
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip_show, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCartFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.tvFragmentBuyCartEdit = null;
    target.mRecyclerView = null;
    target.mCheckBoxAll = null;
    target.tvFragmentBuyCartReserveOrder = null;
    target.tvFragmentBuyCartDel = null;
    target.empty = null;
    target.tvTip = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the fragment, reachable.
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
  }
}
