/*
 * Holds the paging and filter values for the leader's minimum-price application list and sends
 * them through post().getLowPriceAuditList, using the objectToMap() result built when
 * getObservable() runs.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 领导查询最低价申请列表
 * The screen keeps one instance and sets the filters on it; each is sent only once set.
 */
public class LowPriceAuditListApi extends MyApi {
    private int pageNum;
    /**
     * Fixed at 10 rows per page; no setter changes it.
     */
    private int pageSize = 10;
    private String type;
    private String status;
    private String groupBy;

    public LowPriceAuditListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * getObservable() builds its parameters on each call, so set the new page before calling it
     * again on the same instance.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    @Override
    public String method() {
        return "orderMinPriceApply/minPriceApplyList";
    }

    @Override
    public Observable getObservable() {
        return post().getLowPriceAuditList(objectToMap());
    }
}
