/*
 * Binds AddressInfoActivity's annotated fields to views under the given root and routes taps on
 * the delete text and the region row to onViewClicked. Both click listeners are debounced. The two
 * clickable views are kept in fields so that unbind can remove their listeners; unbind clears
 * everything and may be called only once.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class AddressInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddressInfoActivity target;

  private View tvActivityAddressInfoDelView;

  private View layActivityAddressInfoAreaView;

  /**
   * Uses the activity window's decor view as the root, so the content view must already be set.
   */
  @UiThread
  public AddressInfoActivity_ViewBinding(AddressInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressInfoActivity_ViewBinding(final AddressInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, naming the field in the
    // message.
    target.etActivityAddressInfoReceiver = Utils.findRequiredViewAsType(source, R.id.et_activity_address_info_receiver, "field 'etActivityAddressInfoReceiver'", EditText.class);
    target.etActivityAddressInfoPhone = Utils.findRequiredViewAsType(source, R.id.et_activity_address_info_phone, "field 'etActivityAddressInfoPhone'", EditText.class);
    target.etActivityAddressInfoDetail = Utils.findRequiredViewAsType(source, R.id.et_activity_address_info_detail, "field 'etActivityAddressInfoDetail'", EditText.class);
    target.tvActivityAddressInfoProvince = Utils.findRequiredViewAsType(source, R.id.tv_activity_address_info_province, "field 'tvActivityAddressInfoProvince'", TextView.class);
    target.tvActivityAddressInfoCity = Utils.findRequiredViewAsType(source, R.id.tv_activity_address_info_city, "field 'tvActivityAddressInfoCity'", TextView.class);
    target.tvActivityAddressInfoArea = Utils.findRequiredViewAsType(source, R.id.tv_activity_address_info_area, "field 'tvActivityAddressInfoArea'", TextView.class);
    target.switchDefault = Utils.findRequiredViewAsType(source, R.id.switch_activity_address_info, "field 'switchDefault'", Switch.class);
    // The delete view serves as both a field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_activity_address_info_del, "field 'tvActivityAddressInfoDel' and method 'onViewClicked'");
    target.tvActivityAddressInfoDel = Utils.castView(view, R.id.tv_activity_address_info_del, "field 'tvActivityAddressInfoDel'", TextView.class);
    tvActivityAddressInfoDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The region row has no field; the reference is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.lay_activity_address_info_area, "method 'onViewClicked'");
    layActivityAddressInfoAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AddressInfoActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etActivityAddressInfoReceiver = null;
    target.etActivityAddressInfoPhone = null;
    target.etActivityAddressInfoDetail = null;
    target.tvActivityAddressInfoProvince = null;
    target.tvActivityAddressInfoCity = null;
    target.tvActivityAddressInfoArea = null;
    target.switchDefault = null;
    target.tvActivityAddressInfoDel = null;

    // Removing the listeners stops later taps from reaching the activity after unbinding.
    tvActivityAddressInfoDelView.setOnClickListener(null);
    tvActivityAddressInfoDelView = null;
    layActivityAddressInfoAreaView.setOnClickListener(null);
    layActivityAddressInfoAreaView = null;

    super.unbind();
  }
}
