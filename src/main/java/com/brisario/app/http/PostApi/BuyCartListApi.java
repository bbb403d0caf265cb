/*
 * Fetches one page of the shopping cart by posting objectToMap() to post().buyCartList.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 购物车列表
 */
public class BuyCartListApi extends MyApi {
    private int pageNum;
    /**
     * Ten rows per page; only pageNum varies between requests.
     */
    private int pageSize = 10;

    public BuyCartListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "shoppingCar/shoppingCarList";
    }

    @Override
    public Observable getObservable() {
        return post().buyCartList(objectToMap());
    }
}
