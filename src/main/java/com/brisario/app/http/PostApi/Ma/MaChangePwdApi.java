/*
 * Carries a user id with the current and new password and sends them to
 * register/editUserLosePassword. All three values are fixed at construction, and getObservable
 * hands the inherited objectToMap result to maChangePwd.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaChangePwdApi extends MyApi {

    private String userId;
    private String password;
    private String newpassword;

    public MaChangePwdApi(String userId, String password, String newpassword) {
        this.userId = userId;
        this.password = password;
        this.newpassword = newpassword;
    }


    @Override
    public Observable getObservable() {
        return post().maChangePwd(objectToMap());
    }

    @Override
    public String method() {
        return "register/editUserLosePassword";
    }
}
