/*
 * Requests one page of merchant audits waiting for a director. Set pageNum to choose the page;
 * pageSize is fixed at 10 and has no setter. getObservable passes objectToMap() to
 * post().maBossAuditUserList.
 */
package com.brisario.app.http.PostApi.SaleBoss;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 部长商家审核列表
 */
public class MaBossAuditUserListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public MaBossAuditUserListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "orderUser/auditOrderUserList";
    }

    @Override
    public Observable getObservable() {
        return post().maBossAuditUserList(objectToMap());
    }
}
