/*
 * Requests one page of transfer requests waiting for the purchasing department's review. Only
 * pageNum varies; pageSize stays at 10. getObservable passes objectToMap() to
 * post().saleLeaderAllocateAuditList.
 */
package com.brisario.app.http.PostApi.SaleBoss;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 采购部 申请调货-待审核列表
 */
public class SaleLeaderAllocateAuditListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public SaleLeaderAllocateAuditListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "3";
    }

    @Override
    public Observable getObservable() {
        return post().saleLeaderAllocateAuditList(objectToMap());
    }
}
