/*
 * Requests amount statistics from userHome/statisticsAmount. thirdPartyScore is called with no
 * arguments, so no form is sent.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaProductStaticApi extends MyApi {

    public MaProductStaticApi() {
    }

    @Override
    public Observable getObservable() {
        return post().thirdPartyScore();
    }

    @Override
    public String method() {
        return "userHome/statisticsAmount";
    }

}
