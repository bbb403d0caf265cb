/*
 * Posts a nickname change to center/updateNickname. The nickname comes from the constructor or
 * setName, and getObservable passes this object through objectNoZeroToMap into modifyName.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class ModifyNameApi extends MyApi {

    private String nickname;

    public String getName() {
        return nickname;
    }

    public void setName(String nickname) {
        this.nickname = nickname;
    }

    public ModifyNameApi(String nickname) {
        this.nickname= nickname;
    }

    @Override
    public Observable getObservable() {
        return post().modifyName(objectNoZeroToMap());
    }

    @Override
    public String method() {
        return "center/updateNickname";
    }
}
