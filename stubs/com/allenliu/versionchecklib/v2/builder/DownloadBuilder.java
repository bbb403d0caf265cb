/*
 * Stand-in for AllenVersionChecker (com.allenliu.versionchecklib.v2): executeMission() shows the
 * update notice in a plain dialog with one button that closes it. Nothing is downloaded, so the
 * download settings are accepted and ignored, and no update is ever forced (the
 * ForceUpdateListener is never called).
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.listener.ForceUpdateListener;

public class DownloadBuilder {

    private static AlertDialog shownDialog;
    private static Context shownFor;

    private final UIData uiData;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        return this;
    }

    public void executeMission(Context context) {
        dismissFor(context);
        shownDialog = new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setPositiveButton("确定", null)
                .show();
        shownFor = context;
    }

    /** Closes the notice shown for context (used by AllenVersionChecker.cancelAllMission). */
    public static void dismissFor(Context context) {
        if (shownDialog != null && shownFor == context) {
            if (shownDialog.isShowing()) {
                shownDialog.dismiss();
            }
            shownDialog = null;
            shownFor = null;
        }
    }
}
