/*
 * Sets the quantity of one cart item by posting id and goodsNumber through objectToMap() to
 * post().buyCartLisEdit.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 编辑购物车的商品数量
 */
public class BuyCartLisEditApi extends MyApi {
    private String id;
    /**
     * Kept as a String, so the count is passed on as given, with no numeric check here.
     */
    private String goodsNumber;

    public BuyCartLisEditApi(String id, String goodsNumber) {
        this.id = id;
        this.goodsNumber = goodsNumber;
    }

    @Override
    public String method() {
        return "shoppingCar/editGoodsNumber";
    }

    @Override
    public Observable getObservable() {
        return post().buyCartLisEdit(objectToMap());
    }
}
