/*
 * Binds the RecyclerView and SmartRefreshLayout fields of a DiscountTicketFragment to views found
 * by id under a root view, and clears them on unbind. With no click listeners to detach, unbind
 * only nulls the fields, and it may run only once.
 */
package com.brisario.app.ui.client.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountTicketFragment_ViewBinding implements Unbinder {
  private DiscountTicketFragment target;

  @UiThread
  public DiscountTicketFragment_ViewBinding(DiscountTicketFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type throws an exception naming the field.
    target.rvFragmentDiscountTicket = Utils.findRequiredViewAsType(source, R.id.rv_fragment_discount_ticket, "field 'rvFragmentDiscountTicket'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountTicketFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentDiscountTicket = null;
    target.smartRefresh = null;
  }
}
