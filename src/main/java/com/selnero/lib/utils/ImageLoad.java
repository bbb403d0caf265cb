/*
 * Wraps Glide requests that put a remote image or a video frame into an ImageView. load and error
 * use the URL as given, while loadCirle, the errorLoading chain and playerPic prepend the shared
 * headUrl prefix. The errorLoading overloads all end in one method: the shorter ones supply the
 * default loading and error drawables and leave caching on.
 */
package com.selnero.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.selnero.lib.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class ImageLoad
{
    /**
     * A public, mutable prefix joined to the path by plain concatenation in every prefixed
     * request, so changing it affects all later loads.
     */
    public static String headUrl = "http://www.images.example/";

    public static void load(Context context, String url, ImageView imageView)
    {
        Glide.with(context).load(url).into(imageView);
    }

    public static void error(Context context, String url, @DrawableRes int error, ImageView imageView)
    {
        // The error drawable replaces the image only when the load fails; no placeholder is set
        // for the loading phase.
        Glide.with(context).load(url).apply(RequestOptions.errorOf(error)).into(imageView);
    }

    public static void loadCirle(Context context, String url, ImageView imageView)
    {
        // CircleCrop crops the decoded bitmap to a circle before it reaches the view.
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context).load(headUrl + url).apply(mRequestOptions).into(imageView);
    }

    public static void errorLoading(Context context, String url, ImageView imageView)
    {
        // Uses the library's img_loading and img_err drawables and keeps caching on.
        errorLoading(context, url, R.drawable.img_loading, R.drawable.img_err, imageView);
    }

    public static void errorLoading(Context context, String url, @DrawableRes int loading, @DrawableRes int error,
                                    ImageView imageView)
    {
        ImageLoad.errorLoading(context, url, loading, error, imageView, false);
    }

    /**
     * 加载图片，加载中和错误显示不同的图片
     *
     * @param loading   加载中显示的图片
     * @param error     错误提示显示的图片
     * @param notCache  不使用内存和磁盘缓存
     */
    public static void errorLoading(Context context, String url, @DrawableRes int loading, @DrawableRes int error,
                                    ImageView imageView, boolean notCache)
    {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(headUrl + url);
        // With notCache, both the memory cache and the disk cache are bypassed, so every call
        // fetches the image again.
        if (notCache)
        {
            requestBuilder = requestBuilder.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        // The loading drawable shows until the request finishes, and the error drawable replaces
        // it on failure.
        requestBuilder.apply(RequestOptions.placeholderOf(loading).error(error)).into(imageView);
    }

    /**
     * 取视频在给定时间(微秒)处的一帧显示
     */
    public static void playerPic(Context context, String imagPath, ImageView imageView, long rot)
    {
        // OPTION_CLOSEST asks the media retriever for the frame nearest the requested time rather
        // than a nearby key frame.
        RequestOptions options = RequestOptions
                .frameOf(rot)
                .set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST)
                .transform(new BitmapTransformation()
                {
                    @Override
                    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                                               int outHeight)
                    {
                        // Returns the decoded frame unchanged.
                        return toTransform;
                    }

                    @Override
                    public void updateDiskCacheKey(MessageDigest messageDigest)
                    {
                        try
                        {
                            // Feeds a fixed string built from the package name into the disk cache
                            // key, so cached frames carry this transformation's identity.
                            messageDigest.update((context.getPackageName() + "RotateTransform").getBytes(StandardCharsets.UTF_8));
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });


        // centerCrop is added to the frame options just before loading.
        Glide.with(context).load(headUrl + imagPath).apply(options.centerCrop()).into(imageView);
    }

}
