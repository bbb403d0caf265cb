/*
 * Passes objectNoZeroToMap() to post().maBossUnread() with showProgress off. The class declares no
 * fields, and method() returns orderUser/salesDirectorNum.
 */
package com.brisario.app.http.PostApi.SaleBoss;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaBossUnreadApi extends MyApi {

    public MaBossUnreadApi() {
        setShowProgress(false);
    }

    @Override
    public Observable getObservable() {
        return post().maBossUnread(objectNoZeroToMap());
    }

    @Override
    public String method() {
        return "orderUser/salesDirectorNum";
    }
}
