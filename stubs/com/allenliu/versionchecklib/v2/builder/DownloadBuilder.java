/*
 * Stand-in for AllenVersionChecker (com.allenliu.versionchecklib.v2): executeMission() shows the
 * update notice in a plain dialog. Nothing is downloaded, so the download settings are accepted
 * and ignored and the confirm button only closes the notice. Declining it (the cancel button or
 * back) calls the ForceUpdateListener, if one is set by then: setting one makes the update forced.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.listener.ForceUpdateListener;

public class DownloadBuilder {

    private static AlertDialog shownDialog;
    private static Context shownFor;

    private final UIData uiData;
    private ForceUpdateListener forceUpdateListener;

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
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public void executeMission(Context context) {
        dismissFor(context);
        shownDialog = new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", (dialog, which) -> declined())
                .setOnCancelListener(dialog -> declined())
                .show();
        shownFor = context;
    }

    /** The listener is read when the user declines, so one set after executeMission counts. */
    private void declined() {
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        }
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
