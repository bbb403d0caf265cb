/*
 * Requests one page of product batches on the shelf, ten per page, posting the paging values
 * through post().maProductsPutAway to the putaway list path that method() returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 已上架商品批次列表
 */
public class MaProductsPutAwayApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public MaProductsPutAwayApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "producBatch/qryPutawayPrudctBatchList";
    }

    @Override
    public Observable getObservable() {
        return post().maProductsPutAway(objectToMap());
    }
}
