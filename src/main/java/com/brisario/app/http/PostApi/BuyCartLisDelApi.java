/*
 * Posts the cart items to delete through post().buyCartLisDel; several items go in one request as
 * the single ids string.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 删除购物车商品
 */
public class BuyCartLisDelApi extends MyApi {
    private String ids; //逗号分隔

    public BuyCartLisDelApi(String ids) {
        this.ids = ids;
    }

    @Override
    public String method() {
        return "shoppingCar/shoppingCarDelete";
    }

    @Override
    public Observable getObservable() {
        return post().buyCartLisDel(objectToMap());
    }
}
