/*
 * Posts an order id to center/queryOrderInfo through the orderDetail call, with parameters from
 * objectToMap().
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 查询订单详细信息
 */
public class OrderDetailApi extends MyApi {
    private String id;

    public OrderDetailApi(String id) {
        this.id = id;
    }

    @Override
    public String method() {
        return "center/queryOrderInfo";
    }

    @Override
    public Observable getObservable() {
        return post().orderDetail(objectToMap());
    }
}
