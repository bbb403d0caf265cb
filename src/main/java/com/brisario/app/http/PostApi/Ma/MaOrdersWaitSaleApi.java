/*
 * Requests one page of orders waiting to be taken, ten per page, posting the paging values through
 * post().maOrdersWaitSale to the waitingTakeOrder query path that method() returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 待接单订单列表
 */
public class MaOrdersWaitSaleApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public MaOrdersWaitSaleApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "waitingTakeOrder/qryWaitingTakeOrderInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maOrdersWaitSale(objectToMap());
    }
}
