/*
 * Sends a settlement-period extension request. getObservable turns the bean into JSON with the
 * XUtils Gson, wraps it with getRequestBody and posts it through saleLeaderDelay, while method()
 * supplies the endpoint path.
 */
package com.brisario.app.model;

import com.brisario.app.http.MyApi;
import com.brisario.app.utils.XUtils;

import io.reactivex.Observable;

public class SaleLeaderApplyDelayApi extends MyApi {
    private SaleLeaderDelayApplyBean delayApplyBean;

    /**
     * Keeps the bean by reference, and serialization happens only when getObservable runs, so
     * setter calls made before then are included.
     */
    public SaleLeaderApplyDelayApi(SaleLeaderDelayApplyBean applyBean) {
        this.delayApplyBean = applyBean;
    }

    @Override
    public Observable getObservable() {
        return post().saleLeaderDelay(getRequestBody(XUtils.getGson().toJson(delayApplyBean)));
    }

    @Override
    public String method() {
        return "orderUser/applySettlementPeriod";
    }
}
