/*
 * Requests the cashback rules with a parameterless GET from HttpGetService; method names the same
 * path that GET is annotated with.
 */
package com.brisario.app.http.GetApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class CashbackRuleApi extends MyApi {
    @Override
    public String method() {
        return "center/getRulesOfReturn";
    }

    @Override
    public Observable getObservable() {
        return get().getCashbackRules();
    }
}
