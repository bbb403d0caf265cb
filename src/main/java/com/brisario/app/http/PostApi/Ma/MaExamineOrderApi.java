/*
 * Sends a decision on an after-sales order: the numeric order id and a status code go through
 * post().examineOrder to the path that method() returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 审核售后订单
 */
public class MaExamineOrderApi extends MyApi {
    private int id;
    private int status; //1:同意  2:拒绝

    public MaExamineOrderApi(int id, int status) {
        this.id = id;
        this.status = status;
    }

    @Override
    public String method() {
        return "refund/editFunctionaryRefunInfo";
    }

    @Override
    public Observable getObservable() {
        return post().examineOrder(objectToMap());
    }
}
