/*
 * Lets a user change the account password by entering the current one and a new one. The confirm
 * button checks both fields in order and sends one change request with the stored uid. When the
 * password-edit endpoint succeeds, the screen shows a toast, returns RESULT_OK to the caller and
 * closes. Any API error is shown as a toast.
 */
package com.brisario.app.ui.manager.activity;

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
import com.brisario.app.http.PostApi.Ma.MaChangePwdApi;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.api.BaseApi;
import com.selnero.rxretrofit.exception.ApiException;

/**
 * 更改密码
 */

public class MaChangePwdActivity extends BaseActivity {


    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;


    public static Intent newIntent(int pagePosition) {
        return new Intent(App.getContext(), MaChangePwdActivity.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTitle(R.string.change_password);
        initTitleColor(R.color.white);
        setImgLeft(R.drawable.arrow_left_white);
        setStatusBarColor(R.color.color_ma_blue);
        setBarColor(R.color.color_ma_blue);
        getLineActivityBaseTitle().setVisibility(View.GONE);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_change_pwd;
    }

    @Override
    public void onError(ApiException apiException, BaseApi api) {
        super.onError(apiException, api);
        ToastUtils.showShort(apiException.getDisplayMessage());
    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        // Drops a repeated tap so one press cannot send two change requests.
        if (CommonUtils.isFastDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Whatever the field names suggest, etPwd holds the current password and
                // etPwdConfirm the new one, as the request arguments show.
                String oldPwd = etPwd.getText().toString();
                String newPwd = etPwdConfirm.getText().toString();
                // Checks run in order and stop at the first failure: empty current password, empty
                // new password, new equal to current, then new shorter than 6 characters; e.g.
                // "abc12" is refused while "abc123" passes.
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.showShort(R.string.psw_old_tips);
                } else if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.showShort(R.string.psw_new_tips);
                } else if (oldPwd.equals(newPwd)) {
                    ToastUtils.showShort(R.string.two_pwd_equals);
                } else if (newPwd.length() < 6) {
                    ToastUtils.showShort(R.string.please_input_6_16_pwd);
                } else {
                    doHttpDeal(new MaChangePwdApi(spHelper.getUid(), oldPwd, newPwd));
                }
                break;
        }
    }

    @Override
    public void onSafeSuccess(String action, String result) {
        super.onSafeSuccess(action, result);
        switch (action) {
            case "register/editUserLosePassword":
                ToastUtils.showShort(R.string.pwd_edit_suc);
                // RESULT_OK tells a caller that started this screen for a result that the change
                // went through.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
