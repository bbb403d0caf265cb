/*
 * Password change screen: the user enters the current password and a new one, and tapping confirm
 * validates them before both are sent to the server. The checks run in this order: the old
 * password is not empty, the new one is not empty, the two differ, and the new one has at least
 * six characters; the first check that fails shows its toast and stops. A center/updatePassword
 * reply closes the screen with RESULT_OK, and any request error is shown as a toast with the
 * exception's display message.
 */
package com.brisario.app.ui.client.activity;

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
import com.brisario.app.http.PostApi.ChangePwdApi;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.api.BaseApi;
import com.selnero.rxretrofit.exception.ApiException;

public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;

    public static Intent newIntent(int id) {
        return new Intent(App.getContext(), ChangePwdActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView() {
        initTitle(R.string.change_password);
        initTitleColor(R.color.white);
        setImgLeft(R.drawable.arrow_left_white);//设置左边图片
        setStatusBarColor(R.color.color_58BF30);
        setBarColor(R.color.color_58BF30);
        getLineActivityBaseTitle().setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_confirm:
                // etPwd holds the current password and etPwdConfirm holds the new one, despite the
                // field name.
                String pwd_old = etPwd.getText().toString();
                String pwd_new = etPwdConfirm.getText().toString();
                if (TextUtils.isEmpty(pwd_old)) {
                    ToastUtils.showShort(R.string.psw_old_tips);
                } else if (TextUtils.isEmpty(pwd_new)) {
                    ToastUtils.showShort(R.string.psw_new_tips);
                } else if (pwd_old.equals(pwd_new)) {
                    ToastUtils.showShort(R.string.two_pwd_equals);
                } else {
                    // Only the minimum length is enforced here. For example, a new password of 5
                    // characters stops at the toast, while one of 6 characters is sent.
                    if (pwd_new.length() < 6) {
                        ToastUtils.showShort(R.string.please_input_6_16_pwd);
                    } else {
                        doHttpDeal(new ChangePwdApi(pwd_old, pwd_new));
                    }
                }
                break;

        }
    }

    @Override
    public void onSafeSuccess(String method, String json) {
        super.onSafeSuccess(method, json);
        switch (method) {
            case "center/updatePassword":
                ToastUtils.showShort(R.string.pwd_edit_suc);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onError(ApiException e, BaseApi baseApi) {
        // The base error handling runs first, then the error's display message is shown.
        super.onError(e, baseApi);
        ToastUtils.showShort(e.getDisplayMessage());
    }


}
