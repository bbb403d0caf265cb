/*
 * Sets the app's launcher-icon badge by broadcasting the count together with the package name and
 * the launcher activity's class name. Only launchers that listen for that action react to it.
 */
package com.brisario.app.utils;

import android.content.Context;
import android.content.Intent;

import com.brisario.app.base.App;

/**
 * 设备相关工具
 */
public final class DevUtils {

    private DevUtils() {
    }

    /**
     * 设置桌面图标角标数字, 0 清除角标
     * 系统没有通用的角标接口: 这里发送支持角标的桌面 (三星、LG、索尼等) 监听的 BADGE_COUNT_UPDATE 广播,
     * 不支持的桌面忽略该广播, 角标不显示
     */
    public static void setShortcutBadger(int count) {
        Context context = App.getContext();
        String packageName = context.getPackageName();
        // Resolves the launcher entry activity of this package; its component tells the receiving
        // launcher which icon to badge.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent == null || launchIntent.getComponent() == null) {
            // 没有桌面入口, 也就没有可显示角标的图标
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", packageName);
        // The class name plus the package name identify the exact icon, which matters when an app
        // has several launcher entries.
        intent.putExtra("badge_count_class_name", launchIntent.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
