/*
 * Fetches the logged-in user's department info by POST, using the objectNoZeroToMap map.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class LoginDeptInfoApi extends MyApi {
    @Override
    public String method() {
        return "orderWarehouseRecord/getLoginDeptInfo";
    }

    @Override
    public Observable getObservable() {
        return post().postDeptList(objectNoZeroToMap());
    }
}
