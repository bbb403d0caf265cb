/*
 * Marks payment for one order as received by posting its order id through
 * post().maOrderConfirmPrice to the waitingPayment confirm-receipt path that method() returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 确认到账（收款）
 */
public class MaOrderConfirmPriceApi extends MyApi {
    private String orderId;

    public MaOrderConfirmPriceApi(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String method() {
        return "waitingPayment/editOrderConfirmReceipt";
    }

    @Override
    public Observable getObservable() {
        return post().maOrderConfirmPrice(objectToMap());
    }
}
