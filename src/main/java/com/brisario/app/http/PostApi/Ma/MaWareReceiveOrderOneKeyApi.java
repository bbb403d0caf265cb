/*
 * Posts objectToMap() to waitingTakeOrder/editOrderAKey from a class that declares no fields or
 * constructor of its own.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaWareReceiveOrderOneKeyApi extends MyApi {

    @Override
    public Observable getObservable() {
        return post().maWareReceiveOrderOneKey(objectToMap());
    }

    @Override
    public String method() {
        return "waitingTakeOrder/editOrderAKey";
    }
}
