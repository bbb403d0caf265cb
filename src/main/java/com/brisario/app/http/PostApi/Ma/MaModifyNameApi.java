/*
 * Sends edited user details (id, name, avatar, phone number) to userCeter/editSysUserInfo, with
 * the values fixed at construction.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaModifyNameApi extends MyApi {

    private String userId;
    private String userName;
    private String avatar;
    private String phonenumber;

    public MaModifyNameApi(String userId ,String userName ,String avatar ,String phonenumber ) {
        this.userId = userId;
        this.userName = userName;
        this.avatar = avatar;
        this.phonenumber = phonenumber;
    }


    @Override
    public Observable getObservable() {
        // The form comes from objectNoZeroToMap, not from objectToMap as in the password change
        // request.
        return post().maModifyUserinfo(objectNoZeroToMap());
    }

    @Override
    public String method() {
        return "userCeter/editSysUserInfo";
    }
}
