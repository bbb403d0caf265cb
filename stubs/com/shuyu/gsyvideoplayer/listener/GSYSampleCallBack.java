/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a VideoAllCallBack that ignores every
 * event, for overriding only the ones needed.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
    }
}
