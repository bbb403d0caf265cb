/*
 * Draws thin separators between RecyclerView rows. getItemOffsets opens a gap of mLineHeight
 * pixels above every item except adapter position 0. onDraw then fills that gap with the paint
 * colour across the parent's padded width.
 */
package com.selnero.lib.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView装饰
 */

public class RvDecoration extends RecyclerView.ItemDecoration {

    private float mLineHeight = 2;//分割线高度

    private String colorStr = "#eeeeee";
    private Paint mPaint;

    public RvDecoration() {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor(colorStr));
        mPaint.setAntiAlias(true);
    }

    public RvDecoration(int color) {
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float mLineHeight) {
        this.mLineHeight = mLineHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        Rect mBounds = new Rect();
        mBounds.left = parent.getPaddingLeft();
        mBounds.right = parent.getWidth() - parent.getPaddingRight();
        // Starts at child index 1, so no line is drawn above the first attached child; each rect
        // rises from the child's top by mLineHeight, e.g. top 120 with height 2 fills 118 to 120.
        for (int i = 1; i < childCount; i++) {
            mBounds.bottom = parent.getChildAt(i).getTop();
            mBounds.top = (int) (mBounds.bottom - mLineHeight);
            c.drawRect(mBounds, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos != 0) {
            // The float height is truncated, so 2.7 leaves a 2 px gap.
            outRect.top = (int) mLineHeight;
        }
    }
}
