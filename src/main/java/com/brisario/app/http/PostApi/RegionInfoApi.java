/*
 * Fetches region info from reserve/regionListInfo by calling regionInfo with no request fields.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class RegionInfoApi extends MyApi {
    @Override
    public Observable getObservable() {
        return post().regionInfo();
    }

    @Override
    public String method() {
        return "reserve/regionListInfo";
    }
}
