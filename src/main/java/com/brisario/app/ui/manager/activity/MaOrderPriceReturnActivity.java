package com.brisario.app.ui.manager.activity;

import android.content.Intent;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;

public class MaOrderPriceReturnActivity extends BaseActivity {
    public static Intent newIntent() {
        return new Intent(App.getContext(), MaOrderPriceReturnActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_order_price_return;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
