/*
 * Posts an order id to /app/pay/queryCashTicket through the orderPaySuccess call, with parameters
 * from objectToMap().
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 支付后查询支付结果
 */
public class PaySuccessApi extends MyApi {
    private String orderId;

    public PaySuccessApi(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String method() {
        return "/app/pay/queryCashTicket";
    }

    @Override
    public Observable getObservable() {
        return post().orderPaySuccess(objectToMap());
    }
}
