/*
 * Posts objectToMap() to promotion/rushToBuy. Because id is a primitive long set only by the
 * constructor, it cannot be null, and another id needs a new instance.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class Rush2BuyApi extends MyApi {

    private long id;

    public Rush2BuyApi(long id) {
        this.id = id;
    }

    @Override
    public Observable getObservable() {
        return post().rush2Buy(objectToMap());
    }

    @Override
    public String method() {
        return "promotion/rushToBuy";
    }
}
