/*
 * Fetches the home banner by POST with no request parameters passed.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class HomeBannerApi extends MyApi {
    @Override
    public String method() {
        return "home/getHomeBanner";
    }

    @Override
    public Observable getObservable() {
        return post().getHomeBanner();
    }
}
