/*
 * Queries discounts at center/queryDiscount by passing orderId and type through objectToMap.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class RedBagApi extends MyApi {
    private String orderId;
    private int type;
    public RedBagApi(String orderId,int type) {
        this.orderId=orderId;
        this.type=type;
    }

    /**
     * With this constructor orderId stays null and only type is set.
     */
    public RedBagApi(int type) {
        this.type=type;
    }

    @Override
    public Observable getObservable() {
        return post().queryDiscount(objectToMap());
    }

    @Override
    public String method() {
        return "center/queryDiscount";
    }
}
