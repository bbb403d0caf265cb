/*
 * Holds one merchant's identity and contact details: a long user id, real name, stall number,
 * phone, shop photo location and settlement days. Every value except userId is a string, including
 * settlementPeriod, so a day count such as "30" must be parsed before any date arithmetic.
 */
package com.brisario.app.model;

/**
 * 商户 found by orderWarehouseRecord/getUserInfo in the chosen market.
 */
public class MerchantBean {
    /**
     * This is a long; narrowing it to int would lose ids above 2147483647.
     */
    private long userId;
    private String trueName;
    private String merchantCode; // 档口号
    private String phoneNumber;
    private String shopUrl; // 门店照片
    private String settlementPeriod; // 结款天数

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getSettlementPeriod() {
        return settlementPeriod;
    }

    public void setSettlementPeriod(String settlementPeriod) {
        this.settlementPeriod = settlementPeriod;
    }
}
