/*
 * Stand-in for BadgeView (q.rorbin.badgeview): draws a red number bubble in a corner of the
 * target view (chosen by the badge gravity), as a drawable in the target's overlay, so the target
 * keeps its place in its layout.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Unlike the library's QBadgeView, which is itself a View placed into the layout in the target's
 * stead, this class is not a View; it offers only gravity, target and number, with no colour, text
 * size or drag settings.
 */
public class QBadgeView implements Badge {

    private final float density;
    private final BadgeDrawable drawable = new BadgeDrawable();
    private View target;
    private int gravity = Gravity.END | Gravity.TOP;
    private int badgeNumber;

    public QBadgeView(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        drawable.invalidateSelf();
        return this;
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (target != null) {
            target.getOverlay().remove(drawable);
        }
        target = targetView;
        if (target != null) {
            drawable.setBounds(0, 0, target.getWidth(), target.getHeight());
            target.getOverlay().add(drawable);
            target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) ->
                    drawable.setBounds(0, 0, r - l, b - t));
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        this.badgeNumber = badgeNum;
        drawable.invalidateSelf();
        if (target != null) {
            target.invalidate();
        }
        return this;
    }

    private class BadgeDrawable extends Drawable {

        private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BadgeDrawable() {
            bgPaint.setColor(0xFFE84E40);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (badgeNumber == 0 || target == null) {
                return;
            }
            String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
            textPaint.setTextSize(11 * density);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            float height = textHeight + 2 * density;
            float width = Math.max(height, textPaint.measureText(text) + 8 * density);
            Rect b = getBounds();
            int absolute = Gravity.getAbsoluteGravity(gravity, target.getLayoutDirection());
            float margin = 1 * density;
            float left;
            if ((absolute & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                left = b.left + margin;
            } else if ((absolute & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
                left = b.centerX() - width / 2;
            } else {
                left = b.right - width - margin;
            }
            float top;
            if ((absolute & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                top = b.bottom - height - margin;
            } else if ((absolute & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
                top = b.centerY() - height / 2;
            } else {
                top = b.top + margin;
            }
            canvas.drawRoundRect(new RectF(left, top, left + width, top + height), height / 2, height / 2, bgPaint);
            canvas.drawText(text, left + width / 2, top + height / 2 - (fm.ascent + fm.descent) / 2, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            bgPaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            bgPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
