/*
 * Wraps one promotion id and sends it to promotion/updateSaleRecord through deletePromotion,
 * building the form with the inherited objectNoZeroToMap rather than objectToMap.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class DeletePromotionApi extends MyApi {
    private String id;

    public DeletePromotionApi(String id) {
        this.id = id;
    }

    @Override
    public Observable getObservable() {
        return post().deletePromotion(objectNoZeroToMap());
    }

    @Override
    public String method() {
        return "promotion/updateSaleRecord";
    }
}
