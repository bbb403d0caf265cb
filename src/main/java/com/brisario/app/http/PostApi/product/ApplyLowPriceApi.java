/*
 * Submits a low-price application by turning the given RequestLowPriceBean into JSON and posting
 * it to orderMinPriceApply/minPriceApply.
 */
package com.brisario.app.http.PostApi.product;

import com.brisario.app.http.MyApi;
import com.brisario.app.model.price.RequestLowPriceBean;
import com.brisario.app.utils.XUtils;

import io.reactivex.Observable;

/**
 * 库存申请低价瓶子
 */

public class ApplyLowPriceApi extends MyApi {

    private RequestLowPriceBean request;

    public ApplyLowPriceApi(RequestLowPriceBean request) {
        this.request = request;
    }


    @Override
    public Observable getObservable() {
        // The JSON is built when getObservable() runs, so any changes made to the bean before that
        // call are included in the request.
        return post().applyLowPrice(getRequestBody(XUtils.getGson().toJson(request)));
    }

    @Override
    public String method() {
        return "orderMinPriceApply/minPriceApply";
    }

}
