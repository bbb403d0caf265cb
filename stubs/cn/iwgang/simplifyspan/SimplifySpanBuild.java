/*
 * Stand-in for SimplifySpan (cn.iwgang.simplifyspan): collects plain strings, styled text units
 * and image units in order and build() turns them into one SpannableStringBuilder.
 */
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;

import cn.iwgang.simplifyspan.unit.SpecialImageUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

public class SimplifySpanBuild {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimplifySpanBuild() {
    }

    public SimplifySpanBuild(String text) {
        append(text);
    }

    public SimplifySpanBuild append(String text) {
        if (text != null) {
            builder.append(text);
        }
        return this;
    }

    public SimplifySpanBuild append(SpecialTextUnit unit) {
        unit.insertInto(builder, builder.length());
        return this;
    }

    public SimplifySpanBuild append(SpecialImageUnit unit) {
        unit.insertInto(builder, builder.length());
        return this;
    }

    public SimplifySpanBuild appendToFirst(SpecialTextUnit unit) {
        unit.insertInto(builder, 0);
        return this;
    }

    public SpannableStringBuilder build() {
        return new SpannableStringBuilder(builder);
    }
}
