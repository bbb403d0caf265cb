/*
 * Image view that clips its drawing to a rounded rectangle covering the whole view. The clip path
 * is rebuilt on each size change and applied around the normal image drawing.
 */
package com.brisario.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片 (商品缩略图), 四角按固定半径裁剪
 */
public class MyRoundImageView extends AppCompatImageView {

    /**
     * 圆角半径 (dp)
     */
    private static final float RADIUS_DP = 5;

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public MyRoundImageView(Context context) {
        this(context, null);
    }

    public MyRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts the 5 dp radius to pixels once per view; at density 3 that gives 15 px.
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS_DP,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path depends on the view size, so it is reset and rebuilt here rather than in
        // onDraw, avoiding an allocation on every frame.
        mRect.set(0, 0, w, h);
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring the canvas keeps the clip from affecting anything drawn after the
        // image.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
