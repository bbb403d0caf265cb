/*
 * Holds what a reservation returns: the order's id and number, the regional contact, the cashback
 * and an optional earned red envelope. All of it fits in one object that can go through an Intent.
 */
package com.brisario.app.model;

import java.io.Serializable;

/**
 * 预定结果 (reserve/placeOrder, reserve/reserveSuccssInfo). Serializable, as it is passed to
 * ReserveResultActivity as an Intent extra.
 */
public class ReserveResultBean implements Serializable {
    private String orderId;
    private String orderNumber; // 订单编号
    private String regionName; // 业务员
    private String regionPhone;
    /**
     * Cashback stays text as sent, unlike the nested envelope amount, which is a double.
     */
    private String returnAmount; // 返现金额
    /**
     * Left null unless set, so callers should test it before reading its id or amount.
     */
    private RedEnvelopesBean redEnvelopes;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionPhone() {
        return regionPhone;
    }

    public void setRegionPhone(String regionPhone) {
        this.regionPhone = regionPhone;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public RedEnvelopesBean getRedEnvelopes() {
        return redEnvelopes;
    }

    public void setRedEnvelopes(RedEnvelopesBean redEnvelopes) {
        this.redEnvelopes = redEnvelopes;
    }

    /**
     * The red envelope the order earned.
     */
    public static class RedEnvelopesBean implements Serializable {
        /**
         * The nested type implements Serializable because serializing the outer result walks into
         * this object. A field type here that is not serializable would make that fail.
         */
        private long id;
        /**
         * Stored as a double, so amounts such as 0.1 are binary approximations; format them before
         * display.
         */
        private double amount;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
