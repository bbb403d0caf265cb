/*
 * Carries a leader's decision on a salesperson's return-to-warehouse request. The constructor sets
 * id, status and message. Setters add orderId, batchId and num, or replace status. getObservable
 * passes objectToMap() to post().saleLeaderApplyReturnAudit. objectToMap() is only called inside
 * getObservable, so every setter must run before that call to take effect.
 */
package com.brisario.app.http.PostApi.SaleBoss;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 领导审核业务员的退仓申请
 */
public class SaleLeaderReturnWarehouseAuditApi extends MyApi {
    private Long id;
    private String status; //5:通过  3:驳回
    private String message;
    /**
     * These boxed fields stay null until their setter is called; the constructor never sets them.
     */
    private Long orderId;
    private Long batchId;
    private String num;

    public SaleLeaderReturnWarehouseAuditApi(Long id, String status, String message) {
        this.id = id;
        this.status = status;
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setBatchId(Long batchId) {
        this.batchId = batchId;
    }

    public void setNum(String num) {
        this.num = num;
    }

    @Override
    public String method() {
        return "orderSalesAudit/salesAudit";
    }

    @Override
    public Observable getObservable() {
        return post().saleLeaderApplyReturnAudit(objectToMap());
    }
}
