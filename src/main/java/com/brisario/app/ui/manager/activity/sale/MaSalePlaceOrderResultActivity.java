/*
 * Confirmation screen shown after an order is placed. It has two buttons, and both close the
 * screen with RESULT_OK. The order-detail button returns no data. The return-to-main button adds
 * the boolean extra "exit" set to true, so the calling screen can tell which button was pressed.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.selnero.lib.utils.CommonUtils;

/**
 * 下单完成结果页
 */
public class MaSalePlaceOrderResultActivity extends BaseActivity {

    @BindView(R.id.tv_activity_reserve_result_order_detail)
    TextView tvActivityReserveResultOrderDetail;
    @BindView(R.id.tv_activity_reserve_result_return_main)
    TextView tvActivityReserveResultReturnMain;

    public static Intent newIntent() {
        Intent intent = new Intent(App.getContext(),MaSalePlaceOrderResultActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_result;
    }

    @Override
    protected void initView() {
        initTitle("温馨提示");
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_activity_reserve_result_order_detail, R.id.tv_activity_reserve_result_return_main})
    public void onViewClicked(View view) {
        // Returns early when CommonUtils reports a fast repeated click on this view.
        if(CommonUtils.isFastDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.tv_activity_reserve_result_order_detail:
                // Gives no intent, so the caller sees RESULT_OK without an "exit" extra.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_activity_reserve_result_return_main:
                Intent intent = new Intent();
                // Only this button sets "exit"; the caller tells the two outcomes apart by this
                // extra.
                intent.putExtra("exit",true);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
