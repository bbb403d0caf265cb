/*
 * A StateButton that scales itself to 1.1 when pressed and back to 1.0 on release or cancel.
 * isClickDown tracks the press so each change happens once per gesture. A spring listener maps
 * spring values to scale when it is registered with a Spring.
 */
package com.brisario.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.deadline.statebutton.StateButton;
import com.brisario.app.R;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

/**
 * 具有弹动效果的StateButton
 */
public class ReboundStateButton extends StateButton {
    private boolean isClickDown; // 是否被按下过

    public ReboundStateButton(Context context) {
        this(context, null);
    }

    public ReboundStateButton(Context context, AttributeSet attrs) {
        // Passes buttonBarStyle as the default style attribute to the three-argument constructor.
        this(context, attrs, R.attr.buttonBarStyle);
    }

    public ReboundStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.isClickDown = false;
    }

    private void setScale(float currentValue) {
        setScaleX(currentValue);
        setScaleY(currentValue);
    }

    private SimpleSpringListener springListener = new SimpleSpringListener() {
        @Override
        public void onSpringUpdate(Spring spring) {
            super.onSpringUpdate(spring);
            float currentValue = (float) spring.getCurrentValue();
            // A spring value v becomes a scale of 1 − 0.5v: 0 gives 1.0, and 0.2 gives 0.9.
            currentValue = 1 - currentValue * 0.5f;
            setScale(currentValue);
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The flag keeps a repeated DOWN from scaling again before an UP or CANCEL
                // arrives.
                if (!isClickDown) {
                    isClickDown = true;
                    setScale(1.1f);
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isClickDown) {
                    setScale(1.0f);
                    isClickDown = false;
                }
                // Every branch still calls super, so click handling and the state visuals keep
                // working.
                return super.onTouchEvent(event);
            default:
                break;
        }
        return super.onTouchEvent(event);
    }


}
