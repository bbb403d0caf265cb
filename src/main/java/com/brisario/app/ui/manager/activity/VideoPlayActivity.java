/*
 * Full screen looping video player with two launch forms: a product batch bean, which also shows
 * that product's title and prices in white, or a plain URL with an optional title. initView picks
 * the URL from one of these, closes the screen if the URL is empty, and starts playback. Activity
 * lifecycle events are passed on to GSYVideoManager. A tap on an empty area or the back key closes
 * the screen with a fade.
 */
package com.brisario.app.ui.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.media.EmptyControlVideo;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.utils.ScreenUtils;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.utils.ImageLoad;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.List;

public class VideoPlayActivity extends Activity {
    public static Intent newIntent(String url, CharSequence title) {
        return new Intent(App.getContext(), VideoPlayActivity.class)
                .putExtra(VIDEO_URL, url)
                .putExtra(TITLE, title);
    }

    /**
     * The bean must be Serializable because initView reads it back with getSerializableExtra.
     */
    public static Intent newIntent(ProductBatchListBean bean) {
        return new Intent(App.getContext(), VideoPlayActivity.class)
                .putExtra("data", bean);
    }

    /**
     * Intent extra keys used by the URL and title form of newIntent.
     */
    public static final String VIDEO_URL = "com.brisario.appvideo.url";
    public static final String TITLE = "com.brisario.appTITLE.url";
    @BindView(R.id.mVideoPlayer)
    EmptyControlVideo mVideoPlayer;
    @BindView(R.id.tv_item_product_title)
    TextView tvTitle;
    @BindView(R.id.tv_item_product_price)
    TextView tvPrice;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    private Unbinder unbinder;
    private ProductBatchListBean bean;
    /**
     * The list also holds tv_item_product_price, the same view as tvPrice, so the loop in initView
     * turns it white as well.
     */
    @BindViews({
            R.id.tv_item_product_price,
            R.id.tv_price_one,
            R.id.tv_price_two,
            R.id.tv_price_three,
            R.id.tv_price_old_one,
            R.id.tv_price_old_two,
            R.id.tv_price_old_three,
            R.id.tv_price_one_num,
            R.id.tv_price_two_num,
            R.id.tv_price_three_num,})
    List<TextView> tvPrices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The system bars are hidden before super.onCreate, so the window is full screen before
        // the content is set.
        ScreenUtils.hideSystemUI(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        String url;
        CharSequence title;
        bean = (ProductBatchListBean) getIntent().getSerializableExtra("data");
        // A bean takes priority: when it is present the VIDEO_URL and TITLE extras are ignored.
        if (bean != null) {
            url = bean.getVideoUrl();
            title = ViewUtils.getProductInfo(bean, true, R.color.white);
            for (TextView view : tvPrices) {
                view.setTextColor(Color.WHITE);
            }
            ViewUtils.configRangePrice(this, bean);
        } else {
            url = getIntent().getStringExtra(VIDEO_URL);
            title = getIntent().getCharSequenceExtra(TITLE);
        }
        // A null or empty URL closes the activity before the player is set up.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }


        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The stored URL is joined to ImageLoad.headUrl, so it is expected to be a relative path.
        mVideoPlayer.setUp(ImageLoad.headUrl + url, true, "");
        mVideoPlayer.setLooping(true);
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Posts to the UI thread before touching the progress bar, which stays visible
                // until the video is prepared.
                runOnUiThread(() -> {
                    mProgressBar.setVisibility(View.GONE);
                });
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                super.onClickBlank(url, objects);
                // A tap on an empty part of the player closes the screen the same way as the back
                // key.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player reference is copied first because unbind sets mVideoPlayer to null.
        EmptyControlVideo player = mVideoPlayer;
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (player != null) {
            player.release();
        }
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The callback is removed first so no later player event reaches an activity that is
        // finishing.
        mVideoPlayer.setVideoAllCallBack(null);
        finish();
        // Called after finish so the fade replaces the default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
