/*
 * Fetches one user address by POST, sending the map from the inherited objectNoZeroToMap.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class AddressInforApi extends MyApi {
    @Override
    public String method() {
        return "userAddress/queryUserAddressInfo";
    }

    @Override
    public Observable getObservable() {
        return post().addressInfor(objectNoZeroToMap());
    }
}
