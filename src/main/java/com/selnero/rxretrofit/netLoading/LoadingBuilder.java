/*
 * Base for drawing a loading animation. Subclasses set up the shared paint in init and draw one
 * frame per fraction, while LoadingView supplies the size and timing.
 */
package com.selnero.rxretrofit.netLoading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 一种加载动画的绘制：LoadingView 按动画进度 fraction（0~1 循环）调用 draw
 */
public abstract class LoadingBuilder {
    /**
     * Shared by setColorFilter and the subclasses, so a color set here applies to every later
     * frame.
     */
    protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected abstract void init(Context context);

    protected abstract void draw(Canvas canvas, float fraction, int width, int height);

    /**
     * 一圈动画的时长，毫秒
     */
    protected long getDuration() {
        return 1000;
    }

    /**
     * wrap_content 时的宽高，0 表示用 LoadingView 的默认大小
     */
    protected int getDesiredWidth() {
        return 0;
    }

    protected int getDesiredHeight() {
        return 0;
    }

    public void setColorFilter(int color) {
        mPaint.setColor(color);
    }
}
