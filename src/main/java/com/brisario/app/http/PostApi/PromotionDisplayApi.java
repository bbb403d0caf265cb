/*
 * Fetches promotion display data from promotion/getPromotionDisplay through promotionDisplay,
 * sending no request fields.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class PromotionDisplayApi extends MyApi {
    @Override
    public Observable getObservable() {
        return post().promotionDisplay();
    }

    @Override
    public String method() {
        return "promotion/getPromotionDisplay";
    }
}
