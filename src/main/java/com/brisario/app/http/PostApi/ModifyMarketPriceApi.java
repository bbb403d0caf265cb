/*
 * Posts a batch id and a user type to producBatch/editMarketPrice through the modifyMarketPrice
 * call, with parameters from objectToMap().
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 采购修改市场价（行情价）
 */
public class ModifyMarketPriceApi extends MyApi {
    private String id;
    /**
     * Kept as a String and passed through unchanged from the caller.
     */
    private String userType;

    public ModifyMarketPriceApi(String id, String userType) {
        this.id = id;
        this.userType = userType;
    }

    @Override
    public String method() {
        return "producBatch/editMarketPrice";
    }

    @Override
    public Observable getObservable() {
        return post().modifyMarketPrice(objectToMap());
    }
}
