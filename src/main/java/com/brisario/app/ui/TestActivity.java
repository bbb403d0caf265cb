/*
 * Role picker screen: each of six tapped views saves a numeric user type through
 * SharePreferencesHelper, then opens a main screen. Type 1 opens MainActivity; types 3, 4, 5, 6
 * and 0 all open MaMainActivity. The TextView fields and the click routing are wired by
 * TestActivity_ViewBinding.
 */
package com.brisario.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.ui.client.MainActivity;
import com.brisario.app.ui.manager.activity.MaMainActivity;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.selnero.lib.utils.CommonUtils;

public class TestActivity extends BaseActivity {

    /**
     * Created with the activity; every click writes the chosen user type through it.
     */
    SharePreferencesHelper spHelper = new SharePreferencesHelper();

    /**
     * Uses the application context, so callers need no Activity to build the intent.
     */
    public static Intent newIntent() {
        return new Intent(App.getContext(), TestActivity.class);
    }

    @BindView(R.id.textview1)
    TextView textview1;
    @BindView(R.id.textview2)
    TextView textview2;
    @BindView(R.id.textview3)
    TextView textview3;
    @BindView(R.id.textview4)
    TextView textview4;
    @BindView(R.id.textview5)
    TextView textview5;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initView() {
        initTitle("选择角色");
    }

    @Override
    protected void initData() {

    }

    /**
     * textview6 takes clicks only and has no bound field.
     */
    @OnClick({R.id.textview1, R.id.textview2, R.id.textview3, R.id.textview4, R.id.textview5,R.id.textview6})
    public void onViewClicked(View view) {
        // A second tap that isFastDoubleClick flags returns early, so the type is not written
        // twice and no second screen opens.
        if(CommonUtils.isFastDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.textview1:
                // The user type is saved before startActivity, so the value is already stored when
                // the next screen starts.
                spHelper.setUserType(1);
                startActivity(MainActivity.newIntent());
                break;
            case R.id.textview2:
                spHelper.setUserType(3);
                startActivity(MaMainActivity.newIntent());
                break;
            case R.id.textview3:
                spHelper.setUserType(4);
                startActivity(MaMainActivity.newIntent());
                break;
            case R.id.textview4:
                spHelper.setUserType(5);
                startActivity(MaMainActivity.newIntent());
                break;
            case R.id.textview5:
                spHelper.setUserType(6);
                startActivity(MaMainActivity.newIntent());
                break;
            case R.id.textview6:
                // Type 0 also goes to MaMainActivity.
                spHelper.setUserType(0);
                startActivity(MaMainActivity.newIntent());
                break;

        }
    }
}
