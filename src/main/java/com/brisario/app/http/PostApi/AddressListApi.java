/*
 * Fetches the user's address list by POST with no request parameters passed.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class AddressListApi extends MyApi {
    @Override
    public String method() {
        return "userAddress/userAddressInfo";
    }

    @Override
    public Observable getObservable() {
        return post().addressList();
    }
}
