/*
 * Shows the activity_guide layout with no view setup and no data loading.
 */
package com.brisario.app.ui.basic.activity;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity;

public class GuideActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
