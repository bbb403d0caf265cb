/*
 * Extends BaseApi directly instead of MyApi, so MyApi's constructor never copies the stored token
 * into it.
 */
package com.brisario.app.http.GetApi;

import com.selnero.rxretrofit.api.BaseApi;

import io.reactivex.Observable;

public class AddressProvince extends BaseApi {
    @Override
    public String method() {
        return null;
    }

    @Override
    public Observable getObservable() {
        return null;
    }
}
