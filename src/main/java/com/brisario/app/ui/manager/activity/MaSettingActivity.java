/*
 * Settings screen with two actions: changing the password and logging out. Both end the same way,
 * finishing with RESULT_OK and an exit flag set to true in the result intent, so the caller sees
 * one signal for either path. The password change counts only when that screen returns RESULT_OK
 * for this request code.
 */
package com.brisario.app.ui.manager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.utils.basic.DialogManager;
import com.selnero.lib.utils.CommonUtils;

/**
 * 设置页
 */
public class MaSettingActivity extends BaseActivity {

    /**
     * Request code passed both to MaChangePwdActivity's intent and to startActivityForResult, and
     * matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_MODIFY_PSW = 0X0001;

    @BindView(R.id.setting_contain_ll)
    LinearLayout layPassword;
    @BindView(R.id.setting_exit_tv)
    TextView mExitTv;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaSettingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        initTitle(R.string.setting);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.setting_contain_ll, R.id.setting_exit_tv,})
    public void onViewClicked(View view) {
        // Fast repeated taps on either row are ignored before any screen or dialog opens.
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.setting_contain_ll:  //修改密码
                startActivityForResult(MaChangePwdActivity.newIntent(REQUEST_CODE_MODIFY_PSW), REQUEST_CODE_MODIFY_PSW);
                break;
            case R.id.setting_exit_tv: //退出登录
                DialogManager.show2btn(mContext, getString(R.string.exit_tips), true, true, new DialogManager.OnResultListener() {
                    @Override
                    public void onResult(boolean confirm) {
                        // Cancelling the dialog leaves the screen open and sets no result.
                        if (confirm) {
                            Intent intent = new Intent();
                            intent.putExtra("exit", true);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any other request code or a cancelled password change leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_MODIFY_PSW) {
            Intent intent = new Intent();
            intent.putExtra("exit", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
