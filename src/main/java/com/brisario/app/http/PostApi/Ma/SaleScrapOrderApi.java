/*
 * Posts an order id and a reason text to center/saleScrapOrder through the handlerScrapOrder call,
 * with parameters from objectToMap().
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 业务员作废订单
 */
public class SaleScrapOrderApi extends MyApi {
    private long id;
    private String desc;

    public SaleScrapOrderApi(long id, String desc) {
        this.id = id;
        this.desc = desc;
    }

    @Override
    public String method() {
        return "center/saleScrapOrder";
    }

    @Override
    public Observable getObservable() {
        return post().handlerScrapOrder(objectToMap());
    }
}
