/*
 * Password reset screen: the code button sends the phone number to request an SMS code, and
 * confirm checks the four fields before sending ForgetPwdApi. onSafeSuccess branches on the
 * request URL: a code-request success starts the PhoneCodeView, and a reset success shows a toast
 * and closes the screen. Views and click routing come from ForgetPwdActivity_ViewBinding.
 */
package com.brisario.app.ui.basic.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.ForgetPwdApi;
import com.brisario.app.http.PostApi.ForgetPwdPhoneCodeApi;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.view.PhoneCodeView;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @BindView(R.id.tv_get_phone_code)
    PhoneCodeView tvGetPhoneCode;

    /**
     * Puts the int under the key "MODIFY_PSW".
     */
    public static Intent newIntent(int modifyPsw) {
        return new Intent(App.getContext(), ForgetPwdActivity.class).putExtra("MODIFY_PSW", modifyPsw);
    }


    @Override
    protected void initView() {
        initTitle(R.string.forget_pwd);
        etPwd.setHint(R.string.please_input_6_16_pwd);


        // White title and back arrow on a green status bar and title bar, with the title's divider
        // line hidden.
        initTitleColor(R.color.white);
        setImgLeft(R.drawable.arrow_left_white);
        setStatusBarColor(R.color.color_58BF30);
        setBarColor(R.color.color_58BF30);
        getLineActivityBaseTitle().setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @OnClick({R.id.tv_get_phone_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // A flagged fast second tap returns early, so no duplicate request is sent.
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_phone_code:
                // Only the length is checked: the code is requested only when the phone field
                // holds exactly 11 characters.
                if (etPhone.getText().toString().length() == 11) {
                    doHttpDeal(new ForgetPwdPhoneCodeApi(etPhone.getText().toString()));
                } else {
                    ToastUtils.showShort(R.string.please_input_11_phone_number);
                }

                break;
            case R.id.btn_confirm:
                String phone = etPhone.getText().toString();
                String pwd = etPwd.getText().toString();
                String pwdC = etPwdConfirm.getText().toString();
                String phoneCode = etPhoneCode.getText().toString();
                // Checks run in order and only the first failing rule's toast shows; for example,
                // an 11-character phone with an empty code reports the missing code even if the
                // passwords also differ.
                if (phone.length() != 11) {
                    ToastUtils.showShort(R.string.please_input_11_phone_number);
                } else if (TextUtils.isEmpty(phoneCode)) {
                    ToastUtils.showShort(R.string.please_input_phone_code);
                } else if (!pwd.equals(pwdC)) {
                    ToastUtils.showShort(R.string.two_pwd_no_equals);
                } else if (pwd.length() < 6) {
                    ToastUtils.showShort(R.string.please_input_6_16_pwd);
                } else {
                    // At this point pwd and pwdC are equal; both are sent.
                    doHttpDeal(new ForgetPwdApi(phone, phoneCode, pwd, pwdC));
                }
                break;
        }
    }

    @Override
    public void onSafeSuccess(String url, String result) {
        super.onSafeSuccess(url, result);
        // Cases match the request paths as strings; a response under any other URL does nothing
        // beyond the base class handling.
        switch (url) {
            case "register/losePasswordGetCode":
                // The PhoneCodeView is started only after the server accepts the code request.
                tvGetPhoneCode.start();
                break;
            case "register/losePasswordNext":
                ToastUtils.showShort(R.string.pwd_edit_suc);
                finish();
                break;
        }
    }

}
