/*
 * Shows a static tips screen whose title is set in initView, with all content coming from its
 * layout and nothing loaded.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;

public class RegisterTipsActivity extends BaseActivity {
    public static Intent newIntent() {
        return new Intent(App.getContext(), RegisterTipsActivity.class);
    }

    @Override
    protected void initView() {
        initTitle("温馨提示");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_tips;
    }

    /**
     * Left empty: the screen makes no requests.
     */
    @Override
    protected void initData() {

    }
}
