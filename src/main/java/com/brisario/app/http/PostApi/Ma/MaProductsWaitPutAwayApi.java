/*
 * Requests one page of batches waiting to go on the shelf, ten per page, through
 * post().maProductsWaitPutAway; method() gives the same path as MaProductsAbleFocusApi.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 待上架商品批次列表
 */
public class MaProductsWaitPutAwayApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public MaProductsWaitPutAwayApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "producBatch/qryPBatchAduitInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maProductsWaitPutAway(objectToMap());
    }
}
