/*
 * Stand-in for MobSDK (com.mob): keeps the application context given to init() for the share
 * stand-in (cn.sharesdk.onekeyshare.OnekeyShare).
 */
package com.mob;

import android.content.Context;

public final class MobSDK {

    private static Context context;

    private MobSDK() {
    }

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
