/*
 * Plain data row for the audit history list, with field names in the server's snake_case form. It
 * has no logic, only getters and setters.
 */
package com.brisario.app.model.ma;

/**
 * 审核历史 row: a merchant and the customer code given to it.
 */
public class MaHistroyBean {
    private String true_name;
    private String phonenumber;
    private String market_name;
    private String merchant_code;
    private String create_time;
    /**
     * customer_code is the code given to the merchant, separate from its own merchant_code.
     */
    private String customer_code;
    /**
     * status is text, so a check must use "1".equals(status) rather than an int comparison. A null
     * status then simply fails that check.
     */
    private String status; // "1" = 通过

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getMarket_name() {
        return market_name;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public String getMerchant_code() {
        return merchant_code;
    }

    public void setMerchant_code(String merchant_code) {
        this.merchant_code = merchant_code;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCustomer_code() {
        return customer_code;
    }

    public void setCustomer_code(String customer_code) {
        this.customer_code = customer_code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
