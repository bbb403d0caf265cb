/*
 * Sends a low-price sale application by turning the request bean into JSON with the shared XUtils
 * Gson. The JSON goes through getRequestBody and saleApplyLowPrice to
 * orderMinPriceApply/minPriceSaleApply.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;
import com.brisario.app.model.price.RequestApplyLowPriceBean;
import com.brisario.app.utils.XUtils;

import io.reactivex.Observable;

public class LowPriceSaleApplyApi extends MyApi {
    private RequestApplyLowPriceBean request;
    public LowPriceSaleApplyApi(RequestApplyLowPriceBean request) {
        this.request=request;
    }

    @Override
    public Observable getObservable() {
        return post().saleApplyLowPrice(getRequestBody(XUtils.getGson().toJson(request)));
    }


    @Override
    public String method() {
        return "orderMinPriceApply/minPriceSaleApply";
    }
}
