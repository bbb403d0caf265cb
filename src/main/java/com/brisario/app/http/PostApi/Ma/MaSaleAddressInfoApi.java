/*
 * Fetches region address info from regionOrder/regionAdressInfo. The class declares no fields of
 * its own to go into the objectToMap form.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaSaleAddressInfoApi extends MyApi {


    public MaSaleAddressInfoApi() {
    }


    @Override
    public Observable getObservable() {
        return post().maSaleAddressInfo(objectToMap());
    }

    @Override
    public String method() {
        return "regionOrder/regionAdressInfo";
    }
}
