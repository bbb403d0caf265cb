/*
 * Looks up the confirm screen's views by id and writes them straight into the activity's fields,
 * then installs debounced click listeners that both call onViewClicked, which tells the two views
 * apart by id. The base binding runs first in the constructor and last in unbind, so its views are
 * bound before these and released after them. Each lookup is required, so a layout lacking any of
 * these ids fails while binding instead of leaving a null field for later.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

/**
 * Binds the address views and the batch list, and routes the confirm button and the address row
 * to onViewClicked.
 */
public class POReserveConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone, which
   * makes a second unbind throw.
   */
  private POReserveConfirmActivity target;

  /**
   * Kept only so unbind can detach the listener it installed.
   */
  private View viewBtnConfirm;

  private View viewLayItemAddress;

  @UiThread
  public POReserveConfirmActivity_ViewBinding(POReserveConfirmActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity must have set
    // its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public POReserveConfirmActivity_ViewBinding(final POReserveConfirmActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvItemAddressClient = Utils.findRequiredViewAsType(source, R.id.tv_item_address_client, "field 'tvItemAddressClient'", TextView.class);
    target.tvItemAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_address_phone, "field 'tvItemAddressPhone'", TextView.class);
    target.tvItemAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_item_address_detail, "field 'tvItemAddressDetail'", TextView.class);
    target.tvItemAddressClickAdd = Utils.findRequiredViewAsType(source, R.id.tv_item_address_click_add, "field 'tvItemAddressClickAdd'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_activity_po_reserve_confirm, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_item_address, "method 'onViewClicked'");
    viewLayItemAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    POReserveConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemAddressClient = null;
    target.tvItemAddressPhone = null;
    target.tvItemAddressDetail = null;
    target.tvItemAddressClickAdd = null;
    target.mRecyclerView = null;

    // The listeners capture target, so they are removed to stop a late click from reaching an
    // activity whose fields are already null.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewLayItemAddress.setOnClickListener(null);
    viewLayItemAddress = null;

    super.unbind();
  }
}
