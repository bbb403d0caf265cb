/*
 * First step of password recovery: posts the phone number through post().forgetPwdPhoneCode to
 * request the SMS code that ForgetPwdApi then submits.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 找回密码 获取短信验证码
 */
public class ForgetPwdPhoneCodeApi extends MyApi {
    private String phonenumber;

    public ForgetPwdPhoneCodeApi(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    @Override
    public String method() {
        return "register/losePasswordGetCode";
    }

    @Override
    public Observable getObservable() {
        return post().forgetPwdPhoneCode(objectToMap());
    }
}
