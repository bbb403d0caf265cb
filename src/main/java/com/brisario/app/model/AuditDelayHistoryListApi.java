/*
 * Requests one page of settlement-extension applications or their audit records. pageNum and type
 * are set together in the constructor, and pageSize stays at 10. getObservable passes
 * objectToMap() to post().genAuditDelayHistoryList.
 */
package com.brisario.app.model;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 延长结款申请/审核记录
 */
public class AuditDelayHistoryListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;
    private int type;

    public AuditDelayHistoryListApi(int pageNum, int type) {
        this.pageNum = pageNum;
        this.type = type;
    }

    @Override
    public String method() {
        return "order/orderSettlementLog/list";
    }

    @Override
    public Observable getObservable() {
        return post().genAuditDelayHistoryList(objectToMap());
    }
}
