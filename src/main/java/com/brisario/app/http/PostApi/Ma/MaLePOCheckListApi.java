/*
 * Requests one page of regional orders awaiting review, with a fixed page size of 10, sent through
 * post().maLePOCheckList to the path that method() returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 区域订单待审核列表
 */
public class MaLePOCheckListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public MaLePOCheckListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "regionOrder/qrySeeGoodsValetAditInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maLePOCheckList(objectToMap());
    }
}
