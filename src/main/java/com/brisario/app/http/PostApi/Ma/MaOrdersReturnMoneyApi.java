/*
 * Requests one page of refund orders with a fixed page size of 10, posting the paging values
 * through post().maOrdersReturnMoney to the refund query path.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 退款订单列表
 */
public class MaOrdersReturnMoneyApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public MaOrdersReturnMoneyApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "refund/qryRefunInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maOrdersReturnMoney(objectToMap());
    }
}
