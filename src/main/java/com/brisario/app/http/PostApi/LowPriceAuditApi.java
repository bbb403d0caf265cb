/*
 * Submits a low-price approval by POST. The whole RequestLowPriceBean is sent as a JSON body
 * rather than a field map.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;
import com.brisario.app.model.price.RequestLowPriceBean;
import com.brisario.app.utils.XUtils;

import io.reactivex.Observable;

public class LowPriceAuditApi extends MyApi {

    private RequestLowPriceBean request;

    public LowPriceAuditApi(RequestLowPriceBean request) {
        this.request = request;
    }

    @Override
    public String method() {
        return "orderMinPriceApply/minPriceApproved";
    }

    @Override
    public Observable getObservable() {
        // The bean is serialized with the shared XUtils Gson, then wrapped by getRequestBody as
        // UTF-8 JSON.
        return post().auditLowPrice(getRequestBody(XUtils.getGson().toJson(request)));
    }
}
