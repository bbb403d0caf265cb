/*
 * Posts one page of a list query to regionOrder/qryProductGoodHistoryInfo through the
 * maSalePOShelfHistroyList call, with parameters from objectToMap().
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 上架历史列表
 */
public class MaSalePOShelfHistroyListApi extends MyApi {
    private int pageNum;
    /**
     * Fixed at 10, because nothing in this class changes it.
     */
    private int pageSize = 10;

    public MaSalePOShelfHistroyListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "regionOrder/qryProductGoodHistoryInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maSalePOShelfHistroyList(objectToMap());
    }
}
