/*
 * A RecyclerView that asks its parent not to intercept touch events from finger-down until up or
 * cancel, so the whole gesture stays with the list. It records the down position's Y. isIntercept
 * compares a current Y with that position and sets direction flags at the grid's top or bottom
 * edge.
 */
package com.brisario.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.socks.library.KLog;

public class MyRecyclerView extends RecyclerView {
    private float mLastY = 0f;
    private boolean isTopToBottom = false;
    private boolean isBottomToTop = false;
    private int firstVisibleItemPosition;
    private int lastVisibleItemPosition;

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // mLastY is set only here, so isIntercept measures movement from the down point,
                // not from the previous move.
                mLastY = ev.getY();
                // 按下时请求父 View 不要对自己拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            // 当手指松开或滑动取消时，将父 View 的拦截恢复为默认的拦截策略
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
              // Hands interception back to the parent, so later gestures follow the parent's
              // default again.
              getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void isIntercept(float currentY) {
        isTopToBottom = false;
        isBottomToTop = false;

        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        // Visible positions are refreshed only for GridLayoutManager. With any other manager they
        // keep their earlier values, starting at 0.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            lastVisibleItemPosition = manager.findLastVisibleItemPosition();
            firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        KLog.d("nestScrolling", "onScrollStateChanged");

        if (visibleItemCount > 0) {
            // The bottom case is checked first, so when both the first and last items are visible,
            // only this branch runs.
            if (lastVisibleItemPosition == (totalItemCount - 1)) {// 划到最后一个
                KLog.d("nestScrolling", "触底了");
                // 底部向上滑动（y变小）
                boolean b = canScrollVertically(-1);// 如果返回true表示可以向上滑动。否则不能。
                // This is set when the last item is visible, content exists above, and the finger
                // moved up. For example, mLastY 500 and currentY 450.
                if (b && currentY < mLastY) {
                    KLog.d("nestScrolling", "不能向上滑动");
                    isBottomToTop = true;
                } else {
                    KLog.d("nestScrolling", "向下滑动");
                }

            } else if (firstVisibleItemPosition == 0) {
                // 划到第一个
                KLog.d("nestScrolling", "触顶了");
                // 顶部向下滑动（y变大）
                boolean b = canScrollVertically(1);// 如果返回true表示可以向下滑动。否则不能。
                // This is set when the first item is visible, content exists below, and the finger
                // moved down, with currentY greater than mLastY.
                if (b && currentY > mLastY) {
                    KLog.d("nestScrolling", "不能向下滑动");
                    isTopToBottom = true;
                } else {
                    KLog.d("nestScrolling", "向上滑动");
                }
            }
        }

    }

}
