/*
 * Login screen that sends the typed account and password as a LoginApi request and, when
 * onSafeSuccess receives the "login/userLogin" reply, stores the session in spHelper and opens one
 * of two home screens. initView runs first and, if spHelper already reports a logged-in session,
 * leaves at once by the same user-type rule used after a fresh login: type 1 or 8 goes to
 * MainActivity, any other type goes to MaMainActivity. Registration is started with
 * REQUEST_CODE_REGISTER, so onActivityResult can show the registration tips screen when
 * RegisterActivity returns RESULT_OK.
 */
package com.brisario.app.ui.basic.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.LoginApi;
import com.brisario.app.model.LoginBean;
import com.brisario.app.ui.client.MainActivity;
import com.brisario.app.ui.client.activity.AgreementActivity;
import com.brisario.app.ui.client.activity.RegisterTipsActivity;
import com.brisario.app.ui.client.activity.UserPrivacyActivity;
import com.brisario.app.ui.manager.activity.MaMainActivity;
import com.brisario.app.utils.ViewUtils;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.TextViewUtils;
import com.selnero.rxretrofit.api.BaseApi;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.settings)
    View ivSettings;

    @BindView(R.id.lay_spinner)
    View laySpinner;

    @BindView(R.id.spinner)
    MaterialSpinner spinner;


    @BindView(R.id.tv_login_hint)
    TextView tvLoginHint;

    @BindView(R.id.tv_service_tel)
    TextView tvServiceTel;

    @BindView(R.id.tv_activity_login_register)
    TextView tvActivityLoginRegister;

    @BindView(R.id.check)
    CheckBox checkBox;

    @BindView(R.id.tv_build_time)
    TextView tvBuildTime;

    /**
     * Trimmed account and password taken from the inputs each time the confirm button is pressed,
     * then passed straight into LoginApi.
     */
    private String mAccount;

    private String mPassword;

    /**
     * The same value must be used by startActivityForResult in onViewClicked and by the check in
     * onActivityResult, or the registration tips screen never opens.
     */
    public static final int REQUEST_CODE_REGISTER = 1;

    public static Intent newIntent() {
        return new Intent(App.getContext(), LoginActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        hideBar();

        tvActivityLoginRegister.setTextColor(getResources().getColor(R.color.font_login_hint));
        setStatusBarColor(R.color.color_58BF30);
        TextViewUtils.show2Color(tvActivityLoginRegister, getString(R.string.not_have_id_e), getString(R.string.now_register)
                , getResources().getColor(R.color.color_45), getResources().getColor(R.color.color_00C800));

        // Already logged in: go straight to the main screen for the user type
        if (spHelper.getLoginState()) {
            // Types 1 and 8 share the client home screen; 8 is the type onSafeSuccess stores when
            // the login reply has status 1.
            if (spHelper.getUserType() == 1 || spHelper.getUserType() == 8) {
                startActivity(MainActivity.newIntent());
            } else {
                startActivity(MaMainActivity.newIntent());
            }
            finish();
        }

        tvLoginHint.setText(getClickableSpan());

        // The service number is an underlined clickable span; tapping it uses ACTION_DIAL with a
        // tel: URI, which opens the dialer with the number filled in and leaves placing the call
        // to the user.
        tvServiceTel.setText(new SimplifySpanBuild("客服电话\t\t")
                .append(new SpecialTextUnit("0000-00000000")
                        .setClickableUnit(new SpecialClickableUnit(tvServiceTel, new OnClickableSpanListener() {
                            @Override
                            public void onClick(TextView tv, CustomClickableSpan clickableSpan) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + "0000-00000000");
                                intent.setData(data);
                                startActivity(intent);
                            }
                        })
                                .showUnderline())).build());
    }

    /**
     * Builds the agreement hint as one spannable: a prefix, an underlined link that opens
     * UserPrivacyActivity, a joining word, and an underlined link that opens AgreementActivity.
     * Both spans are tied to tvLoginHint, so the result belongs on that view.
     */
    private SpannableStringBuilder getClickableSpan() {
        return new SimplifySpanBuild("已阅读:")
                .append(new SpecialTextUnit("《隐私政策》").setClickableUnit(new SpecialClickableUnit(tvLoginHint, new OnClickableSpanListener() {
                    @Override
                    public void onClick(TextView tv, CustomClickableSpan clickableSpan) {

                        startActivity(UserPrivacyActivity.newIntent());
                    }
                }).showUnderline()))
                .append("和")
                .append(new SpecialTextUnit("《用户协议》").setClickableUnit(new SpecialClickableUnit(tvLoginHint, new OnClickableSpanListener() {
                    @Override
                    public void onClick(TextView tv, CustomClickableSpan clickableSpan) {

                        startActivity(AgreementActivity.newIntent());
                    }
                }).showUnderline()))
                .build();
    }
    @Override
    protected void initData() {
        tvBuildTime.setText("");
    }

    /**
     * Shared click handler for the three views wired in LoginActivity_ViewBinding;
     * isFastDoubleClick drops repeated taps on the same view as a second guard behind the
     * binding's debouncing listener.
     */
    @OnClick({R.id.tv_activity_login_forget_pwd, R.id.btn_confirm, R.id.tv_activity_login_register})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.tv_activity_login_forget_pwd:
                startActivity(ForgetPwdActivity.newIntent(0));
                break;
            case R.id.btn_confirm:
                mAccount = etPhone.getText().toString().trim();
                mPassword = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(mAccount)) {
                    ToastUtils.showShort("账号不能为空");
                } else if (TextUtils.isEmpty(mPassword)) {
                    ToastUtils.showShort("密码不能为空");
                } else if (mAccount.length() == 11) {
                    if (!checkBox.isChecked()) {
                        // The shake and the toast point at the unticked box, and the return leaves
                        // the request unsent.
                        checkBox.startAnimation(ViewUtils.getVibrateAnimation());
                        ToastUtils.showShort("请勾选已阅读！");
                        return;
                    }

                    doHttpDeal(new LoginApi(mAccount, mPassword, 1));
                } else {
                    doHttpDeal(new LoginApi(mAccount, mPassword, 2));
                }
                break;
            case R.id.tv_activity_login_register:
                // Started for a result so that the RESULT_OK set in RegisterActivity's onFinish
                // reaches onActivityResult here.
                startActivityForResult(RegisterActivity.newIntent(), REQUEST_CODE_REGISTER);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_REGISTER) {
                //注册页通知码为-1   这里是登录跳转到注册页面的回调
                startActivity(RegisterTipsActivity.newIntent());
            }
        }
    }

    @Override
    public void onSafeSuccess(String api, String data) {
        super.onSafeSuccess(api, data);
        if ("login/userLogin".equals(api)) {

            LoginBean bean = jsonToBean(data, LoginBean.class);

            // Status 1 overrides the returned type: the user is stored as type 8 and goes to
            // MainActivity. Otherwise the server's type is stored, so for example a type of 3
            // routes to MaMainActivity.
            if (bean.getStatus() == 1) {
                spHelper.setUserType(8);
            } else {
                spHelper.setUserType(bean.getType());
            }

            // The token is saved through spHelper and also passed to BaseApi's static setter;
            // setting the login state to true is what lets initView skip this screen on a later
            // launch.
            spHelper.setToken(bean.getTid());
            BaseApi.setToken(bean.getTid());
            spHelper.setUid(bean.getUid() + "");
            spHelper.setLoginState(true);
            spHelper.setDepId(bean.getDeptId());

            if (spHelper.getUserType() == 1 || spHelper.getUserType() == 8) {
                // Unlike the auto-login path in initView, a fresh login opens MainActivity through
                // newIntent(true).
                startActivity(MainActivity.newIntent(true));
            } else {
                startActivity(MaMainActivity.newIntent());
            }
            finish();
        }
    }

}
