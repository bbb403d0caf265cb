/*
 * Stand-in for the JPush SDK (cn.jpush.android.service): the base of the app's PushService. There
 * is no push service here, so it accepts no bindings and does nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
