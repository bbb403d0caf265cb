/*
 * Fetches the region list from register/regionList by calling regionList with no request fields.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class RegionListApi extends MyApi {
    @Override
    public Observable getObservable() {
        return post().regionList();
    }

    @Override
    public String method() {
        return "register/regionList";
    }
}
