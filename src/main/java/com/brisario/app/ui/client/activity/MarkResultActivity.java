/*
 * Shows the grading-success screen with two buttons. Their clicks arrive through click, which
 * drops fast repeated taps and then branches on the view id; neither branch currently starts any
 * action.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.selnero.lib.utils.CommonUtils;

public class MarkResultActivity extends BaseActivity {

    public static Intent newIntent() {
        return new Intent(App.getContext(), MarkResultActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mark_result;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTitle("评分成功");
    }

    @OnClick({R.id.tv_back, R.id.tv_see})
    public void click(View view) {
        // A tap that comes too soon after a previous one on the same view returns here, before the
        // id switch.
        if (CommonUtils.isFastDoubleClick(view))
            return;
        switch (view.getId()) {
            case R.id.tv_back:
                break;
            case R.id.tv_see:
                break;
        }
    }
}
