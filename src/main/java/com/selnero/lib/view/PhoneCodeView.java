/*
 * Text button that counts down after start(). It disables itself, greys its text and posts a
 * runnable that rewrites the label once per second, and when the count reaches zero it re-enables
 * with the retry label. The runnable holds the view weakly and reschedules itself on the view's
 * own message queue.
 */
package com.selnero.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;

/**
 * 倒计时组件
 */
public class PhoneCodeView extends AppCompatTextView {
    private CountDownRunnable mRunnable;
    /**
     * Counted in milliseconds: 300000 first shows "300s", drops by 1000 each tick down to "1s",
     * and the next tick sees 0 and stops.
     */
    private int mTotalSecond = 300000;
    private int mCurrentSecond;
    private String initColor = "#00C800";
    private static final String changeColor = "#999999";
    private static final String startStr = "获取验证码";
    private static final String endStr = "重新获取";

    public PhoneCodeView(Context context) {
        super(context);
        init();
    }

    public PhoneCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mRunnable = new CountDownRunnable(this);
        setText(startStr);
        setTextColor(Color.parseColor(initColor));
        setGravity(Gravity.CENTER);
        setTextSize(12);
    }

    public void start() {
        // Cancels any pending tick, so restarting mid-count does not run two chains at once.
        removeCallbacks(mRunnable);
        setEnabled(false);
        mCurrentSecond = mTotalSecond;
        setTextColor(Color.parseColor(changeColor));
        post(mRunnable);
    }

    private void stop() {
        removeCallbacks(mRunnable);
        setEnabled(true);
        setText(endStr);
        setTextColor(Color.parseColor(initColor));
    }

    static class CountDownRunnable implements Runnable {
        private final WeakReference<PhoneCodeView> reference;

        CountDownRunnable(PhoneCodeView view) {
            reference = new WeakReference<>(view);
        }

        @Override
        public void run() {
            // If the view has already been collected, the chain ends without rescheduling.
            PhoneCodeView view = reference.get();
            if (view != null) {
                if (view.mCurrentSecond == 0) {
                    view.stop();
                } else {
                    view.setText(view.mCurrentSecond / 1000 + "s");
                    view.mCurrentSecond -= 1000;
                    view.postDelayed(view.mRunnable, 1000);
                }
            }
        }
    }
}
