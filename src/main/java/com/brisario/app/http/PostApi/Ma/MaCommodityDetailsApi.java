/*
 * Requests the details of one product batch by its id, sending this object's objectToMap() result
 * through post().maCommodityDetail to the path that method() returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 商品批次详情
 */
public class MaCommodityDetailsApi extends MyApi {
    private String id;

    public MaCommodityDetailsApi(String id) {
        this.id = id;
    }

    @Override
    public String method() {
        return "producBatch/qryProductBatchInfoById";
    }

    @Override
    public Observable getObservable() {
        return post().maCommodityDetail(objectToMap());
    }
}
