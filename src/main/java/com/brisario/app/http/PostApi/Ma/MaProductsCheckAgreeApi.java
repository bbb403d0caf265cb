/*
 * Records a review decision on moving a product batch on or off the shelf: the application id and
 * a pass or fail status are posted through post().maProductsCheckAgree.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 商品上下档审核
 */
public class MaProductsCheckAgreeApi extends MyApi {
    private String appId;
    private int status; //1:通过  2:不通过

    public MaProductsCheckAgreeApi(String appId, int status) {
        this.appId = appId;
        this.status = status;
    }

    @Override
    public String method() {
        return "producBatch/editProducBatchStatus";
    }

    @Override
    public Observable getObservable() {
        return post().maProductsCheckAgree(objectToMap());
    }
}
