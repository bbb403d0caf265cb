/*
 * Carries the login account, password and account type, and builds the login request by passing
 * this object's objectToMap() result to post().userLogin; method() returns the endpoint path.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 用户登录
 */
public class LoginApi extends MyApi {
    private String account;
    private String password;
    private int type; //1:手机号（客户）  2:员工账号

    public LoginApi(String account, String password, int type) {
        this.account = account;
        this.password = password;
        this.type = type;
    }

    @Override
    public String method() {
        return "login/userLogin";
    }

    @Override
    public Observable getObservable() {
        return post().userLogin(objectToMap());
    }
}
