/*
 * Builds android.app.Dialog windows from layout resources, using a default style whenever none is
 * given. createDialogById sizes the window to a fraction of the screen width. show2btn builds on
 * it: it fills a two-button tips layout and reports the pressed button through OnResultListener.
 * The two slide-in helpers anchor a full-width window, as tall as its content, to the top or
 * bottom edge, set the matching window animation and show it at once, while the create methods
 * leave showing to the caller.
 */
package com.selnero.lib.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.selnero.lib.R;

public class DialogManager
{
    /**
     * Used when a caller passes no style or passes 0.
     */
    private static final int STYLE_DEFAULT = R.style.dialog_manager_def_dialog;

    /**
     * 只有布局
     */
    public static Dialog createDialogById(Context context, @LayoutRes int layoutId)
    {
        // Passing 0 for both style and ratio selects the default style and the 0.8 width fallback
        // below.
        return createDialogById(context, layoutId, 0, 0f);
    }

    /**
     * 只有布局
     */
    public static Dialog createDialogById(Context context, @LayoutRes int layoutId, int dialogStyle, float widthRatio)
    {
        // A null context yields null instead of a Dialog, so callers of this overload must check
        // the result.
        if (context == null)
        {
            return null;
        }
        Dialog dialog = new Dialog(context, dialogStyle == 0 ? STYLE_DEFAULT : dialogStyle);
        dialog.setContentView(layoutId);

        // Width comes from the screen width: on a 1080 px screen a ratio of 0 gives (int)(1080 *
        // 0.8) = 864 px and 0.9 gives 972 px, the cast dropping any fraction.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        if (widthRatio == 0)
        {
            lp.width = (int)(ScreenUtils.getScreenWidth() * 0.8);
        } else
        {
            lp.width = (int)(ScreenUtils.getScreenWidth() * widthRatio);
        }
        dialog.getWindow().setAttributes(lp);
        // Touches outside the window leave it open, so dismissal is left to the content or the
        // back key.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 有系统背景(阴影，外边距)的样式
     */
    public static Dialog createDialog(@NonNull Context context, @LayoutRes int layoutId)
    {
        // Unlike createDialogById, the window size is left to the style and layout, and the dialog
        // is returned unshown.
        Dialog dialog = new Dialog(context, STYLE_DEFAULT);
        dialog.setContentView(layoutId);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 从上到下弹出dialog
     */
    @SuppressLint("NewApi")
    public static Dialog showTopToBottomDialog(Context context, @LayoutRes int contentViewId)
    {
        Dialog dialog = new Dialog(context, STYLE_DEFAULT);
        dialog.setContentView(contentViewId);
        Window window = dialog.getWindow();
        window.getDecorView().measure(0, 0);
        // Top gravity with full screen width and wrap-content height makes the window a strip
        // along the top edge.
        window.setGravity(Gravity.TOP);
        //设置显示动画
        window.setWindowAnimations(R.style.dialog_top_to_bottom_style);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing())
        {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 底部向上弹
     */
    public static Dialog showBottomToTopDialog(Context context, @LayoutRes int contentViewId)
    {
        Dialog dialog = new Dialog(context, STYLE_DEFAULT);
        dialog.setContentView(contentViewId);
        Window window = dialog.getWindow();
        window.getDecorView().measure(0, 0);
        window.setGravity(Gravity.BOTTOM);
        //设置显示动画
        window.setWindowAnimations(R.style.dialog_bottom_to_top_style);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        // With bottom gravity, y is an offset from the bottom edge, so -10 moves the window 10 px
        // further down.
        params.y = -10;
        params.width = ScreenUtils.getScreenWidth();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing())
        {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog show2btn(Context context, CharSequence content, OnResultListener onResultListener)
    {
        // An empty title leaves the title view untouched, and both buttons are shown.
        return DialogManager.show2btn(context, "", content, true, true, onResultListener);
    }

    public static Dialog show2btn(Context context, CharSequence content, boolean leftVisible, boolean rightVisible)
    {
        // No listener here, so either button only dismisses the dialog.
        return DialogManager.show2btn(context, "", content, leftVisible, rightVisible, null);
    }

    public static Dialog show2btn(Context context, CharSequence content, boolean leftVisible,
                                  boolean rightVisible, OnResultListener onResultListener)
    {
        return DialogManager.show2btn(context, "", content, leftVisible, rightVisible, onResultListener);
    }

    public static Dialog show2btn(Context context, String title, CharSequence content, boolean leftVisible,
                                  boolean rightVisible, final OnResultListener onResultListener)
    {
        final Dialog dialog = DialogManager.createDialogById(context, R.layout.dialog_tips_two);
        // Title and content views change only when the text is non-empty; otherwise they keep what
        // the layout defines.
        if (!TextUtils.isEmpty(title))
        {
            TextView tvTitle = dialog.findViewById(R.id.tv_dialog_tips_two_title);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content))
        {
            TextView tvContent = dialog.findViewById(R.id.tv_dialog_tips_two_content);
            tvContent.setText(content);
        }
        // One listener serves both buttons and tells them apart by view id: left reports false and
        // right reports true. The dialog is dismissed after the callback even when no listener was
        // given.
        View.OnClickListener clickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (onResultListener != null)
                {
                    int id = v.getId();
                    if (id == R.id.tv_dialog_tips_two_left)
                    {
                        onResultListener.onResult(false);
                    } else if (id == R.id.tv_dialog_tips_two_right)
                    {
                        onResultListener.onResult(true);
                    }
                }
                dialog.dismiss();
            }
        };
        // A button flagged off gets neither the listener nor a visibility change, so it stays as
        // the layout defines it.
        if (leftVisible)
        {
            View viewLeft = dialog.findViewById(R.id.tv_dialog_tips_two_left);
            viewLeft.setOnClickListener(clickListener);
            viewLeft.setVisibility(View.VISIBLE);
        }
        if (rightVisible)
        {
            View viewRight = dialog.findViewById(R.id.tv_dialog_tips_two_right);
            viewRight.setOnClickListener(clickListener);
            viewRight.setVisibility(View.VISIBLE);
        }
        // The divider between the buttons appears only when both are shown.
        if (leftVisible && rightVisible)
        {
            View divide = dialog.findViewById(R.id.v_dialog_tips_two);
            divide.setVisibility(View.VISIBLE);
        }
        dialog.show();
        return dialog;
    }

    public interface OnResultListener
    {
        /**
         * isConfirm is true for the right button and false for the left.
         */
        void onResult(boolean isConfirm);
    }

}
