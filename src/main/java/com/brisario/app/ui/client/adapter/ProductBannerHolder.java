/*
 * Fills one ConvenientBanner page. createView inflates the layout and caches the image and player
 * views, and UpdateUI then fills them, so createView must run first. Only a type "2" item at
 * position 0 gets a playable video with a cover image; type "2" items elsewhere show a still frame
 * in the image view, and all other items show an image with loading and error placeholders.
 */
package com.brisario.app.ui.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.brisario.app.R;
import com.brisario.app.model.ProductVideoPicBean;
import com.selnero.lib.utils.ImageLoad;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ProductBannerHolder implements Holder<ProductVideoPicBean> {

    private ImageView imageView;
    private StandardGSYVideoPlayer videoPlayer;
    private final Activity activity;
    private boolean isFullBtnShow = true;

    public ProductBannerHolder(Activity activity, boolean isFullBtnShow) {
        this.activity = activity;
        this.isFullBtnShow = isFullBtnShow;
    }

    /**
     * Leaves isFullBtnShow at its default true, so the fullscreen button is shown.
     */
    public ProductBannerHolder(Activity activity) {
        this.activity = activity;
        this.isFullBtnShow = isFullBtnShow;
    }

    @Override
    public View createView(Context context) {
        // The inflated root has no parent; the banner attaches it.
        View itemView = View.inflate(context, R.layout.item_banner_player_img, null);
        imageView = itemView.findViewById(R.id.iv_item_banner_player_img);
        videoPlayer = itemView.findViewById(R.id.videoPlayer);
        return itemView;
    }

    private void initPlayer() {
        //隐藏title
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setNeedLockFull(false);
        // When shown, the fullscreen button opens the player full screen in the held activity.
        if (isFullBtnShow) {
            videoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);
            videoPlayer.getFullscreenButton().setOnClickListener((V) ->
                    videoPlayer.startWindowFullscreen(activity, false, true));
        } else {
            videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        }
    }

    @Override
    public void UpdateUI(Context context, int position, ProductVideoPicBean data) {
        if ("2".equals(data.getPicType()) && position == 0) {//轮播的第一项是视频
            imageView.setVisibility(View.GONE);
            // The item URL is relative and is prefixed with ImageLoad.headUrl.
            videoPlayer.setUp(ImageLoad.headUrl + data.getUrl(), true, data.getPicName());
            initPlayer();//对视频进行一些基本设置
            // A new cover view is built on every bind of the first page and handed to the player.
            ImageView picIV = new ImageView(context);
            picIV.setScaleType(ImageView.ScaleType.CENTER_CROP);//等比例放大撑满父布局
            ImageLoad.playerPic(context, data.getUrl(), picIV, 0);
            //设置视频封面图
            videoPlayer.setThumbImageView(picIV);
        } else if ("2".equals(data.getPicType()) && position != 0) {//非首项的视频只显示画面
            ImageLoad.playerPic(context, data.getUrl(), imageView, 0);
        } else {
            // Non-video items load into the cached image view with the big loading and error
            // drawables.
            ImageLoad.errorLoading(context, data.getUrl(), R.drawable.img_loading_big, R.drawable.img_err_big, imageView);
        }
    }

}
