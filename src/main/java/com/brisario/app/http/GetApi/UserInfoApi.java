/*
 * Fetches the user's profile with a parameterless GET; method names the same path as
 * HttpGetService.getUserInfo.
 */
package com.brisario.app.http.GetApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class UserInfoApi extends MyApi {
    @Override
    public String method() {
        return "center/queryUserInfo";
    }

    @Override
    public Observable getObservable() {
        return get().getUserInfo();
    }
}
