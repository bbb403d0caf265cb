/*
 * Stand-in for the JPush SDK (cn.jpush.android.api): there is no push service here, so init,
 * alias and tag registration only log what was asked (alias and tags always, init in debug mode).
 * A custom message reaches the app as the broadcast "cn.jpush.android.intent.MESSAGE_RECEIVED"
 * with its text in EXTRA_MESSAGE.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public final class JPushInterface {

    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static final String TAG = "JPushInterface";
    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        log("init (no push service in this build)");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i(TAG, "setAlias " + sequence + ": " + alias);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        Log.i(TAG, "setTags " + sequence + ": " + tags);
    }

    private static void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }
}
