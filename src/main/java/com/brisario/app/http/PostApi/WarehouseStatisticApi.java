/*
 * Requests the stock statistics report between two times. startTime and endTime are set once in
 * the constructor and have no setters. getObservable passes objectToMap() to
 * post().warehouseStatistic.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 库存统计
 */
public class WarehouseStatisticApi extends MyApi {
    private String startTime;
    private String endTime;

    public WarehouseStatisticApi(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public String method() {
        return "orderWarehouseRecord/saleStockReport";
    }

    @Override
    public Observable getObservable() {
        return post().warehouseStatistic(objectToMap());
    }
}
