/*
 * Takes one product batch off sale by sending its id to producBatch/editSoldOutPBbatch, with the
 * form built by objectNoZeroToMap.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

// 下架商品
public class MaPutDownGoodsApi extends MyApi {

    private String id;

    public MaPutDownGoodsApi(String id) {
        this.id = id;
    }

    @Override
    public Observable getObservable() {
        return post().maPutDownGoos(objectNoZeroToMap());
    }

    @Override
    public String method() {
        return "producBatch/editSoldOutPBbatch";
    }
}
