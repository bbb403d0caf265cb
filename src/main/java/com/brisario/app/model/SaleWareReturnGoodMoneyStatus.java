/*
 * Maps each numeric return-goods or refund status code to a fixed colour resource and a display
 * message, and looks up the entry for a given code by scanning all values.
 */
package com.brisario.app.model;

import com.brisario.app.R;

public enum SaleWareReturnGoodMoneyStatus {
    WARE_REFUSE_RETURN_GOODS(20, R.color.status_refuse, "仓库驳回退货"),
    WARE_CONFIRM_RETURN_GOODS(21, R.color.status_agree, "仓库确认退货"),
    SALE_CONFIRM_RETURN_GOODS(22, R.color.status_agree, "销售同意退货"),
    SALE_REFUSE_RETURN_GOODS(23, R.color.status_refuse, "销售驳回退货"),
    SALE_CONFIRM_RETURN_MONEY(24, R.color.status_agree, "销售同意退款"),
    SALE_REFUSE_RETURN_MONEY(25, R.color.status_refuse, "销售驳回退款");


    private final int status;
    private final int colorId;
    private final String msg;

    SaleWareReturnGoodMoneyStatus(int status, int colorId, String msg) {
        this.status = status;
        this.colorId = colorId;
        this.msg = msg;
    }

    public static SaleWareReturnGoodMoneyStatus getStatus(int i) {
        for (SaleWareReturnGoodMoneyStatus value : SaleWareReturnGoodMoneyStatus.values()) {
            if (value.getStatus() == i) {
                return value;
            }
        }
        // Any code not in the table, for example getStatus(99), falls back to
        // WARE_REFUSE_RETURN_GOODS, so callers never get null. getStatus(22) scans in declaration
        // order and returns SALE_CONFIRM_RETURN_GOODS.
        return WARE_REFUSE_RETURN_GOODS;
    }

    public int getStatus() {
        return status;
    }

    public int getColorId() {
        return colorId;
    }

    public String getMsg() {
        return msg;
    }
}
