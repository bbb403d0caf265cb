/*
 * Requests one page of daily delivery history through
 * post().salesDailyDeliveryHistory(objectToMap()). The request carries a page number, a type and a
 * page size, with showProgress off.
 */
package com.brisario.app.http.PostApi.SaleBoss;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class SalesGoodsDailyHistoryListApi extends MyApi{

    private int pageNum;
    /**
     * Stays at 10 records per page, because no setter or constructor argument changes it.
     */
    private int pageSize = 10;
    private String type;

    public SalesGoodsDailyHistoryListApi(int pageNum, String type) {
        this.pageNum = pageNum;
        this.type = type;
        setShowProgress(false);
    }

    @Override
    public Observable getObservable() {
        return post().salesDailyDeliveryHistory(objectToMap());
    }

    @Override
    public String method() {
        return "saleApplyRecord/sendPromotionList";
    }
}
