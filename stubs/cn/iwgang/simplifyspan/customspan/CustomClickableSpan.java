/*
 * Stand-in for SimplifySpan (cn.iwgang.simplifyspan): the span laid over a clickable text unit. It
 * keeps the unit's text colour, draws an underline when asked and reports taps to the listener.
 */
package cn.iwgang.simplifyspan.customspan;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;

public class CustomClickableSpan extends ClickableSpan {

    private final SpecialClickableUnit clickableUnit;
    private final Integer textColor;

    public CustomClickableSpan(SpecialClickableUnit clickableUnit, Integer textColor) {
        this.clickableUnit = clickableUnit;
        this.textColor = textColor;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (clickableUnit.getListener() != null) {
            clickableUnit.getListener().onClick(clickableUnit.getTextView(), this);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        if (textColor != null) {
            ds.setColor(textColor);
        }
        ds.setUnderlineText(clickableUnit.isShowUnderline());
    }
}
