/*
 * Fetches the order totals with a parameterless GET; method repeats the path of
 * HttpGetService.ordersAllNum.
 */
package com.brisario.app.http.GetApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class OrdersAllNumApi extends MyApi {
    @Override
    public String method() {
        return "center/queryOrderSum";
    }

    @Override
    public Observable getObservable() {
        return get().ordersAllNum();
    }
}
