/*
 * Helpers for Bugly crash reporting and upgrade flags, for reading a process name from /proc, and
 * for deciding whether a server-reported version calls for an upgrade. These groups share no
 * state.
 */
package com.selnero.lib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.selnero.lib.bean.UpdateBean;
import com.socks.library.KLog;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class AppUtils {

    public static void init(Context context, String strategy, boolean isDebug, String id) {
        // Both the development-device flag and the channel, "dev" or "release", follow isDebug.
        Bugly.init(context, strategy, isDebug);
        Bugly.setIsDevelopmentDevice(context, isDebug);
        Bugly.setAppChannel(context, isDebug ? "dev" : "release");
        // The user id is only attached when it is non-empty.
        if (!TextUtils.isEmpty(id)) {
            CrashReport.setUserId(id);
        }
    }

    /**
     * 设置升级更新
     */
    public static void openAutoUpgradeSetting() {
        // 设置true是启动sdk的时候初始化信息，默认为false，注意：需要在调用Bugly.init方法前设置
        Beta.autoInit = true;
        // 是否自动检测版本更新，默认是false
        Beta.autoCheckUpgrade = true;
        // 是否允许Notification弹窗提示，默认true
        Beta.enableNotification = true;
        // Wifi网路情况下,是否自动下载Apk更新包,无弹窗提示,自动安装。默认false
        Beta.autoDownloadOnWifi = true;
        Beta.canShowApkInfo = true;
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // cmdline separates arguments with NUL bytes, and trim removes those trailing NULs
                // because they fall below the space character.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Any failure, including a process that does not exist, yields null, and an empty file
        // also yields null through readLine.
        return null;
    }

    public static boolean needUpgradeVersion(UpdateBean entity) {
        try {
            //如果服务器版本比应用版本高
            String newversion = entity.getNewversion();
            PackageInfo info = Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0);
            String versionName = info.versionName;
            KLog.e("当前APP版本：" + versionName);
            //版本号大于71时按versionCode比较
            if (info.versionCode > 71) {
                if (info.versionCode < entity.getVersionCode()) {
                    return true;
                }
            } else {
                //如果不相同就升级ota的版本号
                if (!newversion.equals(versionName)) {
                    return true;
                }
            }

            return false;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
