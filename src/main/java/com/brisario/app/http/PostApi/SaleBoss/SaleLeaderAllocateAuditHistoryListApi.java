/*
 * Requests one page of reviewed transfer requests for the purchasing department. Only pageNum
 * varies; pageSize stays at 10. getObservable passes objectToMap() to
 * post().saleLeaderAllocateAuditHistoryList.
 */
package com.brisario.app.http.PostApi.SaleBoss;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 采购部 申请调货-审核历史列表
 */
public class SaleLeaderAllocateAuditHistoryListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public SaleLeaderAllocateAuditHistoryListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "4";
    }

    @Override
    public Observable getObservable() {
        return post().saleLeaderAllocateAuditHistoryList(objectToMap());
    }
}
