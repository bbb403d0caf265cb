/*
 * Fetches one page of the sales return audit list from salesAllList through the map from
 * objectToMap(); only the page number comes from the caller, with ten rows per page.
 */
package com.brisario.app.http.PostApi.sale;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class SaleReturnHistoryListApi extends MyApi {
    private int pageSize = 10;
    private int pageNum ;

    public SaleReturnHistoryListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "orderSalesAudit/salesAllList";
    }

    @Override
    public Observable getObservable() {
        return post().saleReturnHistoryList(objectToMap());
    }
}
