/*
 * Requests one page of product batches taken off the shelf, ten per page, posting the paging
 * values through post().maProductsDownAway to the sold-out list path.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 已下架商品批次列表
 */
public class MaProductsDownAwayApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public MaProductsDownAwayApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "producBatch/qrySoldOutPrudctBatchList";
    }

    @Override
    public Observable getObservable() {
        return post().maProductsDownAway(objectToMap());
    }
}
