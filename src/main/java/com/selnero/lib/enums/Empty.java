/*
 * Pairs a drawable resource id with a string resource id for each empty-screen state, and callers
 * read them through the two getters.
 */
package com.selnero.lib.enums;

import com.selnero.lib.R;

/**
 * 作用：设置空界面内容枚举
 */

public enum  Empty {

    EMPTY_DEFAULT(R.drawable.empty_default,R.string.empty_default),

    /**
     * This state shares its image with EMPTY_DEFAULT and differs only in its text.
     */
    EMPTY_DEFAULT_NULL(R.drawable.empty_default,R.string.emtpy_no_data),

    EMPTY_NET_ERR(R.drawable.empty_net_err,R.string.empty_net_err);

    private final int empty_img;

    private final int empty_str;

    Empty(int empty_img, int empty_str) {
        this.empty_img = empty_img;
        this.empty_str = empty_str;
    }

    public int getEmpty_img() {
        return empty_img;
    }

    public int getEmpty_str() {
        return empty_str;
    }
}
