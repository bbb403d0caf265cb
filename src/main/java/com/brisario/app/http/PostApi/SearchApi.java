/*
 * Searches product batches. The search text key, a type value and pageNum are all set in the
 * constructor, and pageSize is fixed at 10. getObservable passes objectToMap() to post().search.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 商品搜索
 */
public class SearchApi extends MyApi {
    private String key;
    private int type;
    private int pageNum;
    private int pageSize = 10;

    public SearchApi(String key, int type, int pageNum) {
        this.key = key;
        this.type = type;
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "home/searchProductBatchList";
    }

    @Override
    public Observable getObservable() {
        return post().search(objectToMap());
    }
}
