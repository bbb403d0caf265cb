/*
 * Binds LoginActivity's fields to views found under a source view and sends taps on the register
 * link, the forgot-password link and the confirm button to LoginActivity.onViewClicked. Every
 * lookup is a required one that fails on a missing or wrongly typed view, so the constructor can
 * only run after the layout is in place. The three clickable views are kept in fields so that
 * unbind can remove their listeners; unbind then nulls every bound field and can run only once.
 */
package com.brisario.app.ui.basic.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View viewRegister;

  private View viewForgetPwd;

  private View viewConfirm;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.ivSettings = Utils.findRequiredView(source, R.id.settings, "field 'ivSettings'");
    target.laySpinner = Utils.findRequiredView(source, R.id.lay_spinner, "field 'laySpinner'");
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
    target.tvLoginHint = Utils.findRequiredViewAsType(source, R.id.tv_login_hint, "field 'tvLoginHint'", TextView.class);
    target.tvServiceTel = Utils.findRequiredViewAsType(source, R.id.tv_service_tel, "field 'tvServiceTel'", TextView.class);
    // The register link is both a bound field and a click target, so it is found once and then
    // cast rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_activity_login_register, "field 'tvActivityLoginRegister' and method 'onViewClicked'");
    target.tvActivityLoginRegister = Utils.castView(view, R.id.tv_activity_login_register, "field 'tvActivityLoginRegister'", TextView.class);
    viewRegister = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkBox'", CheckBox.class);
    target.tvBuildTime = Utils.findRequiredViewAsType(source, R.id.tv_build_time, "field 'tvBuildTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_login_forget_pwd, "method 'onViewClicked'");
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.ivSettings = null;
    target.laySpinner = null;
    target.spinner = null;
    target.tvLoginHint = null;
    target.tvServiceTel = null;
    target.tvActivityLoginRegister = null;
    target.checkBox = null;
    target.tvBuildTime = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity before the view
    // references are cleared.
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    super.unbind();
  }
}
