/*
 * Requests one page of total-price changes waiting for a director's approval. Set pageNum to
 * choose the page; pageSize stays at 10. objectToMap() goes to
 * post().maSaleBossQueryTotalPriceModifyList.
 */
package com.brisario.app.http.PostApi.SaleBoss;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 部长修改总价待审批列表
 */
public class SaleBossTotalPriceAuditListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public SaleBossTotalPriceAuditListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "deliver/queryAmountApr";
    }

    @Override
    public Observable getObservable() {
        return post().maSaleBossQueryTotalPriceModifyList(objectToMap());
    }
}
