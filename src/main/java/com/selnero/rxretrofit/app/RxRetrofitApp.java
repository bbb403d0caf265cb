/*
 * Process-wide network settings kept in static fields: init sets all three together and the
 * getters read them. Until init runs, the getters return null, null and false.
 */
package com.selnero.rxretrofit.app;

import android.app.Application;

/**
 * 网络库的全局配置：Application、接口 baseUrl、是否调试，由 App 启动时 init
 */
public class RxRetrofitApp {
    private static Application application;
    private static String baseUrl;
    private static boolean debug;

    /**
     * A later call replaces all three values for every reader.
     */
    public static void init(Application app, String url, boolean isDebug) {
        application = app;
        baseUrl = url;
        debug = isDebug;
    }

    public static Application getApplication() {
        return application;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static boolean isDebug() {
        return debug;
    }
}
