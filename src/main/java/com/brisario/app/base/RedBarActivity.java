/*
 * Activity base that hides the status bar and gives the title bar a red gradient with a white back
 * arrow and white title text.
 */
package com.brisario.app.base;

import com.blankj.utilcode.util.BarUtils;
import com.brisario.app.R;

public abstract class RedBarActivity extends BaseActivity {
    @Override
    protected void initView() {
        hideStatusBar();
        setBarColorBackground(R.drawable.shape_gradient_red);
        setImgLeft(R.drawable.arrow_left_white);
        initTitleColor(R.color.white);
        int height = BarUtils.getStatusBarHeight();
        tvActivityBaseTitle.setPadding(0, height, 0, 0);
        layActivityBaseTitle.setPadding(0, height, 0, 0);
        // The status-bar height is added as top padding and also to the bar's height, so the bar
        // keeps its original content area below the status bar.
        layActivityBaseTitle.getLayoutParams().height += height;
    }
}
