/*
 * Posts the general manager's verdict on a merchant, with its id, status and review message,
 * through objectToMap() to post().maGerneralMgrAudit.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 总经理商家审核
 */
public class GeneralMgrAuditApi extends MyApi {
    /**
     * Id of the merchant record under review, kept as a String.
     */
    private String id;
    private String status; //13:通过  11:不通过
    private String message; //审核意见

    public GeneralMgrAuditApi(String id, String status, String message) {
        this.id = id;
        this.status = status;
        this.message = message;
    }

    @Override
    public String method() {
        return "orderUser/generalManagerAudit";
    }

    @Override
    public Observable getObservable() {
        return post().maGerneralMgrAudit(objectToMap());
    }
}
