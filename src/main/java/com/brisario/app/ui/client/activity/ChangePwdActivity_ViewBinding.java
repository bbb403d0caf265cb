/*
 * Binds ChangePwdActivity's two password fields and attaches a debouncing listener to the confirm
 * button that calls onViewClicked. The button has no field in the activity, so only btnConfirmView
 * holds it, which lets unbind remove the listener. unbind clears the fields and throws if it is
 * called a second time.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class ChangePwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePwdActivity target;

  /**
   * The only reference to the confirm button, needed later to detach its click listener.
   */
  private View btnConfirmView;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etPwdConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}
