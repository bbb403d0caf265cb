/*
 * Posts an order id to reserve/orderGoodsDetailsInfo through the orderGoodsDetailsInfo call, with
 * parameters from objectToMap().
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 预订订单商品信息
 */
public class OrderGoodsDetailsInfoApi extends MyApi {
    private String orderId;

    public OrderGoodsDetailsInfoApi(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String method() {
        return "reserve/orderGoodsDetailsInfo";
    }

    @Override
    public Observable getObservable() {
        return post().orderGoodsDetailsInfo(objectToMap());
    }
}
