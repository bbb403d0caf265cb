/*
 * Sends the department head's decision on a special-price outbound request, posting id, status and
 * message through objectToMap() to post().maExWarehouseAudit.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 部长 申请出库（特价）审核
 */
public class ExWarehouseAuditApi extends MyApi {
    private long id;
    private String status; //5:通过  3:驳回
    /**
     * Review remark sent together with the status.
     */
    private String message;

    public ExWarehouseAuditApi(long id, String status, String message) {
        this.id = id;
        this.status = status;
        this.message = message;
    }

    @Override
    public String method() {
        return "userHome/directorAudit";
    }

    @Override
    public Observable getObservable() {
        return post().maExWarehouseAudit(objectToMap());
    }
}
