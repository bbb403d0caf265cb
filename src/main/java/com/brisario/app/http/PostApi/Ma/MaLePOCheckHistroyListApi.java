/*
 * Requests one page of the regional order review history, ten rows per page, through
 * post().maLePOCheckHistroyList; pageNum has no setter, so each page needs a new instance.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 区域订单审核历史列表
 */
public class MaLePOCheckHistroyListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public MaLePOCheckHistroyListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "regionOrder/qrySeeGoodsValetOrderInfo2";
    }

    @Override
    public Observable getObservable() {
        return post().maLePOCheckHistroyList(objectToMap());
    }
}
