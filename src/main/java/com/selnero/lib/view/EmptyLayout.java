/*
 * Overlays a placeholder on whatever this layout holds. The placeholder is inflated once and kept
 * GONE, then raised above its siblings by show() or showNetErr(). setContent swaps its image and
 * text for an Empty value, and for EMPTY_NET_ERR alone it also wires the button's listener.
 * showNetErr then reveals that button, while show and hide leave the button's visibility as it is.
 * While the placeholder is up it takes all taps, so views beneath it don't react.
 */
package com.selnero.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.selnero.lib.R;
import com.selnero.lib.enums.Empty;

/**
 * 空页面自定义View
 */
public class EmptyLayout extends RelativeLayout {
    private RelativeLayout layEmpty;
    private ImageView iv;
    private TextView tv, btn;
    private Context mContext;

    public EmptyLayout(Context context) {
        super(context);
        init();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.WHITE);
        mContext = getContext();
        // Inflated with attachToRoot false so that addView below does the insertion; its size is
        // then forced to MATCH_PARENT so the placeholder covers the whole layout.
        layEmpty = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.empty_base, this, false);
        layEmpty.setVisibility(GONE);
        addView(layEmpty);
        ViewGroup.LayoutParams params = layEmpty.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layEmpty.setLayoutParams(params);

        //防止穿透
        layEmpty.setOnClickListener(new OnClickListener() {
            // Even an empty handler makes the placeholder clickable, so it consumes taps instead
            // of passing them to siblings underneath.
            @Override
            public void onClick(View v) {
            }
        });

        iv = layEmpty.findViewById(R.id.iv_empty_base);
        tv = layEmpty.findViewById(R.id.tv_empty_base);
        iv.setImageResource(Empty.EMPTY_DEFAULT.getEmpty_img());
        tv.setText(Empty.EMPTY_DEFAULT.getEmpty_str());
        btn = layEmpty.findViewById(R.id.btn_empty_base);
    }

    public void setContent(Empty em) {
        setContent(em, null);
    }

    public void setContent(Empty em, OnClickListener listener) {
        iv.setImageResource(em.getEmpty_img());
        tv.setText(em.getEmpty_str());
        // Other Empty values leave the button's earlier listener in place, while setContent(em)
        // with EMPTY_NET_ERR passes null and clears it.
        if (em == Empty.EMPTY_NET_ERR) {
            btn.setOnClickListener(listener);
        }
        invalidate();
    }

    public void showNetErr() {
        layEmpty.setVisibility(VISIBLE);
        layEmpty.bringToFront();
        // Bottom padding equal to the navigation bar height keeps the content clear of that bar;
        // show() does not reset this padding.
        layEmpty.setPadding(0, 0, 0, BarUtils.getNavBarHeight());
        btn.setVisibility(VISIBLE);
    }

    public void hideNetErr() {
        layEmpty.setVisibility(GONE);
        btn.setVisibility(GONE);
    }

    public void show() {
        show(true);
    }

    /**
     * bringToFront runs even when b is false, in which case it only reorders a hidden child.
     */
    public void show(boolean b) {
        layEmpty.setVisibility(b ? VISIBLE : GONE);
        layEmpty.bringToFront();
    }

    public void hide() {
        layEmpty.setVisibility(GONE);
    }

    public void setTheBackgroundColor(int co) {
        setBackgroundColor(co);
    }
}
