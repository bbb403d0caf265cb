/*
 * Draws the text one character at a time. Characters already lit get full alpha and the rest get
 * one third, and the lit count rises with fraction. The desired size is the text's measured width
 * and its font height.
 */
package com.selnero.rxretrofit.netLoading.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.selnero.rxretrofit.netLoading.LoadingBuilder;

/**
 * 文字加载动画：文字从左到右依次变亮
 */
public class TextBuilder extends LoadingBuilder {
    /**
     * Empty by default, so draw does nothing and the desired width is 0, which makes LoadingView
     * fall back to its default size.
     */
    private String mText = "";
    private float mDensity = 1;

    @Override
    protected void init(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setTextSize(14 * mDensity);
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
    }

    @Override
    protected long getDuration() {
        return 1500;
    }

    @Override
    protected int getDesiredWidth() {
        return (int) Math.ceil(mPaint.measureText(mText));
    }

    @Override
    protected int getDesiredHeight() {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        return (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    @Override
    protected void draw(Canvas canvas, float fraction, int width, int height) {
        if (mText.isEmpty())
            return;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float x = (width - mPaint.measureText(mText)) / 2;
        // Ascent is negative, so this puts the middle of the text box at the middle of the height.
        float y = (height - metrics.descent - metrics.ascent) / 2;
        int alpha = mPaint.getAlpha();
        // lit runs from 0 to length. For 3 characters, fraction 0.5 gives 2 lit. Dividing by
        // length+1 leaves an all-dim frame at the start of each cycle and an all-lit stretch at
        // its end.
        int lit = (int) (fraction * (mText.length() + 1));
        for (int i = 0; i < mText.length(); i++) {
            String c = mText.substring(i, i + 1);
            mPaint.setAlpha(i < lit ? alpha : alpha / 3);
            canvas.drawText(c, x, y, mPaint);
            x += mPaint.measureText(c);
        }
        // Restores the base alpha so the next frame and later color changes start from it.
        mPaint.setAlpha(alpha);
    }
}
