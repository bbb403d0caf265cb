/*
 * Requests one page of put-away applications awaiting review, posting objectToMap() to
 * post().applyPutAwayList.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 申请上架待审核列表
 */
public class ApplyPutAwayListApi extends MyApi {
    private int pageNum;
    /**
     * Fixed at 10; no constructor or setter changes it.
     */
    private int pageSize = 10;

    public ApplyPutAwayListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "orderWarehouseRecord/getUpperAuditList";
    }

    @Override
    public Observable getObservable() {
        return post().applyPutAwayList(objectToMap());
    }
}
