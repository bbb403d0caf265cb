/*
 * Fetches the goods of one batch by posting its batchId through objectToMap() to
 * post().goodsDetailList.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 商品详情（批次详情）
 */
public class GoodsDetailListApi extends MyApi {
    /**
     * Batch identifier, the only request field.
     */
    private String batchId;

    public GoodsDetailListApi(String batchId) {
        this.batchId = batchId;
    }

    @Override
    public String method() {
        return "goodsDetails/goodsgoodsDetailList";
    }

    @Override
    public Observable getObservable() {
        return post().goodsDetailList(objectToMap());
    }
}
