/*
 * Extends MyApi with getObservable and method overrides that each return null.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class OrderPriceReturnCancelApi extends MyApi {
    @Override
    public Observable getObservable() {
        return null;
    }

    @Override
    public String method() {
        return null;
    }
}
