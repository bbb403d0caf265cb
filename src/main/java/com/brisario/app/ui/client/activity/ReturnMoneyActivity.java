/*
 * Shows a static rules screen: the layout comes from getLayoutId, initView only sets the title,
 * and initData loads nothing, so the screen has no network or input handling.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;

public class ReturnMoneyActivity extends BaseActivity {


    public static Intent newIntent() {
        return new Intent(App.getContext(), ReturnMoneyActivity.class);
    }

    @Override
    protected void initView() {
        initTitle("返现规则");
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_money;
    }


}
