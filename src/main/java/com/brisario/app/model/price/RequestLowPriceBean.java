/*
 * Holds one record of a low-price request: its descriptions, approval list, identifiers, goods
 * data, time window and status. It extends BaseBean and has no logic beyond direct field getters
 * and setters, so values pass through unchanged.
 */
package com.brisario.app.model.price;

import com.selnero.lib.base.BaseBean;

import java.util.List;

public class RequestLowPriceBean extends BaseBean {
    private String applyDesc;
    private String approvedDesc;
    /**
     * getApprovedList returns this same list reference, so changes a caller makes to it show up in
     * the bean. It stays null until set.
     */
    private List<AuditListBean> approvedList;
    /**
     * The numeric ids are primitives, so they read as 0 until set rather than null.
     */
    private long batchId;
    private String endTime;
    private String goodsName;
    private double goodsPriceMin;
    private long id;
    /**
     * A text value separate from the numeric id. No conversion between the two happens here.
     */
    private String ids;
    private String name;
    /**
     * An int, while status is a String, so the two are compared differently by callers.
     */
    private int needStatus;
    private long orderId;
    /**
     * Stored as given. No currency or decimal formatting is applied here, unlike goodsPriceMin,
     * which is a raw double.
     */
    private String priceDisp;
    private long shoppingGoodsId;
    /**
     * Start and end times are plain strings. Nothing here parses them or checks that the start
     * comes before the end.
     */
    private String starTime;
    private String status;
    private String type;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getStarTime() {
        return starTime;
    }

    public void setStarTime(String starTime) {
        this.starTime = starTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AuditListBean> getApprovedList() {
        return approvedList;
    }

    public void setApprovedList(List<AuditListBean> approvedList) {
        this.approvedList = approvedList;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getNeedStatus() {
        return needStatus;
    }

    public void setNeedStatus(int needStatus) {
        this.needStatus = needStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getApplyDesc() {
        return applyDesc;
    }

    public void setApplyDesc(String applyDesc) {
        this.applyDesc = applyDesc;
    }

    public String getApprovedDesc() {
        return approvedDesc;
    }

    public void setApprovedDesc(String approvedDesc) {
        this.approvedDesc = approvedDesc;
    }


    public long getBatchId() {
        return batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsPriceMin() {
        return goodsPriceMin;
    }

    public void setGoodsPriceMin(double goodsPriceMin) {
        this.goodsPriceMin = goodsPriceMin;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPriceDisp() {
        return priceDisp;
    }

    public void setPriceDisp(String priceDisp) {
        this.priceDisp = priceDisp;
    }

    public long getShoppingGoodsId() {
        return shoppingGoodsId;
    }

    public void setShoppingGoodsId(long shoppingGoodsId) {
        this.shoppingGoodsId = shoppingGoodsId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
