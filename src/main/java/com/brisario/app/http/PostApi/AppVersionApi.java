/*
 * Checks the app version by POST with the objectNoZeroToMap map; the constructor turns the
 * progress display off.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class AppVersionApi extends MyApi {

    public AppVersionApi(){
        setShowProgress(false);
    }

    @Override
    public String method() {
        return "orderAppVersion/list";
    }

    @Override
    public Observable getObservable() {
        return post().appVersion(objectNoZeroToMap());
    }
}
