/*
 * Requests one page of transfer orders already on the shelf, ten per page, posting the paging
 * values through post().maSalePOHasShelfList to the regionOrder path that method() returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 已上架调拨订单列表
 */
public class MaSalePOHasShelfListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public MaSalePOHasShelfListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "regionOrder/qryOnOrderStayOnInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maSalePOHasShelfList(objectToMap());
    }
}
