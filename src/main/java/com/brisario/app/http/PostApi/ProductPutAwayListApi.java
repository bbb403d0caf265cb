/*
 * Posts one page of a list query to orderWarehouseRecord/getGroundRecord through the
 * productPutAwayList call, with parameters from objectToMap().
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 产品批次上架记录（入库登记确认列表）
 */
public class ProductPutAwayListApi extends MyApi {
    private int pageNum;
    /**
     * Fixed at 10, because nothing in this class changes it.
     */
    private int pageSize = 10;

    public ProductPutAwayListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "orderWarehouseRecord/getGroundRecord";
    }

    @Override
    public Observable getObservable() {
        return post().productPutAwayList(objectToMap());
    }
}
