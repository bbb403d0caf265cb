/*
 * Binds AddressListActivity's nine annotated fields to views under the given root; no click
 * handlers are set. unbind clears the fields and may be called only once.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.brisario.app.view.EmptyLayout;

public class AddressListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddressListActivity target;

  /**
   * Uses the activity window's decor view as the root, so the content view must already be set.
   */
  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, naming the field in the
    // message.
    target.ivItemAddressArrow = Utils.findRequiredViewAsType(source, R.id.iv_item_address_arrow, "field 'ivItemAddressArrow'", ImageView.class);
    target.ivItemAddressLocation = Utils.findRequiredViewAsType(source, R.id.iv_item_address_location, "field 'ivItemAddressLocation'", ImageView.class);
    target.tvItemAddressNameOne = Utils.findRequiredViewAsType(source, R.id.tv_item_address_name_one, "field 'tvItemAddressNameOne'", TextView.class);
    target.tvItemAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_item_address_detail, "field 'tvItemAddressDetail'", TextView.class);
    target.tvItemAddressClient = Utils.findRequiredViewAsType(source, R.id.tv_item_address_client, "field 'tvItemAddressClient'", TextView.class);
    target.tvItemAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_address_phone, "field 'tvItemAddressPhone'", TextView.class);
    target.rvActivityAddressList = Utils.findRequiredViewAsType(source, R.id.rv_activity_address_list, "field 'rvActivityAddressList'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.layItemAddress = Utils.findRequiredViewAsType(source, R.id.lay_item_address, "field 'layItemAddress'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind finds target null and throws; the fields are cleared before the base class
    // unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemAddressArrow = null;
    target.ivItemAddressLocation = null;
    target.tvItemAddressNameOne = null;
    target.tvItemAddressDetail = null;
    target.tvItemAddressClient = null;
    target.tvItemAddressPhone = null;
    target.rvActivityAddressList = null;
    target.empty = null;
    target.layItemAddress = null;

    super.unbind();
  }
}
