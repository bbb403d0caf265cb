package com.brisario.app.model;

import com.brisario.app.http.MyApi;
import com.brisario.app.utils.XUtils;

import io.reactivex.Observable;

/**
 * Lists settlement-period extension requests. Paging goes in the query string and the filter
 * bean as the JSON body.
 */
public class GeneralAuditDelayListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;
    private Bean bean;

    public GeneralAuditDelayListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setBean(Bean bean) {
        this.bean = bean;
    }

    @Override
    public Observable getObservable() {
        return post().genAuditDelayList(pageSize, pageNum, getRequestBody(XUtils.getGson().toJson(bean)));
    }

    @Override
    public String method() {
        return "orderUser/settlementPeriodList";
    }

    /**
     * extendStatus selects which requests are listed, e.g. 1 for those waiting for audit.
     */
    public static class Bean {
        private int extendStatus;

        public void setExtendStatus(int extendStatus) {
            this.extendStatus = extendStatus;
        }
    }
}
