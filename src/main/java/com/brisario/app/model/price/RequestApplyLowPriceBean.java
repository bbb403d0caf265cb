/*
 * Groups what one low-price application sends: the order id, the three string codes type, status
 * and applyStatus, and the ApplyListBean lines being applied for.
 */
package com.brisario.app.model.price;

import java.util.List;

/**
 * 申请低价 request (orderMinPriceApply/minPriceSaleApply), sent whole as the JSON body.
 */
public class RequestApplyLowPriceBean {
    /**
     * A primitive long defaults to 0. An unset order id therefore still has a value, while the
     * String fields stay null.
     */
    private long orderId;
    private String type;
    private String status;
    private String applyStatus;
    /**
     * The setter stores the caller's list itself, so later changes to that list show up in this
     * request.
     */
    private List<ApplyListBean> applyList;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public List<ApplyListBean> getApplyList() {
        return applyList;
    }

    public void setApplyList(List<ApplyListBean> applyList) {
        this.applyList = applyList;
    }
}
