/*
 * Maps an ApiException's code to a client reaction. Codes -1 and 501 clear the stored login state,
 * open the login screen and close the current activity. Code 300 posts an RxBus event. Codes 404
 * and 4096–4098 record the failed API and show the message only once per HttpManager. Every other
 * code, 500 included, just shows the exception's display message as a short toast.
 */
package com.brisario.app.utils;

import android.app.Activity;
import android.content.Intent;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.base.App;
import com.brisario.app.ui.basic.activity.LoginActivity;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.selnero.lib.rxbus.Event;
import com.selnero.rxretrofit.api.BaseApi;
import com.selnero.rxretrofit.exception.ApiException;
import com.selnero.rxretrofit.http.manager.HttpManager;

public class NetWorkUtils {
    public static void handlerNetWorkError(Activity activity, HttpManager httpManager,
                                           SharePreferencesHelper sharePreferencesHelper,
                                           ApiException e,BaseApi api){
        switch (e.getCode()) {
            case -1:
            case 501:
                sharePreferencesHelper.setLoginState(false);
                // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is
                // required to start an activity from it.
                App.getContext().startActivity(LoginActivity.newIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                // Activity may be null or already finishing; finish() is only called on a live
                // one.
                if(activity!=null&&!activity.isFinishing())
                    activity.finish();
                ToastUtils.showShort(e.getDisplayMessage());
                break;
            case 300:
                // Event code 22 with an empty payload; what happens next is up to its subscribers.
                RxBus.getDefault().post(new Event(22, ""));
                break;
            case 404:
            case 4096:
            case 4097:
            case 4098:
                // 记录失败的接口，每个 httpManager 只提示一次
                httpManager.addErrorApis(api);
                // The static httpManagers list works as an already-notified set: the first error
                // for a manager adds it and toasts, and later errors from that manager only record
                // the api.
                if (!HttpManager.httpManagers.contains(httpManager)) {
                    HttpManager.httpManagers.add(httpManager);
                    ToastUtils.showShort(e.getDisplayMessage());
                }
                break;
            case 500:
                ToastUtils.showShort(e.getDisplayMessage());
                break;
            default:
                ToastUtils.showShort(e.getDisplayMessage());
                break;
        }
    }
}
