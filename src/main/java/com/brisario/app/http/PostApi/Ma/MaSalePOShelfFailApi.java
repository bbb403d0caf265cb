/*
 * Sends one order id to regionOrder/editSoldOutOrderStatus through maSalePOShelfFail, with the
 * form built by objectNoZeroToMap.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaSalePOShelfFailApi extends MyApi {

    private String orderId;

    public MaSalePOShelfFailApi(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public Observable getObservable() {
        return post().maSalePOShelfFail(objectNoZeroToMap());
    }

    @Override
    public String method() {
        return "regionOrder/editSoldOutOrderStatus";
    }
}
