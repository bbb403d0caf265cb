/*
 * Posts the objectToMap() result to userCeter/qrySysUserInfo. The id string is fixed by the
 * constructor and has no setter, so each lookup needs a new instance.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaUserInfoApi extends MyApi {

    private String id;

    public MaUserInfoApi(String id) {
        this.id = id;
    }

    @Override
    public Observable getObservable() {
        return post().maQryUserinfo(objectToMap());
    }

    @Override
    public String method() {
        return "userCeter/qrySysUserInfo";
    }
}
