/*
 * Frame layout that shows or hides itself as a single expanded flag changes. Every state change
 * goes through setExpanded, which keeps the flag and the visibility in step.
 */
package com.selnero.lib.view.expandable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 可展开/收起的布局：收起时不显示（GONE），默认收起
 */
public class ExpandableLayout extends FrameLayout {
    private boolean expanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Constructors start collapsed, which hides the view until setExpanded(true) or toggle()
        // is called.
        setExpanded(false);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // GONE rather than INVISIBLE, so a collapsed layout takes up no space.
        setVisibility(expanded ? VISIBLE : GONE);
    }

    public void toggle() {
        setExpanded(!expanded);
    }
}
