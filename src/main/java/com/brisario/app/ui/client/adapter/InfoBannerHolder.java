/*
 * Supplies one carousel page whose single ImageView, created once in createView, is refilled by
 * UpdateUI from the bean's url.
 */
package com.brisario.app.ui.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.brisario.app.model.InfoBannerBean;
import com.brisario.app.utils.XUtils;

/**
 * 首页/资讯轮播图的一页：一张图片，地址可为完整地址或相对地址
 */
public class InfoBannerHolder implements Holder<InfoBannerBean> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // CENTER_CROP fills the whole page and trims whatever overflows, unlike the holders that
        // fit the whole image.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, InfoBannerBean data) {
        XUtils.loadUrl(context, data.getUrl(), imageView);
    }
}
