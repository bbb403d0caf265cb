/*
 * Requests one page of product batches under the category given by code, ten per page, for proxy
 * ordering. The code and page are fixed at construction and posted through
 * post().maPlaceOrderBatchList.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 代打单 某品类（code）下的商品批次列表
 */
public class MaPlaceOrderGoodsBatchListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;
    private String code;

    public MaPlaceOrderGoodsBatchListApi(String code, int pageNum) {
        this.code = code;
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "regionOrder/vaaletOrderProductBatchList";
    }

    @Override
    public Observable getObservable() {
        return post().maPlaceOrderBatchList(objectToMap());
    }
}
