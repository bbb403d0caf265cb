/*
 * Posts an order id to reserve/orderAddressDetailsInfo through the orderAddressdetailsInfo call,
 * with parameters from objectToMap().
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 预订订单号地址信息
 */
public class OrderAddressdetailsInfoApi extends MyApi {
    private String orderId;

    public OrderAddressdetailsInfoApi(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String method() {
        return "reserve/orderAddressDetailsInfo";
    }

    @Override
    public Observable getObservable() {
        return post().orderAddressdetailsInfo(objectToMap());
    }
}
