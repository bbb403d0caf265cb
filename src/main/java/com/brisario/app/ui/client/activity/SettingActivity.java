/*
 * Settings screen with two actions: opening the password change screen and logging out. Both paths
 * end the same way. Each returns RESULT_OK with an exit flag to whatever started this activity and
 * then finishes, so the caller can treat a password change like a logout.
 */
package com.brisario.app.ui.client.activity;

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
 * 设置
 */
public class SettingActivity extends BaseActivity {
    /**
     * Request code matched in onActivityResult to recognise the result of the password change
     * screen.
     */
    public static final int REQUEST_CODE_MODIFY_PSW = 0x01;

    @BindView(R.id.setting_contain_ll)
    LinearLayout layPassword;
    @BindView(R.id.setting_exit_tv)
    TextView     mExitTv;


    public static Intent newIntent() {
        return new Intent(App.getContext(),SettingActivity.class);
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

    @OnClick({R.id.setting_contain_ll, R.id.setting_exit_tv})
    public void onViewClicked(View view) {
        // Returns early when CommonUtils reports a fast double click on the tapped view.
        if(CommonUtils.isFastDoubleClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.setting_contain_ll://修改密码
                startActivityForResult(ChangePwdActivity.newIntent(1), REQUEST_CODE_MODIFY_PSW);
                break;
            case R.id.setting_exit_tv://退出登录
                DialogManager.show2btn(mContext, getString(R.string.exit_tips), true, true,
                        new DialogManager.OnResultListener() {
                            @Override
                            public void onResult(boolean confirm) {
                                // Only a confirm acts; cancelling leaves the screen and the stored
                                // token as they were.
                                if (confirm) { //退出账号
                                    Intent intent = new Intent();
                                    intent.putExtra("exit", true);
                                    // The result is set before finish so the caller receives the
                                    // exit flag.
                                    setResult(RESULT_OK, intent);
                                    spHelper.setToken(""); //清空token
                                    finish();
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Only an OK result from the password request is passed on; any other result keeps this
        // screen open.
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE_MODIFY_PSW){
            Intent intent = new Intent();
            intent.putExtra("exit", true);
            setResult(RESULT_OK, intent);
            finish();
        }
        
    }

}
