/*
 * Fetches from center/queryAllMarket with a get() call that takes no arguments. It is the only
 * request in this group that uses get() instead of post().
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class QueryAllMaketApi extends MyApi {

    @Override
    public Observable getObservable() {
        return get().maPFormListQueryAllMarket();
    }

    @Override
    public String method() {
        return "center/queryAllMarket";
    }
}
