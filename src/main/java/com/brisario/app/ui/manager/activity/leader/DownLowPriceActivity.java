/*
 * Shows the sales director's minimum-price request screen by putting a DownLowPriceFragment for
 * the intent's integer type into the container layout. Types 1 and 2 get a history icon. Tapping
 * it reopens this activity with a history type, and any type other than 1 or 2 gets the history
 * title.
 */
package com.brisario.app.ui.manager.activity.leader;

import android.content.Intent;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.ui.manager.fragment.leader.DownLowPriceFragment;

public class DownLowPriceActivity extends BaseActivity {

    private int type;

    public static Intent newIntent(int type) {
        return new Intent(App.getContext(), DownLowPriceActivity.class).putExtra("data", type);
    }

    @Override
    protected void initView() {
        // A missing extra falls back to type 1.
        type = getIntent().getIntExtra("data", 1);
        if (type == 1 || type == 2) {
            setImgRight(R.mipmap.histrocal);
            initTitle("销售总监申请最低价");
        } else {
            initTitle("销售总监申请最低价审核历史记录");
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, DownLowPriceFragment.newInstance(type)).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRightClick() {
        super.onRightClick();

        // Type 1 opens history type 3, and every other type, including 2, opens type 4.
        int historyType = type == 1 ? 3 : 4;
        startActivity(newIntent(historyType));
    }
}
