/*
 * Requests one page of product batches awaiting shelf review, ten per page, posting the paging
 * values through post().maProductsWaitCheckPutAway to the qryWaitingAuditList path that method()
 * returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 待上架审核商品批次列表
 */
public class MaProductsWaitCheckPutAwayApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public MaProductsWaitCheckPutAwayApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "producBatch/qryWaitingAuditList";
    }

    @Override
    public Observable getObservable() {
        return post().maProductsWaitCheckPutAway(objectToMap());
    }
}
