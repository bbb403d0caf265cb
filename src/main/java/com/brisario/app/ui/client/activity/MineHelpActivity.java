/*
 * Shows the help menu and routes taps: the refund row opens ReturnMoneyActivity and the
 * user-agreement row opens AgreementActivity. A tap on any other view, or a fast repeated tap,
 * does nothing.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.view.View;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.selnero.lib.utils.CommonUtils;

public class MineHelpActivity extends BaseActivity {

    public static Intent newIntent() {
        return new Intent(App.getContext(), MineHelpActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_help;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTitle("我的帮助");
    }

    public void onViewClick(View view) {
        // The fast-click check comes first, so a quick double tap cannot start the same screen
        // twice.
        if (CommonUtils.isFastDoubleClick(view))
            return;
        switch (view.getId()) {
            case R.id.lay_return_money:
                startActivity(ReturnMoneyActivity.newIntent());
                break;
            case R.id.lay_user_agreement:// 用户协议
                startActivity(AgreementActivity.newIntent());
                break;
        }
    }
}
