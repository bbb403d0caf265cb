/*
 * Wires the register screen's views into RegisterActivity's fields and sends clicks on six views
 * to its single onViewClicked handler, then undoes that wiring in unbind. The constructor looks up
 * every view by id under the given root and fails at once if a required view is missing or has the
 * wrong type. Each clickable view is kept in a private field so unbind can detach its listener
 * later. unbind may run only once, because it clears the target reference before anything else,
 * and the superclass binding is set up first and released last.
 */
package com.brisario.app.ui.basic.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.selnero.lib.view.PhoneCodeView;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private RegisterActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners. The upload, back and
   * agreement views have no field in the activity and are reachable only through these references.
   */
  private View tvGetPhoneCodeView;

  private View btnConfirmView;

  private View tvActivityRegisterGoLoginView;

  private View layUploadView;

  private View ivActivityLeftView;

  private View tvAgreementView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, ids are searched in the whole window hierarchy via the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // The base class binds its own views before any of this screen's views are looked up.
    super(target, source);

    this.target = target;

    // This local is reused for every view that needs both a field and a click listener.
    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    // The description text only appears in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_get_phone_code, "field 'tvGetPhoneCode' and method 'onViewClicked'");
    target.tvGetPhoneCode = Utils.castView(view, R.id.tv_get_phone_code, "field 'tvGetPhoneCode'", PhoneCodeView.class);
    tvGetPhoneCodeView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being debounced, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so the activity must tell
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etMarketName = Utils.findRequiredViewAsType(source, R.id.et_market_name, "field 'etMarketName'", EditText.class);
    target.etShotNumber = Utils.findRequiredViewAsType(source, R.id.et_shot_number, "field 'etShotNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_register_go_login, "field 'tvActivityRegisterGoLogin' and method 'onViewClicked'");
    target.tvActivityRegisterGoLogin = Utils.castView(view, R.id.tv_activity_register_go_login, "field 'tvActivityRegisterGoLogin'", TextView.class);
    tvActivityRegisterGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layActivityEt = Utils.findRequiredView(source, R.id.lay_activity_et, "field 'layActivityEt'");
    target.cbActivityRegisterAgree = Utils.findRequiredViewAsType(source, R.id.cb_activity_register_agree, "field 'cbActivityRegisterAgree'", CheckBox.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // The id and field names differ here; the cast only checks that the view with this id is an
    // ImageView.
    target.ivAddPicture = Utils.findRequiredViewAsType(source, R.id.tv_add_picture, "field 'ivAddPicture'", ImageView.class);
    // This view is bound for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.lay_upload, "method 'onViewClicked'");
    layUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_left, "method 'onViewClicked'");
    ivActivityLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Throws on a second unbind, because the first call already set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any re-entrant or repeated unbind fail fast instead of
    // half-clearing the fields again.
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.etPhoneCode = null;
    target.tvGetPhoneCode = null;
    target.etUserName = null;
    target.etMarketName = null;
    target.etShotNumber = null;
    target.btnConfirm = null;
    target.tvActivityRegisterGoLogin = null;
    target.layActivityEt = null;
    target.cbActivityRegisterAgree = null;
    target.img = null;
    target.ivAddPicture = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    tvGetPhoneCodeView.setOnClickListener(null);
    tvGetPhoneCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvActivityRegisterGoLoginView.setOnClickListener(null);
    tvActivityRegisterGoLoginView = null;
    layUploadView.setOnClickListener(null);
    layUploadView = null;
    ivActivityLeftView.setOnClickListener(null);
    ivActivityLeftView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;

    // The base bindings are released last, mirroring the order in the constructor.
    super.unbind();
  }
}
