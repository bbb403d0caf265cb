/*
 * Posts one page of a list query to regionOrder/qryOrderHistoryInfo through the
 * maPOReceiveHistroyList call, with the parameter map taken from objectToMap().
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 确认到货历史列表
 */
public class MaSalePOReceiveHistroyListApi extends MyApi {
    private int pageNum;
    /**
     * Fixed at 10, because nothing in this class changes it.
     */
    private int pageSize = 10;

    public MaSalePOReceiveHistroyListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "regionOrder/qryOrderHistoryInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maPOReceiveHistroyList(objectToMap());
    }
}
