/*
 * Posts a promotion audit result, built by objectToMap(), to post().sendPromotionAudit(). The id,
 * type, status and message are set only at construction and have no setters, so each decision
 * needs a new instance.
 */
package com.brisario.app.http.PostApi.general;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class sendPromotionAuditApi extends MyApi{
    private Long id;
    private String type;
    private String status;
    private String message;

    public sendPromotionAuditApi(Long id, String type, String status, String message) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.message = message;
    }

    @Override
    public Observable getObservable() {
        return post().sendPromotionAudit(objectToMap());
    }

    @Override
    public String method() {
        return "saleApplyRecord/sendPromotionAudit";
    }
}
