/*
 * Posts the current password and the new one through objectToMap() to post().ChangePwd; nothing
 * here checks that they differ or are non-empty.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 修改密码：旧密码、新密码
 */
public class ChangePwdApi extends MyApi {
    private String password;
    private String newpassword;

    public ChangePwdApi(String password, String newpassword) {
        this.password = password;
        this.newpassword = newpassword;
    }

    @Override
    public String method() {
        return "center/updatePassword";
    }

    @Override
    public Observable getObservable() {
        return post().ChangePwd(objectToMap());
    }
}
