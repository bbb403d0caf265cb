/*
 * Draws a 270-degree arc with round caps whose start angle turns with fraction, making one full
 * turn per animation cycle.
 */
package com.selnero.rxretrofit.netLoading.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.selnero.rxretrofit.netLoading.LoadingBuilder;

/**
 * 旋转的圆弧
 */
public class RotateCircleBuilder extends LoadingBuilder {
    private final RectF mRect = new RectF();

    @Override
    protected void init(Context context) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void draw(Canvas canvas, float fraction, int width, int height) {
        // Uses the shorter side so the circle fits and is centered. For example, width 96 and
        // height 144 give size 96 and stroke 8, and the arc's box is inset by the stroke to 80 on
        // each side.
        float size = Math.min(width, height);
        float stroke = size / 12;
        mPaint.setStrokeWidth(stroke);
        float left = (width - size) / 2 + stroke;
        float top = (height - size) / 2 + stroke;
        mRect.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        canvas.drawArc(mRect, fraction * 360, 270, false, mPaint);
    }
}
