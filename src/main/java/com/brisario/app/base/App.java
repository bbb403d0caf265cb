/*
 * Keeps the running Application in a static field so that instance() and getContext() can reach it
 * from anywhere; both return null until onCreate has assigned it.
 */
package com.brisario.app.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.brisario.app.utils.XUtils;

/**
 * 应用入口：启动时初始化工具类和网络库（XUtils.initApp），全局提供 Context
 */
public class App extends Application {
    private static App instance;

    public static App instance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before XUtils.initApp runs, so anything that call reaches can already use
        // getContext().
        instance = this;
        XUtils.initApp(this);
    }

    /**
     * 退出应用：关闭所有界面
     */
    public void exitApp() {
        ActivityUtils.finishAllActivities();
    }
}
