/*
 * Fetches one page of merchants awaiting the general manager's review through
 * post().maGeneralMgrAuditUserList.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 总经理商家审核列表
 */
public class GeneralMgrAuditUserListApi extends MyApi {
    private int pageNum;
    /**
     * Fixed at 10 rows per page.
     */
    private int pageSize = 10;

    public GeneralMgrAuditUserListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "orderUser/generalManagerOrderUserList";
    }

    @Override
    public Observable getObservable() {
        return post().maGeneralMgrAuditUserList(objectToMap());
    }
}
