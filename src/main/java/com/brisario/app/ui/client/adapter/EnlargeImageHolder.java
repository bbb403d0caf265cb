/*
 * Supplies one page of the image viewer; the ImageView made once in createView is reused by each
 * UpdateUI call on the same holder, which loads the given address through XUtils.loadUrl.
 */
package com.brisario.app.ui.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.brisario.app.utils.XUtils;

/**
 * 大图浏览的一页：整张图片按比例铺在页面中
 */
public class EnlargeImageHolder implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        XUtils.loadUrl(context, data, imageView);
    }
}
