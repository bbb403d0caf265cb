/*
 * Requests one page of the list at saleSelectAuditList through the map from objectToMap(); the
 * caller picks the page number, and the page size is fixed at ten.
 */
package com.brisario.app.http.PostApi.sale;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class SaleAddMerchantHistoryListApi extends MyApi {
    private int pageSize = 10;
    private int pageNum ;

    public SaleAddMerchantHistoryListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "orderUser/saleSelectAuditList";
    }

    @Override
    public Observable getObservable() {
        return post().maAddMerchantHistoryLst(objectToMap());
    }
}
