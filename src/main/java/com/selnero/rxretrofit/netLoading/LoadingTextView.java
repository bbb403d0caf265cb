/*
 * A LoadingView locked to the TEXT loading animation. Its string comes from the loading_text
 * resource, from a net_text XML attribute, or from setText(). The string is kept in mText and
 * pushed into the text builder by setText and again when the view is attached to a window.
 */
package com.selnero.rxretrofit.netLoading;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.selnero.rxretrofit.R;
import com.selnero.rxretrofit.netLoading.text.TextBuilder;

public class LoadingTextView extends LoadingView {

    private String mText;

    public LoadingTextView(Context context) {
        this(context, null);
    }

    public LoadingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // default text first, so a net_text attribute read in init() can override it
        mText = context.getString(R.string.loading_text);
        init(context, attrs);
    }

    @Override
    @Deprecated
    public void setLoadingBuilder(@NonNull Loading_TYPE loadingBuilder) {
        // The requested type is ignored, so this view always uses the TEXT builder.
        super.setLoadingBuilder(Loading_TYPE.TEXT);
    }

    /**
     * 修改加载文字
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void setText(String text) {
        mText = text;
        // When the current builder is not a TextBuilder, the text is only stored in mText.
        if (mLoadingBuilder instanceof TextBuilder) {
            ((TextBuilder) mLoadingBuilder).setText(mText);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        super.setLoadingBuilder(Loading_TYPE.TEXT);
        try {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingTextView);
            String text = a.getString(R.styleable.LoadingTextView_net_text);
            // The TypedArray is recycled right after reading, and an empty attribute keeps the
            // default string.
            a.recycle();
            if (!TextUtils.isEmpty(text)) {
                mText = text;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onAttachedToWindow() {
        // Pushes the stored text before the parent's attach logic runs.
        setText(mText);
        super.onAttachedToWindow();
    }

}
