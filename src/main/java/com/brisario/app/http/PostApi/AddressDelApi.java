/*
 * Posts the id of the address to delete, which is its only field, through objectToMap() to
 * post().addressDel.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 删除收货地址
 */
public class AddressDelApi extends MyApi {
    private String id;

    public AddressDelApi(String id) {
        this.id = id;
    }

    @Override
    public String method() {
        return "userAddress/userAddressInfoDelete";
    }

    @Override
    public Observable getObservable() {
        return post().addressDel(objectToMap());
    }
}
