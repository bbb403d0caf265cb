/*
 * Calls post().getSaleAres() with no arguments for waitingPayment/queryDeptInfo, so this request
 * sends no fields of its own.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class SaleAreasApi extends MyApi {

    @Override
    public Observable getObservable() {
        return post().getSaleAres();
    }

    @Override
    public String method() {
        return "waitingPayment/queryDeptInfo";
    }
}
