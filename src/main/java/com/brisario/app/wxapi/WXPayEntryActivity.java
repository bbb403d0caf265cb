/*
 * Receives the WeChat payment result through the SDK. handleIntent parses the launching or new
 * intent and dispatches to onReq or onResp. onResp reports the outcome and closes the screen.
 */
package com.brisario.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ToastUtils;
import com.selnero.lib.rxbus.Event;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调：微信客户端支付结束后按约定启动 <包名>.wxapi.WXPayEntryActivity。
 * 支付成功发出总线事件 6（OrderListFragment、OrderAllDetailActivity 据此确认支付并打开支付成功页），
 * 失败或取消时提示，随后关闭本页。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false when the intent does not carry a WeChat SDK message.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // 不是微信发来的结果，直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the latest intent when this instance is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are acted on; other response types just close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // 支付成功通知
                RxBus.getDefault().post(new Event(6, null));
            } else {
                // Any error code other than ERR_OK, including user cancellation, shows the same
                // failure message.
                ToastUtils.showShort("支付失败");
            }
        }
        // finish() runs for every response, so the screen never stays open after a result.
        finish();
    }
}
