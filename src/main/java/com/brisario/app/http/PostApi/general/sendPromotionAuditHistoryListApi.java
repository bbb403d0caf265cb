/*
 * Pages through the promotion audit history with post().sendPromotionAuditList(objectToMap()), ten
 * records per page, with showProgress off.
 */
package com.brisario.app.http.PostApi.general;

import android.text.TextUtils;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class sendPromotionAuditHistoryListApi extends MyApi{

    private int pageNum;
    private int pageSize = 10;
    private String type;

    public sendPromotionAuditHistoryListApi(int pageNum, String status) {
        this.pageNum = pageNum;
        // Maps the caller's status to the request type: "3" becomes "1", and any other value,
        // including null, becomes "2".
        this.type = TextUtils.equals("3", status) ? "1" : "2";
        setShowProgress(false);
    }

    @Override
    public Observable getObservable() {
        return post().sendPromotionAuditList(objectToMap());
    }

    @Override
    public String method() {
        return "saleApplyRecord/sendPromotionAuditList";
    }
}
