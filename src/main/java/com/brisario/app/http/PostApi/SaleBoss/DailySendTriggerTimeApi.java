/*
 * Calls post().getDailyTriggerTime() with no request fields and showProgress turned off. method()
 * returns the path string saleApplyRecord/getDailyTiggerTime.
 */
package com.brisario.app.http.PostApi.SaleBoss;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class DailySendTriggerTimeApi extends MyApi{
    public DailySendTriggerTimeApi() {
        setShowProgress(false);
    }
    @Override
    public Observable getObservable() {
        return post().getDailyTriggerTime();

    }

    @Override
    public String method() {
        return "saleApplyRecord/getDailyTiggerTime";
    }
}
