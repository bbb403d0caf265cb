/*
 * Receives a JPush broadcast and reads the custom-message text from its extras. The text is parsed
 * as JSON into a JPushTypeBean; if parsing fails, the message is dropped without being saved or
 * posted. When parsing succeeds, the raw text is saved and the parsed bean is posted on the bus.
 */
package com.brisario.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.rxbus.RxBus;
import com.brisario.app.constant.KeyConstants;
import com.brisario.app.model.JPushTypeBean;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.google.gson.JsonParseException;
import com.selnero.lib.rxbus.Event;
import com.selnero.rxretrofit.utils.MyGson;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送自定义消息: 首页刷新 (促销信息、分类标签)
 * 先存入 home.activity.refresh (首页不在时, 下次 onResume 再取), 再以 RxBus 事件 20 通知首页
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        JPushTypeBean jPushTypeBean;
        try {
            jPushTypeBean = MyGson.fromJson(message, JPushTypeBean.class);
        } catch (JsonParseException e) {
            // 不是首页刷新的消息
            return;
        }
        // Saves the raw JSON text, not the bean, so whoever reads it later must parse it again.
        // Saving before posting means the value is already stored when subscribers react to the
        // event.
        SharePreferencesHelper.getSpUtils().put(KeyConstants.ACTIVITY_REFRESH, message);
        // The event carries the already parsed bean, so live subscribers do not need to parse
        // again.
        RxBus.getDefault().post(new Event(20, jPushTypeBean));
    }
}
