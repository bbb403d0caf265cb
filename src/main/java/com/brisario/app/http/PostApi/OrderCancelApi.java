/*
 * Posts an order id and a cancel reason to center/cancelOrder through the orderCancel call, with
 * parameters from objectToMap().
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 取消订单
 */
public class OrderCancelApi extends MyApi {
    private String id;
    private String reason;

    public OrderCancelApi(String id, String reason) {
        this.id = id;
        this.reason = reason;
    }

    @Override
    public String method() {
        return "center/cancelOrder";
    }

    @Override
    public Observable getObservable() {
        return post().orderCancel(objectToMap());
    }
}
