/*
 * Requests one page of paid orders, ten per page, posting the page number and size through
 * post().maOrdersPaid to the path that method() returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 已付款订单列表
 */
public class MaOrdersPaidApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public MaOrdersPaidApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "userHome/qryOrderPay";
    }

    @Override
    public Observable getObservable() {
        return post().maOrdersPaid(objectToMap());
    }
}
