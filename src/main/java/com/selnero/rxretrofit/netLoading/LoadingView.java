/*
 * Custom view that drives a LoadingBuilder. An infinite linear ValueAnimator from 0 to 1 stores
 * the current fraction and invalidates the view, and onDraw passes that fraction and the padded
 * content size to the builder. The animator is created on the first attach, started on every
 * attach and cancelled on detach, and its duration follows the current builder. The view keeps the
 * color itself, so it carries over when the builder is replaced.
 */
package com.selnero.rxretrofit.netLoading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * 加载动画控件：动画由 setLoadingBuilder 选定，显示在窗口上时循环播放
 */
public class LoadingView extends View {
    protected LoadingBuilder mLoadingBuilder;
    private int mColor = Color.WHITE;
    private float mFraction;
    private ValueAnimator mAnimator;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Picks the rotating circle by default so that a builder exists before any measure or
        // draw.
        setLoadingBuilder(Loading_TYPE.ROTATE_CIRCLE);
    }

    public void setLoadingBuilder(@NonNull Loading_TYPE loadingBuilder) {
        // Each call creates a new builder and drops any state set on the old one, such as a
        // TextBuilder's text.
        mLoadingBuilder = loadingBuilder.newInstance();
        mLoadingBuilder.init(getContext());
        mLoadingBuilder.setColorFilter(mColor);
        // Before the first attach there is no animator; onAttachedToWindow applies the duration
        // then.
        if (mAnimator != null) {
            mAnimator.setDuration(mLoadingBuilder.getDuration());
        }
        // A different builder may want a different wrap_content size, so a layout pass is
        // requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * 设置动画颜色
     */
    public void setColorFilter(int color) {
        mColor = color;
        if (mLoadingBuilder != null) {
            mLoadingBuilder.setColorFilter(color);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default is 48dp in pixels, for example 144 on a density-3 screen.
        int defaultSize = (int) (48 * getResources().getDisplayMetrics().density);
        int width = mLoadingBuilder != null && mLoadingBuilder.getDesiredWidth() > 0 ? mLoadingBuilder.getDesiredWidth() : defaultSize;
        int height = mLoadingBuilder != null && mLoadingBuilder.getDesiredHeight() > 0 ? mLoadingBuilder.getDesiredHeight() : defaultSize;
        // Padding is added to the content size. resolveSize then caps the result under an AT_MOST
        // spec or replaces it under an EXACTLY spec.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLoadingBuilder == null)
            return;
        // Translating lets builders draw in content coordinates starting at 0,0, and save/restore
        // keeps the translation from leaking into later drawing.
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        mLoadingBuilder.draw(canvas, mFraction, getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        canvas.restore();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(0f, 1f);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mFraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        if (mLoadingBuilder != null) {
            // Set on every attach so a builder chosen while the view was detached still gets its
            // own duration.
            mAnimator.setDuration(mLoadingBuilder.getDuration());
        }
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            // Cancelling stops the endless loop while the view is off screen; the next attach
            // starts it again from fraction 0.
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
