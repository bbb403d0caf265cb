/*
 * Maps sale order status codes, given as strings, to a label and a colour resource. Unknown or
 * empty codes fall back to DEFAULT.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.TextUtils;

import androidx.annotation.ColorInt;

import com.brisario.app.R;
import com.selnero.rxretrofit.utils.sign.StringUtil;

public enum SaleOrderStatus {
        DEFAULT(-10,"买家已下单", R.color.color_ma_blue)
        ,SALE_GET(1,"销售补差", R.color.ma_order_red)
        ,COMPANY_PASS(2,"无需补差", R.color.ma_order_green)
        ,SALE_BOSS_PASS(3,"总监同意", R.color.ma_order_green)
        ,GENERAL_PASS(4,"总经理同意", R.color.ma_order_green)
    ;


    private int status;
    @ColorInt
    public int colorId;
    public String massage;

    SaleOrderStatus(int status, String massage, int colorId) {
        this.status = status;
        this.massage = massage;
        this.colorId = colorId;
    }


    /**
     * Parses the code and returns the first constant whose status matches. A code with no match,
     * such as 5, gives DEFAULT.
     */
    public static SaleOrderStatus getStatus(String status){
        int value = StringUtil.toInteger(status);
        for (SaleOrderStatus orderStatus : values()) {
            if (value == orderStatus.status){
                return orderStatus;
            }
        }

        return DEFAULT;
    }
    /**
     * With a parent code, returns the parent's label followed by the status label. An empty parent
     * gives only the DEFAULT label.
     */
    public static String getStatusStr(String status,String parentStatus){
        if (TextUtils.isEmpty(parentStatus)){
            return DEFAULT.massage;
        }else {
            return getStatus(parentStatus).massage+getStatus(status).massage;
        }

    }

    /**
     * Only "1" maps to the SALE_GET colour. Any other non-empty code, "2" included, uses the
     * GENERAL_PASS colour.
     */
    public static int getColor(String status) {
        if (TextUtils.isEmpty(status)) {
            return DEFAULT.colorId;
        }
        switch (status) {
            case "1":
                return SALE_GET.colorId;
        }

        return GENERAL_PASS.colorId;
    }
}
