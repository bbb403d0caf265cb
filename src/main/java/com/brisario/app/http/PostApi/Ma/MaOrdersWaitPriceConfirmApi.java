/*
 * Requests one page of orders awaiting pricing, ten per page, posting the paging values through
 * post().maOrdersWaitConfirm to the waitingPricing path that method() returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 待定价订单列表
 */
public class MaOrdersWaitPriceConfirmApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public MaOrdersWaitPriceConfirmApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "waitingPricing/qryWaitingPricingInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maOrdersWaitConfirm(objectToMap());
    }
}
