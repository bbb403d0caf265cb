/*
 * Fetches one page of outbound requests awaiting the department head's review through
 * post().maExWarehouseAuditList.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 申请出库待审核列表
 */
public class ExWarehouseAuditListApi extends MyApi {
    private int pageNum;
    /**
     * Fixed at 10 rows per page.
     */
    private int pageSize = 10;

    public ExWarehouseAuditListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "userHome/directorAuditList";
    }

    @Override
    public Observable getObservable() {
        return post().maExWarehouseAuditList(objectToMap());
    }
}
