/*
 * Posts one page of a status-filtered order list query to center/qryUserOrder through the orders
 * call, with parameters from objectToMap().
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 我的订单列表
 */
public class OrdersApi extends MyApi {
    private int pageNum;
    /**
     * Fixed at 10, because nothing in this class changes it.
     */
    private int pageSize = 10;
    private int type; //订单状态

    public OrdersApi(int pageNum, int type) {
        this.pageNum = pageNum;
        this.type = type;
    }

    @Override
    public String method() {
        return "center/qryUserOrder";
    }

    @Override
    public Observable getObservable() {
        return post().orders(objectToMap());
    }
}
