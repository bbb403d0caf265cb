/*
 * Fetches one page of audit items from post().generalAuditList(objectToMap()) at
 * saleApplyRecord/auditList. The page number and type come from the constructor, the page size
 * stays at 10, and no progress indicator is shown.
 */
package com.brisario.app.http.PostApi.general;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class sendPromotionAuditListApi extends MyApi {

    private int pageNum;//页号
    private int pageSize = 10;//每页记录条数
    private String type;

    public sendPromotionAuditListApi(int pageNum, String type) {
        this.pageNum = pageNum;
        this.type = type;
        setShowProgress(false);
    }

    @Override
    public Observable getObservable() {
        return post().generalAuditList(objectToMap());
    }

    @Override
    public String method() {
        return "saleApplyRecord/auditList";
    }
}
