/*
 * Posts a long id to promotion/getDeliveryListById through objectToMap(). The id is fixed at
 * construction, so a different id needs a new instance.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class getDeliveryListByIdApi extends MyApi {

    public getDeliveryListByIdApi(long id) {
        this.id = id;
    }

    private long id;

    @Override
    public Observable getObservable() {
        return post().getDeliveryListById(objectToMap());
    }

    @Override
    public String method() {
        return "promotion/getDeliveryListById";
    }
}
