/*
 * Supplies one banner page: createView makes a single ImageView per holder that UpdateUI later
 * fills, so UpdateUI relies on createView having run first on the same instance.
 */
package com.brisario.app.ui.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.selnero.lib.utils.ImageLoad;

/**
 * 广告弹窗轮播的一页：公告里给出的图片地址（相对 ImageLoad.headUrl）
 */
public class AdvertisementHolder implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_CENTER keeps the whole image visible, leaving empty bands if its ratio differs from
        // the page.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageLoad.errorLoading(context, data, imageView);
    }
}
