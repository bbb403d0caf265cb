/*
 * Pairs each empty-state case with an image resource id and a text resource id. Both ids are fixed
 * at construction and read back through the two getters, so a view can show matching art and
 * message for one case.
 */
package com.brisario.app.enums;

import com.brisario.app.R;

public enum Empty {

    EMPTY_DEFAULT(R.drawable.empty_default, R.string.empty_default),
    //    没有数据
    EMPTY_DEFAULT_NULL(R.drawable.empty_default, R.string.emtpy_no_data),
    //    没有网络
    EMPTY_NET_ERR(R.drawable.empty_net_err, R.string.empty_net_err),
    EMPTY_ABLE_FOCUS(R.drawable.empty_able_focus, R.string.empty_able_focus),

    EMPTY_BUY_CART(R.drawable.empty_buy_cart, R.string.empty_buy_cart),
    EMPTY_ORDERS(R.drawable.empty_default, R.string.emtpy_orders),
    EMPTY_NO_TICKETS(R.mipmap.empty_no_ticket, R.string.emtpy_no_ticket),
    /**
     * Shares its text resource with EMPTY_DEFAULT_NULL but takes its image from mipmap, not
     * drawable.
     */
    EMPTY_NO_DATA(R.mipmap.empty_no_data,R.string.emtpy_no_data);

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
