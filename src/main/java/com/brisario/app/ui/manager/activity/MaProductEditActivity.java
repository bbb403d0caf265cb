/*
 * Product-edit screen for product management that supplies only its layout and a launch intent;
 * its view and data setup hooks do nothing.
 */
package com.brisario.app.ui.manager.activity;

import android.content.Intent;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;

/**
 * @Description: 商品管理 商品编辑
 */
public class MaProductEditActivity extends BaseActivity {
    public static Intent newIntent() {
        return new Intent(App.getContext(), MaProductEditActivity.class);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_product_edit;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
