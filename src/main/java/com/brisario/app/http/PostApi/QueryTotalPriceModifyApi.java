/*
 * Posts one page of a list query to waitingPayment/queryEditAInfo through the
 * maSaleTotalPriceModifyList call, with parameters from objectToMap().
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 修改总价订单列表
 */
public class QueryTotalPriceModifyApi extends MyApi {
    private int pageNum;
    /**
     * Fixed at 10, because nothing in this class changes it.
     */
    private int pageSize = 10;

    public QueryTotalPriceModifyApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "waitingPayment/queryEditAInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maSaleTotalPriceModifyList(objectToMap());
    }
}
