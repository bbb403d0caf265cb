/*
 * Stand-in for StateButton (com.deadline.statebutton): the app uses it as a button base class
 * (ReboundStateButton), styled from layout XML, so it is a plain AppCompatButton.
 */
package com.deadline.statebutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
