/*
 * Fills one ConvenientBanner page from an item URL that may be absolute or relative. createView
 * caches the image and player views before UpdateUI uses them. A type "2" item at position 0
 * becomes a playable video whose cover is its first frame, decoded by Glide. Type "2" items
 * elsewhere show a still frame, and other items load as images that can open a gallery of the
 * given image list. UpdateUI records the bound position in a field that setPosition can also
 * overwrite.
 */
package com.brisario.app.ui.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.brisario.app.R;
import com.brisario.app.model.ProductVideoPicBean;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.XUtils;
import com.selnero.lib.utils.ImageLoad;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

public class ProductUrlBannerHolder implements Holder<ProductVideoPicBean> {

    private ImageView imageView;
    private final Activity activity;
    private StandardGSYVideoPlayer videoPlayer;
    /**
     * Gallery URLs for the enlarge view; with the one-argument constructor this stays null and
     * images get no tap handler.
     */
    private ArrayList<String> images;
    /**
     * Overwritten on every UpdateUI, so it holds the last bound position.
     */
    private int position;

    public ProductUrlBannerHolder(Activity activity) {
        this.activity = activity;
    }

    public ProductUrlBannerHolder(Activity activity, ArrayList<String> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public View createView(Context context) {
        View itemView = View.inflate(context, R.layout.item_banner_player_img, null);
        imageView = itemView.findViewById(R.id.iv_item_banner_player_img);
        videoPlayer = itemView.findViewById(R.id.videoPlayer);
        return itemView;
    }

    /**
     * Title and back button are shown, and the fullscreen button keeps its layout visibility but
     * opens full screen in the held activity.
     */
    private void initPlayer() {
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.setNeedLockFull(false);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoPlayer.startWindowFullscreen(activity, false, true);
            }
        });
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void UpdateUI(Context context, int position, ProductVideoPicBean data) {
        this.position = position;
        String itemUrl = data.getUrl();
        if ("2".equals(data.getPicType()) && position == 0) {//轮播的第一项是视频
            imageView.setVisibility(View.GONE);
            // With no URL, the page stops after hiding the image, and the player is left without a
            // source.
            if (TextUtils.isEmpty(itemUrl)) {
                return;
            }
            String loadplayerPic;
            // isDirectLoad decides whether the URL is used as is; otherwise headUrl is prefixed.
            // The same string feeds both the player and the cover.
            if (XUtils.isDirectLoad(itemUrl)) {
                videoPlayer.setUp(itemUrl, true, data.getPicName());
                loadplayerPic = itemUrl;
            } else {
                loadplayerPic = ImageLoad.headUrl + itemUrl;
                videoPlayer.setUp(ImageLoad.headUrl + itemUrl, true, data.getPicName());
            }

            initPlayer();//对视频进行一些基本设置
            ImageView picIV = new ImageView(context);
            picIV.setScaleType(ImageView.ScaleType.FIT_XY);
            // Asks Glide's video decoder for the frame at time 0, with OPTION_CLOSEST taking the
            // frame nearest that time rather than the nearest sync frame.
            RequestOptions requestOptions = RequestOptions.frameOf(0).set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);//选项
            // The transformation returns the bitmap unchanged and only contributes a cache key
            // part.
            requestOptions = requestOptions.transform(new BitmapTransformation() { //转换器
                @Override
                public void updateDiskCacheKey(MessageDigest messageDigest) {
                    try {
                        messageDigest.update((context.getPackageName() + "RotateTransform")
                                .getBytes(StandardCharsets.UTF_8));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                    // Returns the input bitmap untouched, ignoring the pool and target size.
                    return toTransform;
                }
            });
            // The cover is loaded into a fresh ImageView, which is then handed to the player as
            // its thumbnail.
            Glide.with(context).load(loadplayerPic).apply(requestOptions).into(picIV);
            //设置视频封面图
            videoPlayer.setThumbImageView(picIV);
        } else if ("2".equals(data.getPicType()) && position != 0) {//非首项的视频只显示画面
            // Non-first videos show a still frame in the image view instead of a player.
            ImageLoad.playerPic(context, itemUrl, imageView, 0);
        } else {
            XUtils.loadUrl(context, itemUrl, imageView);

            // A handler is set only when there is a non-empty gallery and the context is an
            // Activity, which the enlarge call needs.
            if (images != null && images.size() > 0 && context instanceof Activity) {
                // If itemUrl is not in images, indexOf gives -1, and Math.max turns that into 0,
                // the first picture.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the gallery at this page's own picture, whether or not a video
                        // page comes first.
                        ViewUtils.enLargeImage((Activity) context, imageView, images, Math.max(images.indexOf(itemUrl), 0));
                    }
                });
            }
        }
    }
}
