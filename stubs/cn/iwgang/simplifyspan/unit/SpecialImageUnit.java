/*
 * Stand-in for SimplifySpan (cn.iwgang.simplifyspan): an inline bitmap drawn at width x height;
 * Gravity.BOTTOM aligns it with the bottom of the line, anything else with the baseline.
 */
package cn.iwgang.simplifyspan.unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;

public class SpecialImageUnit {

    private final Context context;
    private final Bitmap bitmap;
    private final int width;
    private final int height;
    private final int gravity;

    public SpecialImageUnit(Context context, Bitmap bitmap, int width, int height, int gravity) {
        this.context = context;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.gravity = gravity;
    }

    /** Inserts a one-character placeholder carrying the image into sb at index. */
    public void insertInto(SpannableStringBuilder sb, int index) {
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, width, height);
        int align = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                ? DynamicDrawableSpan.ALIGN_BOTTOM : DynamicDrawableSpan.ALIGN_BASELINE;
        sb.insert(index, "\uFFFC");
        sb.setSpan(new ImageSpan(drawable, align), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
