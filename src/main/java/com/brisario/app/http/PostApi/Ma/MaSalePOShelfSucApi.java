/*
 * Sends one order id to regionOrder/editStayOrderStatus through maSalePOShelfSuc, with the form
 * built by objectNoZeroToMap.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaSalePOShelfSucApi extends MyApi {

    private String orderId;

    public MaSalePOShelfSucApi(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public Observable getObservable() {
        return post().maSalePOShelfSuc(objectNoZeroToMap());
    }

    @Override
    public String method() {
        return "regionOrder/editStayOrderStatus";
    }
}
