/*
 * Sends the finance decision on one customer's request for a longer settlement period. The caller
 * fills a Bean with id, extendStatus and examineDesc. getObservable converts the Bean to JSON with
 * XUtils.getGson(), wraps it through getRequestBody, and posts it with post().genAuditDelay.
 */
package com.brisario.app.model;

import com.brisario.app.http.MyApi;
import com.brisario.app.utils.XUtils;

import io.reactivex.Observable;

/**
 * Posts the finance decision on one customer's settlement-period extension.
 */
public class GeneralAuditDelayApi extends MyApi {
    private Bean request;

    public GeneralAuditDelayApi(Bean request) {
        this.request = request;
    }

    @Override
    public Observable getObservable() {
        // The Bean becomes the request body itself, not a form map, so no objectToMap() step runs
        // here.
        return post().genAuditDelay(getRequestBody(XUtils.getGson().toJson(request)));
    }

    @Override
    public String method() {
        return "orderUser/financeSettlementPeriod";
    }

    /**
     * extendStatus 2 passes and 3 refuses; examineDesc is the auditor's remark.
     */
    public static class Bean {
        /**
         * The id and status are primitives, so a Bean left unset carries 0 for both rather than
         * omitting them.
         */
        private long id;
        private int extendStatus;
        private String examineDesc;

        public void setId(long id) {
            this.id = id;
        }

        public void setExtendStatus(int extendStatus) {
            this.extendStatus = extendStatus;
        }

        public void setExamineDesc(String examineDesc) {
            this.examineDesc = examineDesc;
        }
    }
}
