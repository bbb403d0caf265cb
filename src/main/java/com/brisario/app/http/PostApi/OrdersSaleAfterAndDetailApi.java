/*
 * Posts a query to center/queryAftersaleOrder through the ordersSaleAfterAndDetail call, with
 * parameters from objectToMap(). One class serves both the list and the single-record case.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 售后订单列表；带 id 时查一条售后记录的详情
 */
public class OrdersSaleAfterAndDetailApi extends MyApi {
    /**
     * Holds the record id for the detail case. It may be null for the list case.
     */
    private String id;
    private int type; //1:退货  2:退款
    private int pageNum;
    private int pageSize = 10;

    public OrdersSaleAfterAndDetailApi(String id, int type, int pageNum) {
        this.id = id;
        this.type = type;
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "center/queryAftersaleOrder";
    }

    @Override
    public Observable getObservable() {
        return post().ordersSaleAfterAndDetail(objectToMap());
    }
}
