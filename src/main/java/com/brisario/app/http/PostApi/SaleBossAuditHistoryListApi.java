/*
 * Requests one page of merchant audits a director has already handled. Only pageNum varies;
 * pageSize stays at 10. objectToMap() is passed to post().mSaleBossAuditHistoryList.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 部长商家审核历史列表
 */
public class SaleBossAuditHistoryListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public SaleBossAuditHistoryListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "orderUser/salesDirectorHistoryList";
    }

    @Override
    public Observable getObservable() {
        return post().mSaleBossAuditHistoryList(objectToMap());
    }
}
