/*
 * Binds MaSettingActivity's password row and logout text by id into its fields and sends taps on
 * both to its onViewClicked method through debounced listeners. Both views are also kept here so
 * unbind can remove their listeners after nulling the activity's fields.
 */
package com.brisario.app.ui.manager.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class MaSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSettingActivity target;

  /**
   * Held only for unbind, which must detach the click listeners set in the constructor.
   */
  private View layPasswordView;
  private View exitTvView;

  @UiThread
  public MaSettingActivity_ViewBinding(MaSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSettingActivity_ViewBinding(final MaSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setting_contain_ll, "field 'layPassword' and method 'onViewClicked'");
    target.layPassword = Utils.castView(view, R.id.setting_contain_ll, "field 'layPassword'", LinearLayout.class);
    layPasswordView = view;
    // The debouncing listener drops taps that follow too quickly, in addition to the activity's
    // own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_exit_tv, "field 'mExitTv' and method 'onViewClicked'");
    target.mExitTv = Utils.castView(view, R.id.setting_exit_tv, "field 'mExitTv'", TextView.class);
    exitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.layPassword = null;
    target.mExitTv = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    layPasswordView.setOnClickListener(null);
    layPasswordView = null;
    exitTvView.setOnClickListener(null);
    exitTvView = null;

    super.unbind();
  }
}
