/*
 * Posts objectToMap() to post().salesDailyDelivery() at saleApplyRecord/salesDailyDelivery. It
 * declares no fields and leaves the progress display at its default.
 */
package com.brisario.app.http.PostApi.SaleBoss;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class SalesDailyDeliveryApi extends MyApi {


    @Override
    public Observable getObservable() {
        return post().salesDailyDelivery(objectToMap());
    }

    @Override
    public String method() {
        return "saleApplyRecord/salesDailyDelivery";
    }
}
