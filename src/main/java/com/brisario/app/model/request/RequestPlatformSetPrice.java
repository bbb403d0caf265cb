package com.brisario.app.model.request;

/**
 * One batch of a platform discount request (orderPreferentialRecord/setPreferentialPrice).
 */
public class RequestPlatformSetPrice {
    private long batchId;
    private String commodityCode;
    private String status; // the row's preferentialStatus, "1" = checked
    private Double preferentialPrice; // set on checked rows only; null (left out of the JSON) on the others
    private String applyDesc; // 申请理由

    public long getBatchId() {
        return batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Double getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(Double preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public String getApplyDesc() {
        return applyDesc;
    }

    public void setApplyDesc(String applyDesc) {
        this.applyDesc = applyDesc;
    }
}
