/*
 * Posts an order id to reserve/reserveSuccssInfo through the reserveSuccssInfo call, with
 * parameters from objectToMap().
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 预订成功页订单信息
 */
public class ReserveSuccssInfoApi extends MyApi {
    private String orderId;

    public ReserveSuccssInfoApi(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String method() {
        return "reserve/reserveSuccssInfo";
    }

    @Override
    public Observable getObservable() {
        return post().reserveSuccssInfo(objectToMap());
    }
}
