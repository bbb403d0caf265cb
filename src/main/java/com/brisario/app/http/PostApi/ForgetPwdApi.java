/*
 * Second step of password recovery: posts the phone number, the SMS code requested through
 * ForgetPwdPhoneCodeApi, and the new password twice through post().forgetPwd.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 忘记密码：手机号、验证码、新密码及其确认
 */
public class ForgetPwdApi extends MyApi {
    private String phonenumber;
    private String code;
    private String password;
    private String pwdC; //确认密码

    /**
     * Both passwords are stored unchanged; nothing here checks that they match.
     */
    public ForgetPwdApi(String phonenumber, String code, String password, String pwdC) {
        this.phonenumber = phonenumber;
        this.code = code;
        this.password = password;
        this.pwdC = pwdC;
    }

    @Override
    public String method() {
        return "register/losePasswordNext";
    }

    @Override
    public Observable getObservable() {
        return post().forgetPwd(objectToMap());
    }
}
