/*
 * Posts a phone number to register/getUserPhoneCode through the userRegisterCode call, with
 * parameters from objectToMap().
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 注册获取短信验证码
 */
public class RegisterCodeApi extends MyApi {
    private String phonenumber;

    public RegisterCodeApi(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    @Override
    public String method() {
        return "register/getUserPhoneCode";
    }

    @Override
    public Observable getObservable() {
        return post().userRegisterCode(objectToMap());
    }
}
