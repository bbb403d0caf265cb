/*
 * Posts a paged batch-list query with parameters from objectToMap(). The type field picks both the
 * endpoint path and the service call.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 品类（code）下的批次商品列表；不带 code 时为全部品类。type 2（看货下单）取快速下单批次列表
 */
public class ProductBatchListApi extends MyApi {
    private String code;
    private int type;
    private int pageNum;
    private int pageSize = 10;

    /**
     * Leaves code null, which is the all-categories case.
     */
    public ProductBatchListApi(int type, int pageNum) {
        this.type = type;
        this.pageNum = pageNum;
    }

    public ProductBatchListApi(String code, int type, int pageNum) {
        this.code = code;
        this.type = type;
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        // method() and getObservable() both test type == 2, so the path and the call switch
        // together. Any other value, for example 1, goes to PRODUCT_BATCH_LIST with
        // productBatchList.
        return type == 2 ? MER_PO_PRODUCT_LIST : PRODUCT_BATCH_LIST;
    }

    @Override
    public Observable getObservable() {
        return type == 2 ? post().merProductsList(objectToMap()) : post().productBatchList(objectToMap());
    }
}
