/*
 * Resells an order to a seller by turning the whole ResaleRequest into JSON with the shared Gson
 * and posting it as the body to reserve/orderReSale.
 */
package com.brisario.app.http.PostApi.sale;

import com.brisario.app.http.MyApi;
import com.brisario.app.model.request.ResaleRequest;
import com.brisario.app.utils.XUtils;

import io.reactivex.Observable;

/**
 * 转售给卖家
 */
public class SaleResaleApi extends MyApi {
    private ResaleRequest request;

    public SaleResaleApi(ResaleRequest request) {
        this.request = request;
    }

    @Override
    public String method() {
        return "reserve/orderReSale";
    }

    @Override
    public Observable getObservable() {
        // Serialization happens when getObservable() runs, not in the constructor, so changes made
        // to the held request before then are sent.
        String json=XUtils.getGson().toJson(request);
        return post().maResale(getRequestBody(json));
    }
}
