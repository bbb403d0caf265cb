/*
 * Shared row type for several order-tracking lists. Each list fills the subset of fields it needs
 * and leaves the rest null or zero, so a screen must not assume a field is present just because
 * the type declares it. Times and most money values are kept as server text, while actualpayAmount
 * is the one money field held as a double.
 */
package com.brisario.app.model.ma;

/**
 * 订单跟踪 row (userHome/qryOrderTrackingInfo and friends). Which fields are filled depends on the list.
 */
public class MaOrderBean {
    /**
     * Two ids are kept: id is an int and orderId a long. They are not interchangeable, and a list
     * may fill only one of them.
     */
    private int id;
    private long orderId;
    private String orderCode;
    private String orderPeople;
    private String orderTel;
    private String marketName;
    private String orderAddress;
    /**
     * Raw int code. This type holds no mapping from code to wording.
     */
    private int status;
    private String time;
    private String adminName; // 销售
    private String cause; // 原因
    private String receivTime; // 收货时间
    /**
     * endPrice and regundAmount are strings but actualpayAmount is a double, so adding or
     * comparing them needs a parse on the string side.
     */
    private String endPrice; // 最终价格
    /**
     * An absent value reads as 0.0, not null, so "not paid" and "paid nothing" look the same here.
     */
    private double actualpayAmount; // 实付金额
    private String regundAmount; // 退款金额
    /**
     * Several paths joined by commas: "a.jpg,b.jpg" splits into two paths. A null value must be
     * checked before splitting.
     */
    private String pic; // comma-separated picture paths
    private String sendTime;
    private String warename; // 仓管
    /**
     * receiptTime (接单时间) is distinct from receivTime (收货时间), despite the similar names.
     */
    private String receiptTime; // 接单时间
    private String updateTime;
    private String payTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderPeople() {
        return orderPeople;
    }

    public void setOrderPeople(String orderPeople) {
        this.orderPeople = orderPeople;
    }

    public String getOrderTel() {
        return orderTel;
    }

    public void setOrderTel(String orderTel) {
        this.orderTel = orderTel;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getReceivTime() {
        return receivTime;
    }

    public void setReceivTime(String receivTime) {
        this.receivTime = receivTime;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public double getActualpayAmount() {
        return actualpayAmount;
    }

    public void setActualpayAmount(double actualpayAmount) {
        this.actualpayAmount = actualpayAmount;
    }

    public String getRegundAmount() {
        return regundAmount;
    }

    public void setRegundAmount(String regundAmount) {
        this.regundAmount = regundAmount;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getWarename() {
        return warename;
    }

    public void setWarename(String warename) {
        this.warename = warename;
    }

    public String getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
