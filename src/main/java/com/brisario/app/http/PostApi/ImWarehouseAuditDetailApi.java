/*
 * Fetches the detail of one inbound registration record by posting its int id through
 * objectToMap() to post().imWarehouseAuditDetail.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 入库登记审核详情
 */
public class ImWarehouseAuditDetailApi extends MyApi {
    private int id;

    public ImWarehouseAuditDetailApi(int id) {
        this.id = id;
    }

    @Override
    public String method() {
        return "orderWarehouseRecord/queryRecordDetail";
    }

    @Override
    public Observable getObservable() {
        return post().imWarehouseAuditDetail(objectToMap());
    }
}
