/*
 * Fetches the dropdown choices for the return-to-warehouse form of one order. orderId is fixed in
 * the constructor and goes through objectToMap() to post().saleReturnWarehousePitchList.
 */
package com.brisario.app.http.PostApi.sale;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 申请退仓页面下拉列表
 */
public class SaleReturnWarehousePitchList extends MyApi {
    private long orderId;

    public SaleReturnWarehousePitchList(long orderId) {
        this.orderId = orderId;
    }

    @Override
    public String method() {
        return "orderSalesAudit/getCodeAndName";
    }

    @Override
    public Observable getObservable() {
        return post().saleReturnWarehousePitchList(objectToMap());
    }
}
