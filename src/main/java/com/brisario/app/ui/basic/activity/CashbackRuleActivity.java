/*
 * Hides the title bar and requests the cashback rules through CashbackRuleApi. When a success
 * callback carries the tag "center/getRulesOfReturn", the result is parsed with jsonToBean into a
 * String; any parse exception is logged through KLog, and the response is logged at debug level
 * either way.
 */
package com.brisario.app.ui.basic.activity;

import android.text.TextUtils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.GetApi.CashbackRuleApi;
import com.socks.library.KLog;

public class CashbackRuleActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cashback_rule;
    }

    @Override
    protected void initView() {
        hideBar();
    }

    @Override
    protected void initData() {
        doHttpDeal(new CashbackRuleApi());
    }

    @Override
    public void onSafeSuccess(String tag, String result) {
        super.onSafeSuccess(tag, result);
        KLog.d(result);
        // Other tags reaching this callback are logged only and not parsed.
        if ("center/getRulesOfReturn".equals(tag)) {
            try {
                String article = (String) jsonToBean(result, String.class);
                TextUtils.isEmpty(article);
            } catch (Exception e) {
                KLog.e(e);
            }
        }
    }
}
