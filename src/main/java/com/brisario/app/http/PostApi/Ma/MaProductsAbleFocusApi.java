/*
 * Requests one page of product batches that can be followed, ten per page, through
 * post().maProductsAbleFocus; method() returns the same path as MaProductsWaitPutAwayApi.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 可关注商品批次列表
 */
public class MaProductsAbleFocusApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public MaProductsAbleFocusApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "producBatch/qryPBatchAduitInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maProductsAbleFocus(objectToMap());
    }
}
