/*
 * Builds and shows an Android loading dialog, configured through chained setters for the animation
 * type, color, hint text and cancel behavior. The setters only store values; create() applies them
 * when it inflates the layout, so they must be called before show(). The Context is held weakly. A
 * static list records every dialog created by any instance, and cancel() and dismiss() close the
 * current dialog and then cancel every still-showing dialog in that shared list.
 */
package com.selnero.rxretrofit.netLoading;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.selnero.rxretrofit.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LoadingDialog {

    /**
     * Held weakly so the dialog helper does not keep an Activity reachable; once the reference is
     * collected, create() throws.
     */
    private final WeakReference<Context> mContext;

    private final int mThemeResId;
    private Loading_TYPE mLoadingBuilderType;
    private int mLoadingBuilderColor;
    //加载框
    private Dialog mLoadingDialog;
    /**
     * A value of -1 marks the size and color as unset. With no positive size the hint goes to the
     * LoadingTextView, and an unset color falls back to mLoadingBuilderColor.
     */
    private float mHintTextSize = -1f;
    private String mHintText;
    private int mHintTextColor = -1;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;
    /**
     * Shared by every LoadingDialog instance, so closing one instance also cancels showing dialogs
     * created by the others.
     */
    private static final List<Dialog> DIALOGS = new ArrayList<>();

    public LoadingDialog(@NonNull Context context, int themeResId) {
        mContext = new WeakReference<Context>(context);
        mThemeResId = themeResId;
        mHintText = context.getString(R.string.loading_text);
    }

    public LoadingDialog(@NonNull Context context) {
        this(context, R.style.net_dialog);
        mHintText = context.getString(R.string.loading_text);
    }

    /**
     * 设置加载动画
     */
    public LoadingDialog setLoadingBuilder(@NonNull Loading_TYPE loadingBuilder) {
        mLoadingBuilderType = loadingBuilder;
        return this;
    }

    /**
     * 设置加载动画颜色
     */
    public LoadingDialog setLoadingColor(int loadColor) {
        mLoadingBuilderColor = loadColor;
        return this;
    }

    /**
     * 设置加载动画文本
     */
    public LoadingDialog setHintText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mHintText = text;
        }
        return this;

    }

    /**
     * 设置加载动画文本大小
     */
    public LoadingDialog setHintTextSize(float textSize) {
        mHintTextSize = textSize;
        return this;
    }

    /**
     * 设置加载动画文本颜色
     */
    public LoadingDialog setHintTextColor(int textColor) {
        mHintTextColor = textColor;
        return this;
    }

    /**
     * 点击外部或者关闭键时，是否可以取消
     */
    public LoadingDialog setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    /**
     * 非关闭键外部点击时，是否可以取消
     */
    public LoadingDialog setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        return this;
    }

    /**
     * 生成dialog的view
     */
    @NonNull
    private View createContentView() {
        if (isContextNotExist()) {
            throw new RuntimeException("Context is null...");
        }

        return View.inflate(mContext.get(), R.layout.loading_dialog, null);
    }

    @SuppressLint("NewApi")
    public Dialog create() {
        if (isContextNotExist()) {
            throw new RuntimeException("Context is null...");
        }
        // Any earlier dialog from this instance is cancelled first, which also empties the shared
        // list before the new dialog is added.
        if (mLoadingDialog != null) {
            cancel();
        }
        if (mContext.get() == null) {
            return null;
        }
        // A finishing FragmentActivity yields null instead of a dialog, and show() checks for that
        // null.
        if (mContext.get() instanceof FragmentActivity && ((FragmentActivity) mContext.get()).isFinishing()) {
            return null;
        }
        mLoadingDialog = new Dialog(mContext.get(), mThemeResId);
        DIALOGS.add(mLoadingDialog);
        //生成dialog
        View contentView = createContentView();
        LoadingView loadingView = (LoadingView) contentView.findViewById(R.id.net_loading_view);
        LoadingTextView textView = (LoadingTextView) contentView.findViewById(R.id.net_text_view);
        TextView customTextView = (TextView) contentView.findViewById(R.id.net_custom_text_view);

        // A positive text size selects the plain TextView so the size can be applied; otherwise
        // the hint is drawn by the animated LoadingTextView, which takes a color filter instead.
        if (mHintTextSize > 0 && !TextUtils.isEmpty(mHintText)) {
            customTextView.setVisibility(View.VISIBLE);
            customTextView.setText(mHintText);
            customTextView.setTextSize(mHintTextSize);
            customTextView.setTextColor(mHintTextColor == -1 ? mLoadingBuilderColor : mHintTextColor);
        } else if (!TextUtils.isEmpty(mHintText)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(mHintText);
            textView.setColorFilter(mHintTextColor == -1 ? mLoadingBuilderColor : mHintTextColor);
        }

        loadingView.setLoadingBuilder(mLoadingBuilderType);
        loadingView.setColorFilter(mLoadingBuilderColor);

        mLoadingDialog.setContentView(contentView);
        mLoadingDialog.setCancelable(mCancelable);
        mLoadingDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        return mLoadingDialog;
    }

    public void show() {
        // A dialog that exists but is hidden is rebuilt through create(), which picks up any
        // changed settings; a dialog that is already showing is just shown again.
        if (mLoadingDialog == null || !mLoadingDialog.isShowing()) {
            Dialog dialog = create();
            if (dialog != null) {
                dialog.show();
            }
        } else {
            mLoadingDialog.show();
        }
    }

    public void cancel() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
        // The reference is cleared even when nothing was showing, so the next show() always
        // creates a new dialog.
        mLoadingDialog = null;
        clear();
    }

    private void clear() {
        for (Dialog dialog : DIALOGS) {
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
        }
        DIALOGS.clear();
    }

    public void dismiss() {
        // When nothing is showing, the shared list is still cleared so no dialog is retained.
        if (mLoadingDialog == null || !mLoadingDialog.isShowing()) {
            mLoadingDialog = null;
            clear();
            return;
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            // The current dialog is dismissed rather than cancelled, but the other dialogs in the
            // shared list are still cancelled by clear().
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
        clear();
    }

    private boolean isContextNotExist() {
        return mContext.get() == null;
    }

}
