/*
 * Marks one order as received by sending its id to regionOrder/editWaitingReceivingStatus, with
 * the form built by objectNoZeroToMap.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaSalePOCheckApi extends MyApi {

    private String orderId;


    public MaSalePOCheckApi(String orderId) {
        this.orderId = orderId;
    }


    @Override
    public Observable getObservable() {
        return post().maSalePOReceive(objectNoZeroToMap());
    }

    @Override
    public String method() {
        return "regionOrder/editWaitingReceivingStatus";
    }
}
