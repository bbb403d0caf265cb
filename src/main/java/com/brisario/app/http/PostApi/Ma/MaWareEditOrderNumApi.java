/*
 * Posts objectToMap() to waitingTakeOrder/editOrderNumbe from a class that declares no fields or
 * constructor of its own.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaWareEditOrderNumApi extends MyApi {

    @Override
    public Observable getObservable() {
        return post().maWareEditOrderNum(objectToMap());
    }

    @Override
    public String method() {
        return "waitingTakeOrder/editOrderNumbe";
    }
}
