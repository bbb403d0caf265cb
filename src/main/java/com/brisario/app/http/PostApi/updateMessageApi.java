/*
 * Posts the utype value to center/updateMessage, passing this object through objectNoZeroToMap
 * into updateMessage. The constructor argument is its only field.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class updateMessageApi extends MyApi {
    int utype;
    public updateMessageApi(int utype) {
        this.utype=utype;
    }

    @Override
    public Observable getObservable() {
        return post().updateMessage(objectNoZeroToMap());
    }

    @Override
    public String method() {
        return "center/updateMessage";
    }
}
