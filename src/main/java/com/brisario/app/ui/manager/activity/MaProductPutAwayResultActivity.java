/*
 * Confirmation screen shown after a put-away submission. It reports a result to its caller and
 * closes when either button is pressed. RESULT_OK is set as soon as the view is built, so leaving
 * with the back key also reports success, with no data. The continue button adds a boolean
 * "continue" extra, which the return button leaves out.
 */
package com.brisario.app.ui.manager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.selnero.lib.utils.CommonUtils;

public class MaProductPutAwayResultActivity extends BaseActivity {

    @BindView(R.id.result_continue_tv)
    TextView resultContinueTv;

    @BindView(R.id.result_return_main_tv)
    TextView resultReturnMainTv;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaProductPutAwayResultActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_product_put_away_result;
    }

    @Override
    protected void initView() {
        initTitle("提交审核成功");
        setResult(RESULT_OK);
    }

    @Override
    protected void initData() {


    }

    @OnClick({R.id.result_continue_tv, R.id.result_return_main_tv})
    public void onViewClicked(View view) {
        // Ignores a click that follows the previous one on this view too quickly.
        if (CommonUtils.isFastDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.result_continue_tv:
                // The caller can read the "continue" extra to tell this button apart from the
                // return button; both report RESULT_OK.
                setResult(RESULT_OK, new Intent().putExtra("continue",true));
                finish();
                break;
            case R.id.result_return_main_tv:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
