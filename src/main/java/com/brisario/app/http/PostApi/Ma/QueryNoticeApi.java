/*
 * Posts objectToMap() to home/qryAppNotice from a class that declares no fields of its own.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class QueryNoticeApi extends MyApi {

    @Override
    public Observable getObservable() {
        return post().queryNotification(objectToMap());
    }

    @Override
    public String method() {
        return "home/qryAppNotice";

    }
}
