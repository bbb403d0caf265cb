/*
 * Smooth scroller that, on both axes, snaps the target view to the start edge, so a scrolled-to
 * item ends aligned with the top or left.
 */
package com.selnero.lib.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * RecyclerView置顶方式
 */

public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
