/*
 * Holds one order's detail, filled from JSON by Gson and mostly exposed through plain getter and
 * setter pairs over strings, doubles and ints. Three fields are bound to JSON keys that differ
 * from their names through @SerializedName. Each other field is matched on its own name. A few
 * display helpers sit on top of the raw values: the two fee getters turn a number into a "¥ "
 * string, or into the fixed text 5分/斤 when it is zero, and getPayTime turns a missing pay time
 * into "". No method depends on another being called first.
 */
package com.brisario.app.model.ma;

import android.text.TextUtils;

import com.brisario.app.model.OrderGoodsListBean;
import com.google.gson.annotations.SerializedName;
import com.selnero.lib.base.BaseBean;
import com.selnero.lib.utils.MathUtils;

import java.util.List;

public class MaOrderDetailBean extends BaseBean {
    private String regundAmount;
    private String pic;
    private String cause;
    private String money;

    /**
     * Gson reads this from the JSON key actualpay_amount rather than the field name; a missing key
     * leaves the primitive at 0.0.
     */
    @SerializedName("actualpay_amount")
    private double actualpayAmount;

    public double getActualpayAmount() {
        return actualpayAmount;
    }

    public void setActualpayAmount(double actualpayAmount) {
        this.actualpayAmount = actualpayAmount;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRegundAmount() {
        return regundAmount;
    }

    public void setRegundAmount(String regundAmount) {
        this.regundAmount = regundAmount;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private String orderPeople;

    public String getOrderPeople() {
        return orderPeople;
    }

    public void setOrderPeople(String orderPeople) {
        this.orderPeople = orderPeople;
    }

    private double startPrice;

    public double getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(double startPrice) {
        this.startPrice = startPrice;
    }
    private String orderAddress;

    public String getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }

    private String finishTime;

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    private String addTime;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    private double deliveryPrice;

    public double getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(double deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    /**
     * Filled from the JSON key shipping_fee; when that key is absent the value stays 0.0, which
     * getShippingFee then shows as the fixed text.
     */
    @SerializedName("shipping_fee")
    private double orderShippingfee;

    public double getOrderShippingfee() {
        return orderShippingfee;
    }

    public void setOrderShippingfee(double orderShippingfee) {
        this.orderShippingfee = orderShippingfee;
    }

    public String getShippingFee() {
        // Zero is tested through MathUtils.isZero, so whatever that helper accepts as zero gets
        // the fixed text 5分/斤 instead of a price.
        if (MathUtils.isZero(orderShippingfee)) {
            return "5分/斤";
        }
        // %s prints the boxed double with Double.toString, so 12.5 gives "¥ 12.5" and 12 gives "¥
        // 12.0".
        return String.format("¥ %s", orderShippingfee);
    }

    public String getDeliveryPrice2String() {
        // Unlike getShippingFee this is an exact == comparison, so only 0.0 or -0.0 yields the
        // fixed text and any other value, however small, is priced.
        if (deliveryPrice == 0) {
            return "5分/斤";
        }
        // Concatenation also goes through Double.toString, so 8 prints as "¥ 8.0".
        return "¥ " + getDeliveryPrice();
    }

    private double endPrice;

    public double getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(double endPrice) {
        this.endPrice = endPrice;
    }

    private String sendTime;

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    private String adminName;

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    private String marketName;

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    private String receiptTime;

    public String getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private String orderTel;

    public String getOrderTel() {
        return orderTel;
    }

    public void setOrderTel(String orderTel) {
        this.orderTel = orderTel;
    }

    private String paymentTime;

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    private String receivTime;

    public String getReceivTime() {
        return receivTime;
    }

    public void setReceivTime(String receivTime) {
        this.receivTime = receivTime;
    }

    private String warename;
    /**
     * The getter hands out this same list reference, so a caller that edits it edits the bean; it
     * stays null when the JSON has no orderGoodsList key.
     */
    private List<OrderGoodsListBean> orderGoodsList;

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public String getWarename() {
        return warename;
    }
    public void setWarename(String warename) {
        this.warename = warename;
    }


    private String actualamount;

    public String getActualamount() {
        return actualamount;
    }

    public void setActualamount(String actualamount) {
        this.actualamount = actualamount;
    }

    public String getPayTime() {
        // Null and empty both come back as "", so callers can display it without a null check; the
        // setter still stores whatever it is given, null included.
        return TextUtils.isEmpty(payTime) ? "" : payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    private String payTime;
}
