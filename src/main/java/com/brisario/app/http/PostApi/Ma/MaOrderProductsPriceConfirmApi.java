/*
 * Confirms prices for goods in one order by posting to waitingPricing/editOrderGoodsInfoPrice. The
 * goods ids and the prices each travel as one string, not as lists. The form is built only when
 * getObservable runs, so values changed through the setters after construction are the ones that
 * go into it.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaOrderProductsPriceConfirmApi extends MyApi {

    /**
     * No method in this class splits or checks these strings, so their format is whatever the
     * caller passes in.
     */
    private String orderGoodsIds;
    private String goodsPrices;
    private String orderId;

    public String getOrderGoodsIds() {
        return orderGoodsIds;
    }

    public void setOrderGoodsIds(String orderGoodsIds) {
        this.orderGoodsIds = orderGoodsIds;
    }

    public String getGoodsPrices() {
        return goodsPrices;
    }

    public void setGoodsPrices(String goodsPrices) {
        this.goodsPrices = goodsPrices;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public MaOrderProductsPriceConfirmApi(String orderGoodsIds, String goodsPrices ,String orderId) {
        this.orderGoodsIds = orderGoodsIds;
        this.goodsPrices = goodsPrices;
        this.orderId = orderId;
    }



    @Override
    public Observable getObservable() {
        return post().maOrderProductsPriceConfirm(objectToMap());
    }

    @Override
    public String method() {
        return "waitingPricing/editOrderGoodsInfoPrice";
    }
}
