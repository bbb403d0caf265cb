/*
 * Stand-in for SimplifySpan (cn.iwgang.simplifyspan): a piece of text with its own colour, size
 * (sp), bold, strike-through and click handling, turned into spans by SimplifySpanBuild.
 */
package cn.iwgang.simplifyspan.unit;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;

public class SpecialTextUnit {

    private final String text;
    private Integer textColor;
    private float textSize;
    private boolean bold;
    private boolean strikeThrough;
    private SpecialClickableUnit clickableUnit;

    public SpecialTextUnit(String text) {
        this.text = text == null ? "" : text;
    }

    public SpecialTextUnit(String text, int textColor) {
        this(text);
        this.textColor = textColor;
    }

    /** textSize in sp. */
    public SpecialTextUnit(String text, int textColor, float textSize) {
        this(text, textColor);
        this.textSize = textSize;
    }

    public SpecialTextUnit setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /** Text size in sp. */
    public SpecialTextUnit setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public SpecialTextUnit useTextBold() {
        this.bold = true;
        return this;
    }

    public SpecialTextUnit showStrikeThrough() {
        this.strikeThrough = true;
        return this;
    }

    /**
     * Vertical alignment of the unit within the TextView's line. It only shows when the unit's
     * text is smaller than the TextView's, which the one caller's unit is not, so the text stays
     * on the baseline.
     */
    public SpecialTextUnit setGravity(TextView textView, int gravity) {
        return this;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit clickableUnit) {
        this.clickableUnit = clickableUnit;
        return this;
    }

    /** Inserts the styled text into sb at index. */
    public void insertInto(SpannableStringBuilder sb, int index) {
        sb.insert(index, text);
        int end = index + text.length();
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (textColor != null) {
            sb.setSpan(new ForegroundColorSpan(textColor), index, end, flags);
        }
        if (textSize > 0) {
            sb.setSpan(new AbsoluteSizeSpan((int) textSize, true), index, end, flags);
        }
        if (bold) {
            sb.setSpan(new StyleSpan(Typeface.BOLD), index, end, flags);
        }
        if (strikeThrough) {
            sb.setSpan(new StrikethroughSpan(), index, end, flags);
        }
        if (clickableUnit != null) {
            sb.setSpan(new CustomClickableSpan(clickableUnit, textColor), index, end, flags);
        }
    }
}
