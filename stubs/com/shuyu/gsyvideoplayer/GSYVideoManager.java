/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): tracks the players that are playing so
 * screens can pause / resume / release them with their lifecycle, keeps one video playing at a
 * time, and takes a window full-screen player (StandardGSYVideoPlayer.startWindowFullscreen)
 * back down.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public final class GSYVideoManager {

    /** Tag of the full-screen player added to an activity's content view. */
    public static final String FULLSCREEN_TAG = "GSYVideoManager.fullscreen";

    private static final List<StandardGSYVideoPlayer> ACTIVE = new ArrayList<>();
    private static final List<StandardGSYVideoPlayer> PAUSED = new ArrayList<>();

    private GSYVideoManager() {
    }

    /** Called by a player that starts playing: any other playing video (except its pair) is stopped. */
    public static void playerStarted(StandardGSYVideoPlayer player) {
        for (StandardGSYVideoPlayer other : new ArrayList<>(ACTIVE)) {
            if (other != player && !other.isPairedWith(player)) {
                other.release();
            }
        }
        if (!ACTIVE.contains(player)) {
            ACTIVE.add(player);
        }
    }

    /** Called by a player whose playback is released. */
    public static void playerReleased(StandardGSYVideoPlayer player) {
        ACTIVE.remove(player);
        PAUSED.remove(player);
    }

    public static void onPause() {
        for (StandardGSYVideoPlayer player : ACTIVE) {
            if (player.isPlaying()) {
                player.onVideoPause();
                PAUSED.add(player);
            }
        }
    }

    public static void onResume() {
        for (StandardGSYVideoPlayer player : PAUSED) {
            player.onVideoResume();
        }
        PAUSED.clear();
    }

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(ACTIVE)) {
            player.release();
        }
        ACTIVE.clear();
        PAUSED.clear();
    }

    /**
     * Removes the window full-screen player of this activity, if there is one, and lets the small
     * player go on from the same point. Returns whether a full-screen player was shown.
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        if (content == null) {
            return false;
        }
        Object full = content.findViewWithTag(FULLSCREEN_TAG);
        if (!(full instanceof StandardGSYVideoPlayer)) {
            return false;
        }
        ((StandardGSYVideoPlayer) full).quitWindowFullscreen(activity);
        return true;
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
