/*
 * Posts one page of a list query to regionOrder/qryOrderWaitingStayOnInfo through the
 * maSalePOWaitShelfList call, with parameters from objectToMap().
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 待上架调拨订单列表
 */
public class MaSalePOWaitShelfListApi extends MyApi {
    private int pageNum;
    /**
     * Fixed at 10, because nothing in this class changes it.
     */
    private int pageSize = 10;

    public MaSalePOWaitShelfListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "regionOrder/qryOrderWaitingStayOnInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maSalePOWaitShelfList(objectToMap());
    }
}
