/*
 * Requests one page of orders to inspect and accept, ten per page, posting the paging values
 * through post().maSaleDeliverList to the deliver query path.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 看货接单列表
 */
public class MaSaleDeliverListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public MaSaleDeliverListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "deliver/querySaleDeliver";
    }

    @Override
    public Observable getObservable() {
        return post().maSaleDeliverList(objectToMap());
    }
}
