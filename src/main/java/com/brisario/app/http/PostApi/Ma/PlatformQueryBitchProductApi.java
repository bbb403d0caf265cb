/*
 * Posts the constructor's id to orderPreferentialRecord/qryGoodsByCode through objectNoZeroToMap.
 * The id has no setter, so each query needs a new instance.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class PlatformQueryBitchProductApi extends MyApi {

    public PlatformQueryBitchProductApi(String id) {
        this.id = id;
    }

    private String id;

    @Override
    public Observable getObservable() {
        return post().queryPlatformBitchProduct(objectNoZeroToMap());
    }

    @Override
    public String method() {
        return "orderPreferentialRecord/qryGoodsByCode";
    }
}
