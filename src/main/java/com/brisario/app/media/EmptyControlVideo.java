/*
 * A GSYVideoPlayer view with its own layout, on which dragging across the video surface does
 * nothing: it neither seeks nor changes volume or brightness.
 */
package com.brisario.app.media;

import android.content.Context;
import android.util.AttributeSet;

import com.brisario.app.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class EmptyControlVideo extends StandardGSYVideoPlayer {
    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The parent runs first and may set the three gesture flags from the drag. Clearing them
        // afterwards overrides its choice, so deleting one assignment below brings that gesture
        // back.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }
}
