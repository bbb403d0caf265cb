/*
 * Static helpers that report device and app details: a pseudo-unique device id built from Build
 * fields, the default language normalised for "zh" and "en", the available locales, the OS release
 * string, and the app's own version name and code read from PackageManager.
 */
package com.selnero.rxretrofit.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;
import java.util.UUID;

public class BaseUtil {
    private static final String TAG = "BaseUtil";

	/*
	 * 获取设备的唯一标识
	 */
    @SuppressWarnings({ "deprecation" })
    public static String  getPsuedoUniqueID(){
        String serial;
        StringBuilder longSbuilder = new StringBuilder();
        // The id text is "35" followed by one digit per Build field, each the field's length mod
        // 10; for example a MODEL of "Pixel 5" has length 7 and adds the digit 7.
        longSbuilder.append("35");

        longSbuilder.append(Build.BOARD.length() % 10);
        longSbuilder.append(Build.BRAND.length() % 10);
        longSbuilder.append(Build.CPU_ABI.length() % 10);
        longSbuilder.append(Build.DEVICE.length() % 10);
        longSbuilder.append(Build.DISPLAY.length() % 10);
        longSbuilder.append(Build.HOST.length() % 10);
        longSbuilder.append(Build.ID.length() % 10);
        longSbuilder.append(Build.MANUFACTURER.length() % 10);
        longSbuilder.append(Build.MODEL.length() % 10);
        longSbuilder.append(Build.PRODUCT.length() % 10);
        longSbuilder.append(Build.TAGS.length() % 10);
        longSbuilder.append(Build.TYPE.length() % 10);
        longSbuilder.append(Build.USER.length() % 10); //13 digits
        try {
            // The serial is read by reflection; the UUID takes the digit string's hash as its high
            // bits and the serial's hash as its low bits, and if reflection fails the fixed text
            // "serial" is hashed instead, so the id then depends only on Build fields.
            serial = Build.class.getField("SERIAL").get(null).toString();
            //使用serial号
            return new UUID(longSbuilder.toString().hashCode(), serial.hashCode()).toString();
        } catch (Exception exception) {
            //serial需要一个初始化
            serial = "serial"; // 随便一个初始化
        }
        //使用硬件信息拼凑出来的15位号码
        return new UUID(longSbuilder.toString().hashCode(), serial.hashCode()).toString();
    }

    /*
	 * 获取系统语言
	 */
    public static String getSystemLanguage() {
        String language = Locale.getDefault().getLanguage();
        return formattingLanguage(language);
    }

    /*
	 * 格式化我们需要的系统语言参数
	 */
    private static String formattingLanguage(String systemLanguage) {
        // Only case is normalised, and only for these two codes, for example "ZH" becomes "zh";
        // any other language code is returned unchanged.
        if ("zh".equals(systemLanguage.toLowerCase())) {
            systemLanguage = "zh";
        } else if ("en".equals(systemLanguage.toLowerCase())) {
            systemLanguage = "en";
        }
        return systemLanguage;
    }
	
	/*
	 * 获取系统支持的语言列表
	 */
    public static  Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

	/*
	 * 获取应用包信息
	 */
    private static PackageInfo getPackageInfo(Context context) {
        // Any failure in the lookup is printed and turns into a null result.
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            if (Build.VERSION.SDK_INT >= 3)
                pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
	
	/*
	 * 系统版本号
	 */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }
	
	
	/*
     * 获取app版本名
	 */
    public static String getAppVersionName(Context context) {
        // The version fields come from the package info of the context's own package.
        return getPackageInfo(context).versionName;
    }
	
	/*
     * 获取app版本号
	 */
    public static int getAppVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

}
