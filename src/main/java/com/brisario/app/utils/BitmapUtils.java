/*
 * Reads an image file and encodes it as JPEG bytes within a byte budget. A bounds-only decode
 * first picks a power-of-two sample size that brings the longer side to at most MAX_SIDE. The
 * downsampled bitmap is then decoded and re-encoded at falling quality until it fits or quality
 * reaches 10.
 */
package com.brisario.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩工具
 */
public final class BitmapUtils {

    /**
     * 解码时长边的上限 (像素), 超过则按 2 的倍数采样缩小
     */
    private static final int MAX_SIDE = 1280;

    private BitmapUtils() {
    }

    /**
     * 把图片文件压成 JPEG, 质量从 100 起每次降 10, 直到不超过 maxBytes 或质量降到 10
     *
     * @param path     图片文件路径
     * @param maxBytes 目标大小 (字节)
     * @return 压缩后的数据; 文件无法解码时为空
     */
    public static ByteArrayOutputStream compressImage(String path, int maxBytes) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Integer division decides the stop. For a 4000×3000 image the check sees 4000, then 2000,
        // then 1000, so the sample size is 4 and the decoded bitmap is about 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return baos;
        }
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // This runs at most ten encodes, at quality 100, 90, … 10, so the result can still be
        // larger than maxBytes. reset() drops the previous attempt's bytes before each re-encode.
        while (baos.size() > maxBytes && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        bitmap.recycle();
        return baos;
    }
}
