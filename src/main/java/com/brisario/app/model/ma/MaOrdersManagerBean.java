/*
 * Holds one order as seen in the order-management screens, filled from JSON by Gson. It carries
 * prices, fees, approval and apply fields, the goods list and a nested list of price records.
 * Besides plain accessors it derives several display values. The landing charge gets a "0.0"
 * fallback and a "¥ " prefix, and the shipping fee becomes a price or the fixed text 5分/斤. The
 * remaining number is cut to an int, and needStatus is mapped to one of two labels. getIds is the
 * one method with side effects: on first use it joins the goods ids into a comma list and caches
 * that string in the ids field, so later calls and setIds interact with that cached value.
 */
package com.brisario.app.model.ma;

import android.text.TextUtils;

import com.brisario.app.model.OrderGoodsListBean;
import com.google.gson.annotations.SerializedName;
import com.selnero.lib.base.BaseBean;
import com.selnero.lib.utils.MathUtils;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.List;

public class MaOrdersManagerBean extends BaseBean {
    /**
     * Starts as "1". Gson builds the bean through its no-argument constructor, so this default
     * survives when the JSON has no needStatus key, and getNeedStatusStr then shows "销售补差".
     */
    private String needStatus = "1";
    /**
     * Public as well as having accessors, so code can read or write it directly without going
     * through the getter and setter.
     */
    public String applyGoodsPriceMinStatus;
    private String pic;
    private String regundAmount;
    private String actualamount;
    private String payTime;
    private String batchIds;
    /**
     * Parsed as a double but handed out only as an int through getRemainNumber.
     */
    private double remainNumber;
    private String orderId;
    private String videoUrl;

    @SerializedName("munloadFee")
    private String landingChargeTotal;

    /**
     * Same rule as in the refund-history bean: a value MathUtils.isZero accepts becomes "0.0", and
     * any other text is returned exactly as stored.
     */
    public String getLandingChargeTotal() {
        return MathUtils.isZero(StringUtil.toDouble(landingChargeTotal)) ? "0.0" : landingChargeTotal;
    }

    public void setLandingChargeTotal(String landingChargeTotal) {
        this.landingChargeTotal = landingChargeTotal;
    }


    public String getLandingChargeTotalStr() {
        return String.format("¥ %s", getLandingChargeTotal());
    }

    /**
     * getLandingChargeTotal turns a zero charge into "0.0", which is not empty, so a zero charge
     * still returns true. False needs the getter itself to return null or "".
     */
    public boolean hasLandingChargeTotal() {
        return !TextUtils.isEmpty(getLandingChargeTotal());

    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getNeedStatus() {
        return needStatus;
    }

    /**
     * Null or empty marks come back as "" for display.
     */
    public String getMark() {
        return TextUtils.isEmpty(mark) ? "" : mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    private String mark;
    /**
     * Declared as long here, where the detail and refund-history beans use int for id.
     */
    private long id;
    private String adminName;

    public long getId() {
        return id;
    }

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private String marketName;

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    private String orderAddress;

    public String getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }

    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    private String orderPeople;

    public String getOrderPeople() {
        return orderPeople;
    }

    public void setOrderPeople(String orderPeople) {
        this.orderPeople = orderPeople;
    }

    private String orderTel;

    public String getOrderTel() {
        return orderTel;
    }

    public void setOrderTel(String orderTel) {
        this.orderTel = orderTel;
    }

    private double endPrice;

    public double getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(double endPrice) {
        this.endPrice = endPrice;
    }

    private double startPrice;

    public double getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(double startPrice) {
        this.startPrice = startPrice;
    }

    private String descBy;

    public String getDescBy() {
        return descBy;
    }

    public void setDescBy(String descBy) {
        this.descBy = descBy;
    }

    /**
     * The getter returns this same list, which getIds also walks; it stays null when the JSON has
     * no orderGoodsList key.
     */
    private List<OrderGoodsListBean> orderGoodsList;

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    private String receivTime;

    public String getReceivTime() {
        return receivTime;
    }

    public void setReceivTime(String receivTime) {
        this.receivTime = receivTime;
    }

    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    private String sendTime;

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Starts as "0" so getFee has a value when the JSON lacks a fee key. An explicit JSON null
     * still overwrites it with null.
     */
    private String fee = "0";

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String receiptTime;

    public String getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private String cause;

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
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

    public String getActualamount() {
        return actualamount;
    }

    public void setActualamount(String actualamount) {
        this.actualamount = actualamount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getBatchIds() {
        return batchIds;
    }

    public void setBatchIds(String batchIds) {
        this.batchIds = batchIds;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    private String approveTime;

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The cast truncates toward zero: 3.9 gives 3 and -2.7 gives -2. Values beyond the int range
     * clamp to Integer.MAX_VALUE or MIN_VALUE, and NaN becomes 0.
     */
    public int getRemainNumber() {
        return (int) remainNumber;
    }

    public void setRemainNumber(double remainNumber) {
        this.remainNumber = remainNumber;
    }

    /**
     * Filled from the JSON key shipping_fee; an absent key leaves 0.0, which getShippingFee shows
     * as the fixed text.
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
        // A value MathUtils.isZero accepts gives 5分/斤; otherwise Double.toString is used, so 12.5
        // prints as "¥ 12.5".
        if (MathUtils.isZero(orderShippingfee)) {
            return "5分/斤";
        }
        return String.format("¥ %s", orderShippingfee);
    }

    /**
     * Read from the key actualpay_amount as a double, matching the detail bean.
     */
    @SerializedName("actualpay_amount")
    private double actualpayAmount;

    public double getActualpayAmount() {
        return actualpayAmount;
    }

    public void setActualpayAmount(double actualpayAmount) {
        this.actualpayAmount = actualpayAmount;
    }

    /**
     * Gson reads the JSON array under the key priceRecord into a list of the nested priceRecord
     * class; the list stays null when that key is absent.
     */
    @SerializedName("priceRecord")
    private List<priceRecord> priceRecords;

    public List<priceRecord> getPriceRecords() {
        return priceRecords;
    }

    public void setPriceRecords(List<priceRecord> priceRecords) {
        this.priceRecords = priceRecords;
    }

    public void setNeedStatus(String needStatus) {
        this.needStatus = needStatus;
    }

    /**
     * TextUtils.equals is null-safe, so only exactly "1" gives "销售补差", while null or any other
     * text such as "0" gives "无需补差".
     */
    public String getNeedStatusStr() {
        return TextUtils.equals("1", needStatus) ? "销售补差" : "无需补差";
    }

    public String getApplyGoodsPriceMinStatus() {
        return applyGoodsPriceMinStatus;
    }

    public void setApplyGoodsPriceMinStatus(String applyGoodsPriceMinStatus) {
        this.applyGoodsPriceMinStatus = applyGoodsPriceMinStatus;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    private String applyStatus;

    private String ids;

    /** Comma-joined goods ids, built from the goods list when none were set. */
    public String getIds() {
        // The join runs only while ids is null or empty and the goods list has items. Its result
        // is stored in ids, so later calls return that cached string even if the list changes,
        // until setIds replaces it or clears it to null or "".
        if (TextUtils.isEmpty(ids) && getOrderGoodsList() != null && getOrderGoodsList().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < getOrderGoodsList().size(); i++) {
                // Every id except the last is followed by a comma. Goods with ids 4, 9 and 12 give
                // "4,9,12" with no trailing comma, and a single item gives just its id.
                if (i != getOrderGoodsList().size() - 1) {
                    stringBuilder.append(getOrderGoodsList().get(i).getId()).append(",");
                } else {
                    stringBuilder.append(getOrderGoodsList().get(i).getId());
                }
            }
            this.ids = stringBuilder.toString();
        }
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    private String managerApprovalDesc;

    public String getManagerApprovalDesc() {
        return managerApprovalDesc;
    }

    public void setManagerApprovalDesc(String managerApprovalDesc) {
        this.managerApprovalDesc = managerApprovalDesc;
    }

    private String approvedName;

    public String getApprovedName() {
        return approvedName;
    }

    public void setApprovedName(String approvedName) {
        this.approvedName = approvedName;
    }

    private String managerApprovedName;

    public String getManagerApprovedName() {
        return managerApprovedName;
    }

    public void setManagerApprovedName(String managerApprovedName) {
        this.managerApprovedName = managerApprovedName;
    }

    private String approvalUpdateTime;

    public String getApprovalUpdateTime() {
        return approvalUpdateTime;
    }

    public void setApprovalUpdateTime(String approvalUpdateTime) {
        this.approvalUpdateTime = approvalUpdateTime;
    }

    private String approvalDesc;

    public String getApprovalDesc() {
        return approvalDesc;
    }

    public void setApprovalDesc(String approvalDesc) {
        this.approvalDesc = approvalDesc;
    }

    private String updateTime;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    private String applyDesc;

    public String getApplyDesc() {
        return applyDesc;
    }

    public void setApplyDesc(String applyDesc) {
        this.applyDesc = applyDesc;
    }

    private String applyName;

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    /**
     * One entry of the priceRecord JSON array. All five fields are Strings, so prices and times
     * stay as text from the JSON, with no number parsing or zero handling.
     */
    public static class priceRecord {
        private String createTime;
        private String startPrice;
        private String endPrice;
        private String approveTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(String startPrice) {
            this.startPrice = startPrice;
        }

        public String getEndPrice() {
            return endPrice;
        }

        public void setEndPrice(String endPrice) {
            this.endPrice = endPrice;
        }

        public String getApproveTime() {
            return approveTime;
        }

        public void setApproveTime(String approveTime) {
            this.approveTime = approveTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        private String status;
    }
}
