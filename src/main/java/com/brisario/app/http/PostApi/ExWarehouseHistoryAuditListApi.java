/*
 * Fetches one page of outbound requests that have already been reviewed, by posting objectToMap()
 * to post().maExWarehouseAuditHistoryList.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 申请出库审核历史列表
 */
public class ExWarehouseHistoryAuditListApi extends MyApi {
    private int pageNum;
    /**
     * Ten rows per page; only pageNum varies.
     */
    private int pageSize = 10;

    public ExWarehouseHistoryAuditListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "userHome/directorAuditHistoryList";
    }

    @Override
    public Observable getObservable() {
        return post().maExWarehouseAuditHistoryList(objectToMap());
    }
}
