/*
 * List-activity base with the same red gradient title bar, white arrow and title, and status-bar
 * offset as RedBarActivity.
 */
package com.brisario.app.base;

import com.blankj.utilcode.util.BarUtils;
import com.brisario.app.R;

public abstract class RedBarBaseListActivity extends BaseListActivity {
    @Override
    protected void initView() {
        // The list setup runs first, so the adapter and RecyclerView are ready before the bar is
        // restyled.
        super.initView();
        hideStatusBar();
        setBarColorBackground(R.drawable.shape_gradient_red);
        setImgLeft(R.drawable.arrow_left_white);
        initTitleColor(R.color.white);
        int height = BarUtils.getStatusBarHeight();
        tvActivityBaseTitle.setPadding(0, height, 0, 0);
        layActivityBaseTitle.setPadding(0, height, 0, 0);
        // The height grows by the same amount as the padding, so the title keeps its full space.
        layActivityBaseTitle.getLayoutParams().height += height;
    }
}
