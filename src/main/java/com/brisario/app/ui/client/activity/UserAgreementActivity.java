/*
 * Shows a fixed layout with one bound text view and does no setup in initView or initData; the
 * class is marked deprecated.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;

/**
 * 用户协议
 */
@Deprecated
public class UserAgreementActivity extends BaseActivity {

    /**
     * Filled by the view binding but neither read nor changed anywhere in this class.
     */
    @BindView(R.id.tv_bold)
    TextView tvBold;


    public static Intent newIntent(){
        return new Intent(App.getContext(),UserAgreementActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_aggrement;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }



}
