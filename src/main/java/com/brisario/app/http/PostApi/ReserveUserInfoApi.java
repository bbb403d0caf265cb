/*
 * Fetches reservation user info from reserve/reserveUserInfo by calling reserveUserInfo with no
 * request fields.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class ReserveUserInfoApi extends MyApi {
    @Override
    public Observable getObservable() {
        return post().reserveUserInfo();
    }

    @Override
    public String method() {
        return "reserve/reserveUserInfo";
    }
}
