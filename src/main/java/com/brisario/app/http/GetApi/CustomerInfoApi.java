/*
 * Fetches region sales data with a parameterless GET; method returns the same path as
 * HttpGetService.getCustomerInfo's annotation.
 */
package com.brisario.app.http.GetApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class CustomerInfoApi extends MyApi {
    @Override
    public String method() {
        return "center/queryRegionSale";
    }

    @Override
    public Observable getObservable() {
        return get().getCustomerInfo();
    }
}
