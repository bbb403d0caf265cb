/*
 * Binds SettingActivity's two fields to views from its window and routes clicks on both to the
 * single onViewClicked handler, which tells them apart by view id. Both views are required, so a
 * missing id throws during construction. unbind clears the fields and listeners and may run only
 * once.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  private View layPasswordClickView;

  private View exitClickView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setting_contain_ll, "field 'layPassword' and method 'onViewClicked'");
    // The view found above is cast for the field and then reused as the click target, so the field
    // and the listener always refer to the same view.
    target.layPassword = Utils.castView(view, R.id.setting_contain_ll, "field 'layPassword'", LinearLayout.class);
    layPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_exit_tv, "field 'mExitTv' and method 'onViewClicked'");
    target.mExitTv = Utils.castView(view, R.id.setting_exit_tv, "field 'mExitTv'", TextView.class);
    exitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Fails on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layPassword = null;
    target.mExitTv = null;

    layPasswordClickView.setOnClickListener(null);
    layPasswordClickView = null;
    exitClickView.setOnClickListener(null);
    exitClickView = null;

    super.unbind();
  }
}
