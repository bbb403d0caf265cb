/*
 * Binds MaChangePwdActivity's two password fields and routes clicks on the confirm button to
 * onViewClicked, undoing both on unbind.
 */
package com.brisario.app.ui.manager.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class MaChangePwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaChangePwdActivity target;

  /**
   * Kept so unbind can detach the listener set on it.
   */
  private View view2131361918;

  @UiThread
  public MaChangePwdActivity_ViewBinding(MaChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaChangePwdActivity_ViewBinding(final MaChangePwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    // This lookup is required, so a layout without btn_confirm fails here, and the error names the
    // bound method.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131361918 = view;
    // The debouncing listener ignores a click that follows another too closely, ahead of
    // onViewClicked's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaChangePwdActivity target = this.target;
    // Unbinding twice throws; the listener is removed so the button no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etPwdConfirm = null;

    view2131361918.setOnClickListener(null);
    view2131361918 = null;

    super.unbind();
  }
}
