/*
 * Fetches an image by URL through Glide's download-only path and returns the file Glide saved. Two
 * request styles give the same result, and each returns null on failure.
 */
package com.brisario.app.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ImageCacheUtils {
    public static File getCacheFileTo4x(Context context, String url){
        File file = null;
        try {
            // get() blocks the calling thread until the download ends; any exception is printed
            // and the method falls through to return null.
            file = Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .submit()
                    .get();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static File getCacheFileTo3x(Context context, String url){
        File file = null;
        try {
            // Same download through load().downloadOnly(width, height), where SIZE_ORIGINAL asks
            // for the unscaled source.
            file = Glide.with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

}
