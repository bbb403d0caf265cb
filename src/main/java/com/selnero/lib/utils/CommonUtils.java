/*
 * Detects repeated clicks by storing each click's timestamp in the view's tag under
 * R.id.double_click and comparing it with the next click.
 */
package com.selnero.lib.utils;

import android.view.View;

import com.selnero.lib.R;

public class CommonUtils {

    /**
     * 防双击时间间隔标记
     */
    private static final int MIN_CLICK_DELAY_TIME = 800;

    /**
     * 是否快速双击
     * 上次点击时间记录在Tag R.id.double_click中
     */
    public static boolean isFastDoubleClick(View view) {
        return isFastDoubleClick(view, MIN_CLICK_DELAY_TIME);
    }

    /**
     * 是否快速双击
     *
     * @param view            上次点击时间记录在Tag R.id.double_click中
     * @param minClickTimeGap 时间间隔
     */
    public static boolean isFastDoubleClick(View view, long minClickTimeGap) {
        Object object = view.getTag(R.id.double_click);
        long currentTimeMillis = System.currentTimeMillis();
        // With the 800 ms default, clicks at 1000 and 1700 are 700 apart, so the second returns
        // true. The first click finds no Long tag and returns false. The timestamp is updated even
        // on fast clicks, so steady taps every 500 ms all count as fast.
        boolean flag = object instanceof Long && ((currentTimeMillis - (long) object) <= minClickTimeGap);
        view.setTag(R.id.double_click, currentTimeMillis);
        return flag;
    }
}
