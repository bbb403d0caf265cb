/*
 * Requests one page of orders awaiting receipt confirmation, ten per page, posting the paging
 * values through post().maOrdersWaitReceive to the receiving query path that method() returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 待确认收货订单列表
 */
public class MaOrdersWaitReceiveApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public MaOrdersWaitReceiveApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "receiving/qryOrderReceivingInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maOrdersWaitReceive(objectToMap());
    }
}
