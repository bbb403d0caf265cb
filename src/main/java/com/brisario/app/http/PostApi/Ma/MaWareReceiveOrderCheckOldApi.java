/*
 * Posts objectToMap() to waitingTakeOrder/editCKWaitingTakeOrderInfoOld from a class holding only
 * orderId and an int status, with no goods. Both values are fixed by the constructor.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaWareReceiveOrderCheckOldApi extends MyApi {

    public MaWareReceiveOrderCheckOldApi(String orderId, int status) {
        this.orderId = orderId;
        this.status = status;
    }

    private String orderId;
    private int status;



    @Override
    public Observable getObservable() {
        return post().maWareReceiveOrderCheckOld(objectToMap());
    }

    @Override
    public String method() {
        return "waitingTakeOrder/editCKWaitingTakeOrderInfoOld";
    }
}
