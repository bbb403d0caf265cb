/*
 * Turns a file or content Uri into a filesystem path. File Uris yield their path directly, and
 * content Uris are looked up in the provider's media data column. Any other or missing scheme
 * yields null.
 */
package com.brisario.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Uri 转文件路径
 */
public final class PathUtils {

    private PathUtils() {
    }

    /**
     * content:// 从媒体库查出文件的绝对路径 (_data 列), file:// 直接取路径
     * 查不到时返回 null
     */
    public static String getPath(Context context, Uri uri) {
        // equalsIgnoreCase(null) is false, so a Uri without a scheme skips both branches and
        // returns null.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException if the provider's
                        // result has no data column; an empty cursor instead falls through to
                        // null.
                        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    }
                } finally {
                    // The finally block closes the cursor on every path, including the early
                    // return above.
                    cursor.close();
                }
            }
        }
        return null;
    }
}
