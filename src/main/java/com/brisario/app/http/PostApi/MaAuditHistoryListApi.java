/*
 * Posts one page of a list query to orderUser/historyOrderUserList through the
 * mMerchantAuditHistoryList call, with parameters from objectToMap().
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 已审核商家历史列表
 */
public class MaAuditHistoryListApi extends MyApi {
    private int pageNum;
    /**
     * Fixed at 10, because nothing in this class changes it.
     */
    private int pageSize = 10;

    public MaAuditHistoryListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "orderUser/historyOrderUserList";
    }

    @Override
    public Observable getObservable() {
        return post().mMerchantAuditHistoryList(objectToMap());
    }
}
