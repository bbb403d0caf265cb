/*
 * Holds the outcome shown after payment: the client-set order id, the amount, an optional cashback
 * voucher with its validity window, and the products to rate. Both the outer class and the nested
 * product class are Serializable so the object can travel as an Intent extra. The list stored in
 * productList must also be a serializable implementation such as ArrayList.
 */
package com.brisario.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * 支付结果 (/app/pay/queryCashTicket): the cashback voucher and the paid products to rate.
 * Serializable, as ReserveResultActivity receives it as an Intent extra.
 */
public class PaySuccess implements Serializable {
    private String orderId; // set on the client
    private String amount; // 支付金额
    /**
     * Treat an empty value as no voucher, not only null; startTime and endTime matter only when
     * this has a value.
     */
    private String redvalue; // 返现金额, empty when there is none
    private String startTime; // 返现券有效期
    private String endTime;
    /**
     * This is null until it is set.
     */
    private List<product> productList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRedvalue() {
        return redvalue;
    }

    public void setRedvalue(String redvalue) {
        this.redvalue = redvalue;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<product> getProductList() {
        return productList;
    }

    public void setProductList(List<product> productList) {
        this.productList = productList;
    }

    /**
     * A paid product to rate. grade is 0-100, kept as text.
     */
    public static class product implements Serializable {
        private long id;
        private String features;
        private String code;
        private String goodsPicUrl;
        /**
         * The grade is text from "0" to "100", so parse it before use; for example, "85" becomes
         * 85.
         */
        private String grade;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getFeatures() {
            return features;
        }

        public void setFeatures(String features) {
            this.features = features;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getGoodsPicUrl() {
            return goodsPicUrl;
        }

        public void setGoodsPicUrl(String goodsPicUrl) {
            this.goodsPicUrl = goodsPicUrl;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }
    }
}
