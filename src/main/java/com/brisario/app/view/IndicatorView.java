/*
 * Draws a horizontal scroll indicator for a RecyclerView: a track one eighth of the view's width,
 * centred near the bottom, and a thumb whose length is one page of items as a share of all items.
 * setRecyclerView works out the page size and hides the view when every item fits in one page.
 * Otherwise it stores the list and registers a scroll listener, which turns the list's horizontal
 * scroll position into a thumb offset and redraws. onSizeChanged recomputes the track and thumb
 * widths, because defaultWidth is 0 until the view has a size.
 */
package com.brisario.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.selnero.lib.utils.DensityUtil;

public class IndicatorView extends View {
    private static final String TAG = "IndicatorView";

    /**
     * Static, so every instance shares the value written by the most recent init.
     */
    private static float defaultMarginBottom;

    private int mItemSize;
    private Paint mBaseLinePaint;
    private Paint mIndicatorPaint;
    private RecyclerView mRecyclerView;

    private float indicatorWith;
    private float defaultWidth; //width of the indicator track
    private static boolean DEBUG = false;
    private float offset; //offset when scrolling
    private int onePageSize; //One page load how many items

    public int getOnePageSize() {
        return onePageSize;
    }

    public void setOnePageSize(int onePageSize) {
        this.onePageSize = onePageSize;
    }

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This is integer division before widening to float: a width of 300 gives a track of 37,
        // not 37.5.
        defaultWidth = this.getWidth() / 8;

        if (onePageSize != 0) {
            // The thumb is onePageSize/mItemSize of the track. For example, 4 of 10 items on a
            // 40-pixel track gives a thumb of 16.
            indicatorWith = ((float) onePageSize) / mItemSize * defaultWidth;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setRecyclerView has attached a list with more items than one
        // page.
        if (mRecyclerView == null){
            return;
        }

        // The baseline sits 5dp above the view's bottom edge.
        float y = getHeight() - defaultMarginBottom;
        float x = getWidth() / 2;
        float half = defaultWidth / 2;

        //draw base line
        canvas.save();
        canvas.translate(x, y);
        canvas.drawLine(-half, 0, half, 0, mBaseLinePaint);
        canvas.restore();

        //draw Indicator
        canvas.save();
        // The origin moves to the left end of the track, so offset counts from the track's start.
        canvas.translate(x - half, y);
        canvas.drawLine(offset, 0, offset + indicatorWith, 0, mIndicatorPaint);
        canvas.restore();
    }

    private void init(AttributeSet attrs) {
        // In edit mode the paints stay null. onDraw still returns early because mRecyclerView is
        // also null.
        if (isInEditMode()) {
            return;
        }

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IndicatorView);

        int baseColor = typedArray.getColor(R.styleable.IndicatorView_baseColor, Color.GRAY);
        int progressColor = typedArray.getColor(R.styleable.IndicatorView_progressColor, Color.RED);
        float indicatorHeight = typedArray.getDimension(R.styleable.IndicatorView_indicatorHeight,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm));
        typedArray.recycle();

        defaultMarginBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);

        //base line
        mBaseLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mBaseLinePaint.setStrokeWidth(indicatorHeight);
        mBaseLinePaint.setColor(baseColor);
        mBaseLinePaint.setStrokeCap(Paint.Cap.ROUND);

        //Indicator
        mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mIndicatorPaint.setStrokeWidth(indicatorHeight);
        mIndicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        mIndicatorPaint.setColor(progressColor);
    }

    public void setRecyclerView(RecyclerView recyclerView, int itemWidth) {

        // Screen width divided by DensityUtil.dip2px's result for itemWidth, times 2, truncated. A
        // 1080-pixel screen and a result of 360 give 3 × 2 = 6.
        onePageSize = (int) ((float) ScreenUtils.getScreenWidth() / DensityUtil.dip2px(App.getContext(), itemWidth) * 2);
        // Without a layout manager, this call changes neither visibility nor state.
        if (recyclerView.getLayoutManager() != null){
            // The item count is read once here. When the list is short, mRecyclerView is not
            // stored, so onDraw draws nothing.
            if (recyclerView.getLayoutManager().getItemCount()<= onePageSize){
                this.setVisibility(GONE);
            }else {
                this.setVisibility(VISIBLE);
                this.mRecyclerView = recyclerView;
                this.mItemSize = recyclerView.getLayoutManager().getItemCount();
                recyclerView.addOnScrollListener(onScrollListener);
                // Called before layout, defaultWidth is still 0, so the thumb stays 0 until
                // onSizeChanged recomputes it.
                indicatorWith = ((float) onePageSize) / mItemSize * defaultWidth;
            }
        }

    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // View's check treats direction 0 as rightward, so this holds only when scrolling has
            // stopped at the right end. If the proportional offset left a gap, the thumb snaps
            // flush with the track's end.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && !recyclerView.canScrollHorizontally(0)
                    && offset > 0 && offset + indicatorWith < defaultWidth) {
                offset = defaultWidth - indicatorWith;
                invalidate();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            //slide range
            int range = recyclerView.computeHorizontalScrollRange() + recyclerView.getPaddingRight() + recyclerView.getPaddingLeft();
            //Current slide location
            int scrollOffset = recyclerView.computeHorizontalScrollOffset();
            //offset distance index:
            //percent determines where offset starts, offset end point location is different according to indicatorWidth
            float percent = ((float) scrollOffset) / range;
            // A scrollOffset of 300 over a range of 1000 on a 40-pixel track puts the thumb start
            // at 12.
            offset = defaultWidth * percent;

            invalidate();

            if (DEBUG) {
                Log.e(TAG, "dx: " + dx + " dy: " + dy);
                Log.e(TAG, "{" +
                        "\t\nscrollRange: " + range +
                        ",\t\nscrollOffset: " + scrollOffset +
                        ",\t\npercent: " + percent +
                        ",\t\nindicatorWidth: " + defaultWidth +
                        ",\t\noffset: " + offset +
                        ",\t\nindicatorWith: " + indicatorWith +
                        ",\t\ntotal: " + (indicatorWith + offset) + "\n}");
            }
        }
    };
}
