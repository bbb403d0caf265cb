/*
 * Fetches third-party allowance info from thirdMerch/queryAllowanceInfo by calling
 * thirdPartyAllowance with no request fields.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class ThirdPartyAllowanceApi extends MyApi {
    @Override
    public Observable getObservable() {
        return post().thirdPartyAllowance();
    }

    @Override
    public String method() {
        return "thirdMerch/queryAllowanceInfo";
    }
}
