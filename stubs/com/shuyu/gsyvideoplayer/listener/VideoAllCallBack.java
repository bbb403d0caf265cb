/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): player events. objects are the title
 * and the player.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    /** The video is loaded and starts playing. May be called on any thread. */
    void onPrepared(String url, Object... objects);

    /** The video area was tapped (outside the controls). */
    void onClickBlank(String url, Object... objects);
}
