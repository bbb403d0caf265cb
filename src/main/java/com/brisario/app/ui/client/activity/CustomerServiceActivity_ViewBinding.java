/*
 * Binds the header text, image, name and phone views of CustomerServiceActivity, and makes the
 * info row the click target for onViewClicked through a debouncing listener. The info row is
 * fetched once, cast for the inforRl field, and also held privately in inforRlView, so unbind can
 * detach the listener after nulling the activity fields. unbind may be called only once; a second
 * call throws because target is already cleared.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.shehuan.niv.NiceImageView;

public class CustomerServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerServiceActivity target;

  /**
   * Private handle on the info row, kept only so unbind can remove its listener.
   */
  private View inforRlView;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.customerTitleTv = Utils.findRequiredViewAsType(source, R.id.customer_title_tv, "field 'customerTitleTv'", TextView.class);
    target.customerIv = Utils.findRequiredViewAsType(source, R.id.customer_iv, "field 'customerIv'", NiceImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.infor_rl, "field 'inforRl' and method 'onViewClicked'");
    target.inforRl = Utils.castView(view, R.id.infor_rl, "field 'inforRl'", RelativeLayout.class);
    inforRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerTitleTv = null;
    target.customerIv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.inforRl = null;

    // Detaching the listener stops the row from calling onViewClicked on an activity whose views
    // are no longer bound.
    inforRlView.setOnClickListener(null);
    inforRlView = null;

    super.unbind();
  }
}
