/*
 * A white RelativeLayout that inflates an empty-state panel (image, text, button) from empty_base
 * as a full-size child, hidden at first. setContent swaps the image and text from an Empty value.
 * show and showNetErr make the panel visible and bring it in front of sibling children, and
 * showNetErr also reveals the button. The button's listener is attached only for EMPTY_NET_ERR.
 */
package com.brisario.app.view;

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
import com.brisario.app.R;
import com.brisario.app.enums.Empty;

public class EmptyLayout extends RelativeLayout{
    private RelativeLayout layEmpty;
    private TextView btn;
    private ImageView iv;
    private TextView tv;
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
        // Inflating with this as root but not attached gives the panel layout params generated for
        // this layout. It is then added explicitly, and its size is forced to match the parent.
        layEmpty = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.empty_base, this, false);
        layEmpty.setVisibility(View.GONE);
        addView(layEmpty);
        ViewGroup.LayoutParams layoutParams = this.layEmpty.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The empty click listener that follows makes the panel consume taps, so they do not reach
        // views behind it.
        layEmpty.setLayoutParams(layoutParams);

        // 拦截点击，避免穿透到下层视图
        layEmpty.setOnClickListener((view) -> {

        });

        iv = layEmpty.findViewById(R.id.iv_empty_base);
        tv = layEmpty.findViewById(R.id.tv_empty_base);
        iv.setImageResource(Empty.EMPTY_DEFAULT.getEmpty_img());
        tv.setText(Empty.EMPTY_DEFAULT.getEmpty_str());

        btn = layEmpty.findViewById(R.id.btn_empty_base);
    }

    public void setContent(Empty empty) {
        setContent(empty, null);
    }

    public void setContent(Empty empty, OnClickListener listener) {
        iv.setImageResource(empty.getEmpty_img());
        tv.setText(empty.getEmpty_str());

        // For other Empty values, any listener set earlier stays on the button. Button visibility
        // is only changed by showNetErr and hideNetErr.
        if (empty == Empty.EMPTY_NET_ERR) {
            btn.setOnClickListener(listener);
        }
        invalidate();
    }

    public void showNetErr() {
        this.layEmpty.setVisibility(View.VISIBLE);
        this.layEmpty.bringToFront();
        // This bottom padding stays after hideNetErr or a later show, because nothing here resets
        // it.
        this.layEmpty.setPadding(0, 0, 0, BarUtils.getNavBarHeight());

        this.btn.setVisibility(View.VISIBLE);
    }

    public void hideNetErr() {
        this.layEmpty.setVisibility(View.GONE);
        this.btn.setVisibility(View.GONE);
    }

    public void show() {
        show(true);
    }

    public void show(boolean isShowEmpty) {
        this.layEmpty.setVisibility(isShowEmpty ? View.VISIBLE : View.GONE);
        // bringToFront runs even when hiding, so it still moves the panel to the top of the child
        // order.
        this.layEmpty.bringToFront();
    }

    public void hide() {
        this.layEmpty.setVisibility(View.GONE);
    }

    public void setTheBackgroundColor(int color) {
        setBackgroundColor(color);
    }

}
