/*
 * Posts a record id and a status code to orderWarehouseRecord/confirmWProduct through the
 * producPutAwayAuditt call, with parameters from objectToMap().
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 入库申请 收货确认
 */
public class ProductPutAwayAuditApi extends MyApi {
    private String id;
    /**
     * Kept as a String, so the caller passes "0" or "1" as text.
     */
    private String status; //0:拒绝入库  1:完成收货

    public ProductPutAwayAuditApi(String id, String status) {
        this.id = id;
        this.status = status;
    }

    @Override
    public String method() {
        return "orderWarehouseRecord/confirmWProduct";
    }

    @Override
    public Observable getObservable() {
        return post().producPutAwayAuditt(objectToMap());
    }
}
