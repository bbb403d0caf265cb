/*
 * Stand-in for SimplifySpan (cn.iwgang.simplifyspan): makes a text unit clickable. The TextView
 * is given LinkMovementMethod so taps on the span reach the listener.
 */
package cn.iwgang.simplifyspan.unit;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

public class SpecialClickableUnit {

    private final TextView textView;
    private final OnClickableSpanListener listener;
    private boolean showUnderline;

    public SpecialClickableUnit(TextView tv, OnClickableSpanListener listener) {
        this.textView = tv;
        this.listener = listener;
        if (tv != null) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setHighlightColor(Color.TRANSPARENT);
        }
    }

    public SpecialClickableUnit showUnderline() {
        this.showUnderline = true;
        return this;
    }

    public TextView getTextView() {
        return textView;
    }

    public OnClickableSpanListener getListener() {
        return listener;
    }

    public boolean isShowUnderline() {
        return showUnderline;
    }
}
