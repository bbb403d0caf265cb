/*
 * Confirms that the goods for one order were received, posting the order id through
 * post().maOrderConfirmReceive to the receiving path that method() returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 确认收货
 */
public class MaOrderConfirmReceiveApi extends MyApi {
    private String orderId;

    public MaOrderConfirmReceiveApi(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String method() {
        return "receiving/editOrderReceivingInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maOrderConfirmReceive(objectToMap());
    }
}
