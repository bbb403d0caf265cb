/*
 * Holds one refund-history record for an order, filled from JSON by Gson and read back through
 * getter and setter pairs. Only landingChargeTotal has a JSON key of its own, munloadFee. Every
 * other field, actualpayAmount and orderShippingfee included, is matched on its own name. Three
 * helpers shape values for display. The landing charge gets a "0.0" fallback and a "¥ " prefix,
 * the shipping fee becomes a price or the fixed text 5分/斤, and the return-goods description falls
 * back to "". Nothing is shared between instances and the methods need no particular call order.
 */
package com.brisario.app.model.ma;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.selnero.lib.base.BaseBean;
import com.selnero.lib.utils.MathUtils;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.List;

public class MaOrderRefundHistroyBean extends BaseBean {

    /**
     * The int and double fields default to 0 when their JSON keys are absent, while the String and
     * List fields stay null.
     */
    private int id;
    private String userId;
    private int flowCode;
    private String orderCode;
    private int orderId;
    private String ordereuserId;
    private String batchproducId;
    private String createTime;
    private int offsetNum;
    private int offsetSize;
    private String orderEndPrice;
    /**
     * No annotation here, so Gson reads the key orderShippingfee, not shipping_fee as the other
     * two beans do.
     */
    private double orderShippingfee;
    private String finishTime;
    private String receivTime;
    private String paymentTime;
    private String sendTime;
    private String receiptTime;
    private String orderAddress;
    private String orderTel;
    private String orderPeople;
    private String marketName;
    private String refundCause;
    private String refundAmount;
    private int status;
    private String refundPic;
    /**
     * A String in this bean, read from the key actualpayAmount, whereas the detail bean holds a
     * double under actualpay_amount.
     */
    private String actualpayAmount;
    private String wreturnGoodsDesc;
    private String saleName;
    private List<com.brisario.app.model.OrderGoodsListBean> orderGoodsList;

    public String getLandingChargeTotal() {
        return MathUtils.isZero(StringUtil.toDouble(landingChargeTotal))?"0.0":landingChargeTotal;
    }

    public void setLandingChargeTotal(String landingChargeTotal) {
        this.landingChargeTotal = landingChargeTotal;
    }

    /**
     * Builds on getLandingChargeTotal, so a zero charge shows as "¥ 0.0" and "15.50" as "¥ 15.50".
     */
    public String getLandingChargeTotalStr(){
        return String.format("¥ %s",getLandingChargeTotal());
    }

    /**
     * Filled from the JSON key munloadFee and read only through the getters above, which apply the
     * zero fallback.
     */
    @SerializedName("munloadFee")
    private String landingChargeTotal;

    public String getWreturnGoodsDesc() {
        // A null or empty description comes back as "", so it can be displayed directly.
        return TextUtils.isEmpty(wreturnGoodsDesc) ? "" : wreturnGoodsDesc;
    }

    public void setWreturnGoodsDesc(String wreturnGoodsDesc) {
        this.wreturnGoodsDesc = wreturnGoodsDesc;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getFlowCode() {
        return flowCode;
    }

    public void setFlowCode(int flowCode) {
        this.flowCode = flowCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrdereuserId() {
        return ordereuserId;
    }

    public void setOrdereuserId(String ordereuserId) {
        this.ordereuserId = ordereuserId;
    }

    public String getBatchproducId() {
        return batchproducId;
    }

    public void setBatchproducId(String batchproducId) {
        this.batchproducId = batchproducId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getOffsetNum() {
        return offsetNum;
    }

    public void setOffsetNum(int offsetNum) {
        this.offsetNum = offsetNum;
    }

    public int getOffsetSize() {
        return offsetSize;
    }

    public void setOffsetSize(int offsetSize) {
        this.offsetSize = offsetSize;
    }

    public String getOrderEndPrice() {
        return orderEndPrice;
    }

    public void setOrderEndPrice(String orderEndPrice) {
        this.orderEndPrice = orderEndPrice;
    }

    public double getOrderShippingfee() {
        return orderShippingfee;
    }

    public void setOrderShippingfee(double orderShippingfee) {
        this.orderShippingfee = orderShippingfee;
    }

    public String getShippingFee() {
        // This variant uses exact == 0 rather than MathUtils.isZero. Any non-zero fee, even
        // 0.0001, goes to the format branch and prints as "¥ 1.0E-4", because Double.toString uses
        // scientific notation below 0.001.
        if (orderShippingfee == 0) {
            return "5分/斤";
        }
        return String.format("¥ %s", orderShippingfee);
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getReceivTime() {
        return receivTime;
    }

    public void setReceivTime(String receivTime) {
        this.receivTime = receivTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }

    public String getOrderTel() {
        return orderTel;
    }

    public void setOrderTel(String orderTel) {
        this.orderTel = orderTel;
    }

    public String getOrderPeople() {
        return orderPeople;
    }

    public void setOrderPeople(String orderPeople) {
        this.orderPeople = orderPeople;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getRefundCause() {
        return refundCause;
    }

    public void setRefundCause(String refundCause) {
        this.refundCause = refundCause;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundPic() {
        return refundPic;
    }

    public void setRefundPic(String refundPic) {
        this.refundPic = refundPic;
    }

    public String getActualpayAmount() {
        return actualpayAmount;
    }

    public void setActualpayAmount(String actualpayAmount) {
        this.actualpayAmount = actualpayAmount;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this record; null when the
     * JSON has no orderGoodsList key.
     */
    public List<com.brisario.app.model.OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<com.brisario.app.model.OrderGoodsListBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }



}
