/*
 * Calls post().getTriggerTime() with no arguments and showProgress off. It differs from the daily
 * trigger-time request only in the call it makes and in the path saleApplyRecord/getTiggerTime.
 */
package com.brisario.app.http.PostApi.SaleBoss;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class SaleBossGetTriggerTimeApi extends MyApi {
    public SaleBossGetTriggerTimeApi() {
        setShowProgress(false);
    }
    @Override
    public Observable getObservable() {
        return post().getTriggerTime();
    }

    @Override
    public String method() {
        return "saleApplyRecord/getTiggerTime";
    }
}
