/*
 * Requests one page of total-price changes waiting for the general manager's approval. Only
 * pageNum varies; pageSize stays at 10. objectToMap() goes to
 * post().maGeneralQueryTotalPriceModifyList.
 */
package com.brisario.app.http.PostApi.general;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 总经理修改总价待审批列表
 */
public class GeneralTotalPriceAuditListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public GeneralTotalPriceAuditListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "deliver/queryAmountAprByAd";
    }

    @Override
    public Observable getObservable() {
        return post().maGeneralQueryTotalPriceModifyList(objectToMap());
    }
}
