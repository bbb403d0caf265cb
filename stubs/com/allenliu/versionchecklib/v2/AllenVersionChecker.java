/*
 * Stand-in for AllenVersionChecker (com.allenliu.versionchecklib.v2), an app-update SDK. There is
 * no download service here: downloadOnly() gives a DownloadBuilder whose executeMission() only
 * shows the update notice (title and content) in a plain dialog; declining a forced update calls
 * its ForceUpdateListener.
 */
package com.allenliu.versionchecklib.v2;

import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }

    /** Closes the update notice shown for this context, if any. */
    public void cancelAllMission(Context context) {
        DownloadBuilder.dismissFor(context);
    }
}
