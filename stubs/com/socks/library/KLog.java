/*
 * Stand-in for KLog (com.socks.library): static logging helpers over android.util.Log. A single
 * argument is logged under the tag "KLog"; with a tag, the remaining objects are joined into the
 * message. Throwables are logged with their stack trace.
 */
package com.socks.library;

import android.util.Log;

public final class KLog {

    private static final String DEFAULT_TAG = "KLog";

    private KLog() {
    }

    public static void d(Object msg) {
        Log.d(DEFAULT_TAG, toText(msg));
    }

    public static void d(String tag, Object... objects) {
        Log.d(tag, toText(objects));
    }

    public static void e(Object msg) {
        Log.e(DEFAULT_TAG, toText(msg));
    }

    public static void e(String tag, Object... objects) {
        Log.e(tag, toText(objects));
    }

    private static String toText(Object... objects) {
        if (objects == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            Object o = objects[i];
            sb.append(o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : String.valueOf(o));
        }
        return sb.toString();
    }
}
