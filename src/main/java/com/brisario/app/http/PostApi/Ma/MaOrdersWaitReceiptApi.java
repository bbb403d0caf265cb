/*
 * Requests one page of orders awaiting payment, ten per page, posting the paging values through
 * post().maOrdersWaitReceipt to the waitingPayment query path that method() returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 待收款订单列表
 */
public class MaOrdersWaitReceiptApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public MaOrdersWaitReceiptApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "waitingPayment/qryWaitingPaymentInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maOrdersWaitReceipt(objectToMap());
    }
}
