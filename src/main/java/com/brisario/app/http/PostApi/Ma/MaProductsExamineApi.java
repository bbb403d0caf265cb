/*
 * Requests one page of product batches pending review, ten per page, posting the paging values
 * through post().maProductsExamine to the qryWaitingNotAuditList path that method() returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 待审核商品批次列表
 */
public class MaProductsExamineApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public MaProductsExamineApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "producBatch/qryWaitingNotAuditList";
    }

    @Override
    public Observable getObservable() {
        return post().maProductsExamine(objectToMap());
    }
}
