/*
 * Requests one page of transfer application history, ten per page, posting the paging values
 * through post().maPlaceOrderHistroy to the regionOrder query path that method() returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 调拨申请历史列表
 */
public class MaPlaceOrderHistroyApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public MaPlaceOrderHistroyApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "regionOrder/qrySeeGoodsValetOrderInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maPlaceOrderHistroy(objectToMap());
    }
}
