/*
 * Confirms payment for one order by sending its numeric id to pay/confirmPay through
 * maOrdersConfirmPay.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaOrdersConfirmPayApi extends MyApi {

    private long orderId;

    @Override
    public Observable getObservable() {
        return post().maOrdersConfirmPay(objectToMap());
    }

    public MaOrdersConfirmPayApi(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }

    /**
     * The parameter is an int that widens into the long field, so ids beyond the int range can
     * only be set through the constructor.
     */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    @Override
    public String method() {
        return "pay/confirmPay";
    }
}
