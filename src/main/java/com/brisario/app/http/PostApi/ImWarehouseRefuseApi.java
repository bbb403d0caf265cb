/*
 * Sends a warehouse turn-back for one id by POST, using the objectToMap map.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class ImWarehouseRefuseApi extends MyApi{

    /**
     * Set once by the constructor; the class has no setter for it.
     */
    private Long id;

    public ImWarehouseRefuseApi(Long id) {
        this.id = id;
    }

    @Override
    public String method() {
        return "orderWarehouseRecord/warehouseTurn";
    }

    @Override
    public Observable getObservable() {
        return post().imWarehouseRefuse(objectToMap());
    }
}
