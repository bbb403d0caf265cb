/*
 * A TextView that lowers its font one pixel at a time until the text fits on one line of the
 * view's inner width. When the size reaches the minimum, it can cut the text down and end it with
 * "...". A refit runs on every text change and every size change. Measuring uses a separate Paint
 * copied from the view's paint, so trial sizes do not touch the paint used for drawing.
 */
package com.brisario.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.brisario.app.R;

/**
 * 带自动适应大小的TextView
 */
@Deprecated
public class AutoFitTextView extends AppCompatTextView {
    private static final String TAG = "AutoFitTextView";

    /**
     * 默认最小字体大小
     */
    private static final int DEAFULT_MIN_SIZE = 43;

    /**
     * 默认字体大小，也就是xml里设置的字体大小
     */
    private float mDefaultTextSize;

    /**
     * 最小字体大小
     */
    private int minTextSize;
    /**
     * 是否需要显示省略号……
     */
    private boolean mIsShowEllipsis;

    /**
     * 用于测量文本宽度的画笔
     */
    private Paint mTextPaint;

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoFitTextView);
        // The minimum is read in pixels, so the fallback of 43 is also pixels. The ellipsis is on
        // unless the attribute turns it off.
        minTextSize = a.getDimensionPixelSize(R.styleable.AutoFitTextView_minTextSize, DEAFULT_MIN_SIZE);
        mIsShowEllipsis = a.getBoolean(R.styleable.AutoFitTextView_showEllipsis, true);

        a.recycle();

        init();
    }

    private void init() {
        mTextPaint = new Paint();
        mTextPaint.set(getPaint());// 获取TextView当前画笔
        // Captured once, after the superclass has applied the XML size. Every refit restarts from
        // this value, so shorter text can grow back to full size.
        mDefaultTextSize = getTextSize();// 获取TextView当前字体大小
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);

        autoFitText(text.toString(), getWidth());
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        autoFitText(getText().toString(), getWidth());
    }

    /**
     * 自动适应TextView的宽度：通过调整字体大小，如果不能完全显示，则显示为省略号
     */
    public void autoFitText(String text, int textViewWidth) {
        // Width is 0 before layout. onTextChanged can also run while the superclass constructor
        // sets the initial text, before init has created mTextPaint, and this return keeps that
        // null paint unused.
        if (textViewWidth <= 0) {
            return;
        }

        int availableWidth = textViewWidth - getPaddingLeft()
                - getPaddingRight();// TextView里可用的宽度

        float tsTextSize = mDefaultTextSize;// 字号

        mTextPaint.setTextSize(tsTextSize);// 将字号设置到画笔中，然后获取改字号下文本的宽度
        float textWidth = mTextPaint.measureText(text);// 文本的宽度
        // With a default of 40 and a minimum of 20, sizes 39, 38 … 21 are measured. At 20 the loop
        // stops, and 20 is applied without being measured.
        while (textWidth > availableWidth) {// 如果超过一行，则字体变小存入画笔（从而实现缩小字体）重新获取文本宽度，如果此时还不满足小于一行，则继续缩小字号。
            tsTextSize--;
            if (tsTextSize > minTextSize) {
                mTextPaint.setTextSize(tsTextSize);
                textWidth = mTextPaint.measureText(text);
            } else if (mIsShowEllipsis) {
                // The paint still holds the last size measured in the loop, one pixel above the
                // size that will be applied.
                String ellipsisText = getAvailableEllipsisText(availableWidth);
                // setText re-enters this method through onTextChanged. Skipping it when the text
                // already equals the cut form limits that re-entry.
                if (!ellipsisText.equals(getText().toString())) {
                    setText(ellipsisText);
                }
                break;
            } else {
                break;
            }
        }

        // Applied as raw pixels, the same unit that getTextSize and the paint use.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, tsTextSize);
        invalidate();
        Log.d(TAG, "refit:" + text + "width:" + textViewWidth + "\ttsTextSize:" + tsTextSize);
    }

    /**
     * 获取可用的省略号文本——在给定的宽度内尽可能多显示文字并且加上省略号<br>
     * 如果TextView的gravity属性居中，则这种实现不好。<br>
     * 例如，10个字符本显示7.xx个字时，那么前7个和最后的省略号都显示在
     * 居于中心位置，虽然并没有背离居中关系，但是这样效果可能不好看。
     */
    private String getAvailableEllipsisText(int availableWidth) {
        // Tries prefixes from longest to shortest, each with "..." added. For "abcdef" it tries
        // "abcdef...", then "abcde...", and so on, returning the first whose width is strictly
        // less than the available width.
        for (int i = getText().length(); i > 0; i--) {
            String temp = getText().subSequence(0, i) + "...";

            float w = mTextPaint.measureText(temp);
            if (w < availableWidth) {
                return temp;
            }
        }

        // If even a one-character prefix with "..." is too wide, the full text comes back
        // unchanged.
        return getText().toString();
    }

}
