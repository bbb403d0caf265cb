/*
 * Adds one batch with a quantity to the shopping cart by POST, sending the map from the inherited
 * objectNoZeroToMap.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class AddShoppingCarApi extends MyApi {
    private String batchId;
    private int num;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Sets the batch and quantity up front; the setters can still change them as long as
     * getObservable has not run yet.
     */
    public AddShoppingCarApi(String batchId, int num) {
        this.batchId = batchId;
        this.num = num;
    }

    @Override
    public String method() {
        return "goodsDetails/addShoppingCar";
    }

    @Override
    public Observable getObservable() {
        return post().addBuyCart(objectNoZeroToMap());
    }
}
