/*
 * Holds counts of open items for each order and approval category, together with a total amount, a
 * toyear figure and a date, all read by Gson from JSON into private fields. The type is a plain
 * holder: each getter returns its field unchanged, and any missing key leaves the Java default of
 * 0, 0.0 or null.
 */
package com.brisario.app.model;

import com.google.gson.annotations.SerializedName;
import com.selnero.lib.base.BaseBean;

public class OrdersAllNumBean extends BaseBean {

    private int placed;//已下单未处理
    private int pending;//待发货
    /**
     * Gson reads the settlementPeriodNum key into delayNum, so callers use getDelayNum; no getter
     * carries the key's name.
     */
    @SerializedName("settlementPeriodNum")
    private int delayNum;
    private int unreceived;//未收款
    private int refund;//退货中
    /**
     * Filled from the minPriceApply key, not from the field name.
     */
    @SerializedName("minPriceApply")
    private int lowPriceNum;//最底价申请未处理
    private int saleMinPriceApply;//平台低于价申请未处理
    private int sendNum;//发货管理未处理
    private int promotionNum;//优先权未处理
    private int num;
    /**
     * Filled from the gradeNum key; getMarkNum returns it.
     */
    @SerializedName("gradeNum")
    private int markNum;
    private double amount;//总金额
    /**
     * The explicit 0 equals Java's default; Gson overwrites it only when the key is present.
     */
    private int messagetotal = 0;//消息未读
    private double toyear;
    /**
     * Kept as the raw string received; nothing in this class parses it.
     */
    private String date;
    /**
     * Read from the editEndPriceNum key; like the other counts, it stays 0 when the key is absent.
     */
    private int editEndPriceNum;

    public int getEditEndPriceNum() {
        return editEndPriceNum;
    }

    public void setEditEndPriceNum(int editEndPriceNum) {
        this.editEndPriceNum = editEndPriceNum;
    }

    public double getToyear() {
        return toyear;
    }

    public void setToyear(double toyear) {
        this.toyear = toyear;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDelayNum() {
        return delayNum;
    }

    public void setDelayNum(int delayNum) {
        this.delayNum = delayNum;
    }

    public int getSaleMinPriceApply() {
        return saleMinPriceApply;
    }

    public void setSaleMinPriceApply(int saleMinPriceApply) {
        this.saleMinPriceApply = saleMinPriceApply;
    }

    public int getLowPriceNum() {
        return lowPriceNum;
    }

    public void setLowPriceNum(int lowPriceNum) {
        this.lowPriceNum = lowPriceNum;
    }

    public int getSendNum() {
        return sendNum;
    }

    public void setSendNum(int sendNum) {
        this.sendNum = sendNum;
    }

    public int getPromotionNum() {
        return promotionNum;
    }

    public void setPromotionNum(int promotionNum) {
        this.promotionNum = promotionNum;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getMessagetotal() {
        return messagetotal;
    }

    public void setMessagetotal(int messagetotal) {
        this.messagetotal = messagetotal;
    }

    public int getPlaced() {
        return placed;
    }

    public void setPlaced(int placed) {
        this.placed = placed;
    }

    public int getPending() {
        return pending;
    }

    public void setPending(int pending) {
        this.pending = pending;
    }

    public int getUnreceived() {
        return unreceived;
    }

    public void setUnreceived(int unreceived) {
        this.unreceived = unreceived;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public int getMarkNum() {
        return markNum;
    }

    public void setMarkNum(int markNum) {
        this.markNum = markNum;
    }
}
