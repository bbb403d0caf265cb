/*
 * Posts one page of a list query to regionOrder/qryWaitingReceivingInfo through the
 * maPOReceiveList call, with parameters from objectToMap().
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 待确认到货列表
 */
public class MaSalePOReceiveListApi extends MyApi {
    private int pageNum;
    /**
     * Fixed at 10, because nothing in this class changes it.
     */
    private int pageSize = 10;

    public MaSalePOReceiveListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "regionOrder/qryWaitingReceivingInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maPOReceiveList(objectToMap());
    }
}
