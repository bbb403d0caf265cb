/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a video player view over the framework
 * VideoView. It shows a cover (setThumbImageView) until playback starts, a title, a back button,
 * a play/pause button and a full-screen button (framework icons). A subclass may return its own
 * control layout from getLayoutId(); it is then inflated over the video instead of the built-in
 * controls. startWindowFullscreen() opens a copy of the player over the whole activity (built
 * with the (Context, Boolean) constructor) that goes on from the same point; in it, horizontal
 * drags seek and vertical drags change brightness (left half) or volume (right half), as decided
 * by touchSurfaceMoveFullLogic. Taps on the video report onClickBlank.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Plays one url in an embedded VideoView and pairs a small player with a full-screen copy of
 * itself. startWindowFullscreen builds the copy by reflection, gives it the url, looping flag,
 * callback and current position, and pauses itself. quitWindowFullscreen reads the copy's
 * position, releases it, then seeks and resumes the small player. Each start goes through
 * GSYVideoManager.playerStarted, which releases the other unpaired players, and each release
 * removes the player from that manager's lists.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    /** Set by touchSurfaceMoveFullLogic: the current drag seeks / changes volume / brightness. */
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    private final boolean fullFlag;
    private VideoView videoView;
    private FrameLayout thumbContainer;
    private TextView titleTextView;
    private ImageView backButton;
    private ImageView startButton;
    private ImageView fullscreenButton;

    private String url;
    private String title;
    private boolean looping;
    private VideoAllCallBack videoAllCallBack;
    private MediaPlayer mediaPlayer;
    private boolean started;
    private int seekOnStart;

    // Window full-screen pairing.
    private StandardGSYVideoPlayer smallPlayer;
    private StandardGSYVideoPlayer fullPlayer;
    private boolean hidStatusBar;
    private boolean hidActionBar;

    // Touch handling.
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean moveDecided;
    private int downPosition;
    private int seekTarget = -1;
    private int downVolume;
    private float downBrightness;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        this.fullFlag = fullFlag != null && fullFlag;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.fullFlag = false;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init(context);
    }

    /** A subclass's control layout, inflated over the video; 0 keeps the built-in controls. */
    public int getLayoutId() {
        return 0;
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            mp.setLooping(looping);
            if (seekOnStart > 0) {
                mp.seekTo(seekOnStart);
                seekOnStart = 0;
            }
            if (videoAllCallBack != null) {
                videoAllCallBack.onPrepared(url, title, this);
            }
        });
        videoView.setOnCompletionListener(mp -> {
            if (!looping) {
                started = false;
                updateStartButton();
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            started = false;
            updateStartButton();
            return true;
        });

        thumbContainer = new FrameLayout(context);
        thumbContainer.setOnClickListener(v -> startPlayLogic());
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int pad = dp(8);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setPadding(dp(48), pad, pad, pad);
        backButton = newIconButton(context, android.R.drawable.ic_menu_revert);
        startButton = newIconButton(context, android.R.drawable.ic_media_play);
        fullscreenButton = newIconButton(context, android.R.drawable.ic_menu_zoom);
        backButton.setOnClickListener(v -> {
            if (fullFlag) {
                GSYVideoManager.backFromWindowFull(getContext());
            }
        });
        startButton.setOnClickListener(v -> {
            if (!started) {
                startPlayLogic();
            } else if (videoView.isPlaying()) {
                onVideoPause();
            } else {
                onVideoResume();
            }
        });
        if (fullFlag) {
            fullscreenButton.setOnClickListener(v -> GSYVideoManager.backFromWindowFull(getContext()));
        }

        int layoutId = getLayoutId();
        if (layoutId != 0) {
            // With a custom layout, the built-in title, back, start and full-screen views are
            // still created and returned by their getters, but they are never added, so changing
            // them shows nothing. GSYVideoPlayer instead finds these controls by id inside the
            // inflated layout.
            inflate(context, layoutId, this);
        } else {
            addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
            addView(backButton, new LayoutParams(dp(40), dp(40), Gravity.TOP | Gravity.START));
            addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
            addView(fullscreenButton, new LayoutParams(dp(40), dp(40), Gravity.BOTTOM | Gravity.END));
        }
    }

    // ---------------------------------------------------------------- set-up and playback

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay is ignored and the url is only stored, so nothing is loaded or cached
        // here. In GSYVideoPlayer, true makes the video cache while it plays.
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        return true;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setLooping(looping);
            } catch (IllegalStateException ignored) {
                // the player was already released
            }
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    /** This stand-in has no full-screen lock button, so there is nothing to switch. */
    public void setNeedLockFull(boolean needLockFull) {
    }

    /** The cover shown until playback starts; tapping it starts playback. */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the url given to setUp and starts playing it. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        GSYVideoManager.playerStarted(this);
        mediaPlayer = null;
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        started = true;
        thumbContainer.setVisibility(View.GONE);
        updateStartButton();
    }

    public void release() {
        videoView.stopPlayback();
        mediaPlayer = null;
        started = false;
        thumbContainer.setVisibility(View.VISIBLE);
        updateStartButton();
        GSYVideoManager.playerReleased(this);
    }

    public boolean isPlaying() {
        return started && videoView.isPlaying();
    }

    public void onVideoPause() {
        if (started) {
            videoView.pause();
            updateStartButton();
        }
    }

    public void onVideoResume() {
        if (started) {
            videoView.start();
            updateStartButton();
        }
    }

    public boolean isPairedWith(StandardGSYVideoPlayer other) {
        return other != null && (other == smallPlayer || other == fullPlayer);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    // ---------------------------------------------------------------- window full screen

    /**
     * Opens a full-screen copy of this player over the activity's content, going on from the
     * current point. actionBar / statusBar: hide the action bar / status bar meanwhile.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = GSYVideoManager.findActivity(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        if (content.findViewWithTag(GSYVideoManager.FULLSCREEN_TAG) != null) {
            return null;
        }
        StandardGSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (Exception e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        full.setTag(GSYVideoManager.FULLSCREEN_TAG);
        full.smallPlayer = this;
        fullPlayer = full;
        full.setUp(url, true, title);
        full.setLooping(looping);
        full.setVideoAllCallBack(videoAllCallBack);
        full.seekOnStart = started ? videoView.getCurrentPosition() : 0;
        onVideoPause();

        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.hidStatusBar = true;
        }
        if (actionBar) {
            if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
                ((AppCompatActivity) activity).getSupportActionBar().hide();
                full.hidActionBar = true;
            } else if (activity.getActionBar() != null) {
                activity.getActionBar().hide();
                full.hidActionBar = true;
            }
        }
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        full.startPlayLogic();
        return full;
    }

    /** Removes this full-screen player; the small player goes on from the same point. */
    public void quitWindowFullscreen(Activity activity) {
        int position = started ? videoView.getCurrentPosition() : 0;
        boolean wasStarted = started;
        release();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (hidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (hidActionBar) {
            if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
                ((AppCompatActivity) activity).getSupportActionBar().show();
            } else if (activity.getActionBar() != null) {
                activity.getActionBar().show();
            }
        }
        StandardGSYVideoPlayer small = smallPlayer;
        smallPlayer = null;
        if (small != null) {
            small.fullPlayer = null;
            if (wasStarted && small.started) {
                small.videoView.seekTo(position);
                small.onVideoResume();
            }
        }
    }

    // ---------------------------------------------------------------- touch

    /**
     * Decides what a drag in full screen does: mostly horizontal seeks; mostly vertical changes
     * brightness on the left half and volume on the right half.
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX >= absDeltaY) {
            mChangePosition = true;
        } else if (downX < getWidth() / 2f) {
            mBrightness = true;
        } else {
            mChangeVolume = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moveDecided = false;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                seekTarget = -1;
                return true;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - downX;
                float deltaY = event.getY() - downY;
                if (!moveDecided && fullFlag && (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop)) {
                    moveDecided = true;
                    touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                    startGesture();
                }
                if (moveDecided) {
                    moveGesture(deltaX, deltaY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (moveDecided) {
                    if (mChangePosition && seekTarget >= 0 && started) {
                        videoView.seekTo(seekTarget);
                    }
                } else if (Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                    performClick();
                    if (videoAllCallBack != null) {
                        videoAllCallBack.onClickBlank(url, title, this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startGesture() {
        downPosition = started ? videoView.getCurrentPosition() : 0;
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        downVolume = audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        Activity activity = GSYVideoManager.findActivity(getContext());
        downBrightness = activity == null ? 0.5f : activity.getWindow().getAttributes().screenBrightness;
        if (downBrightness < 0) {
            downBrightness = 0.5f;
        }
    }

    private void moveGesture(float deltaX, float deltaY) {
        if (mChangePosition && started && getWidth() > 0) {
            int duration = videoView.getDuration();
            int target = (int) (downPosition + deltaX / getWidth() * duration);
            seekTarget = Math.max(0, Math.min(duration, target));
        } else if (mChangeVolume && getHeight() > 0) {
            AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int volume = (int) (downVolume - deltaY / getHeight() * max);
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
            }
        } else if (mBrightness && getHeight() > 0) {
            Activity activity = GSYVideoManager.findActivity(getContext());
            if (activity != null) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.screenBrightness = Math.max(0.01f, Math.min(1f, downBrightness - deltaY / getHeight()));
                activity.getWindow().setAttributes(lp);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (started) {
            // The VideoView drops its decoder with its surface; start over next time.
            release();
        }
    }

    // ---------------------------------------------------------------- view helpers

    private void updateStartButton() {
        startButton.setImageResource(started && videoView.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private ImageView newIconButton(Context context, int icon) {
        ImageView view = new ImageView(context);
        int pad = dp(8);
        view.setPadding(pad, pad, pad, pad);
        view.setImageResource(icon);
        return view;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
