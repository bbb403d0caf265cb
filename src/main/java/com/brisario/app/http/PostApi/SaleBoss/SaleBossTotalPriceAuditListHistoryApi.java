/*
 * Requests one page of past total-price approvals. pageNum and type are set together in the
 * constructor, and pageSize is fixed at 10. objectToMap() goes to
 * post().maSaleBossQueryTotalPriceHistoryList.
 */
package com.brisario.app.http.PostApi.SaleBoss;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 修改总价审批历史记录
 */
public class SaleBossTotalPriceAuditListHistoryApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;
    private int type;

    public SaleBossTotalPriceAuditListHistoryApi(int pageNum, int type) {
        this.pageNum = pageNum;
        this.type = type;
    }

    @Override
    public String method() {
        return "deliver/queryHisAmountApr";
    }

    @Override
    public Observable getObservable() {
        return post().maSaleBossQueryTotalPriceHistoryList(objectToMap());
    }
}
