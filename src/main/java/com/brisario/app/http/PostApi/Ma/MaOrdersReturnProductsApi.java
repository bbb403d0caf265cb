/*
 * Requests one page of goods-return orders with a fixed page size of 10, posting the paging values
 * through post().maOrdersReturnProducts to the path that method() returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 退货订单列表
 */
public class MaOrdersReturnProductsApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public MaOrdersReturnProductsApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "refund/qryOrderReturnInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maOrdersReturnProducts(objectToMap());
    }
}
