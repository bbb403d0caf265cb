/*
 * Requests one page of review or handling history for the given code, type and status, posting
 * this object's objectToMap() result through post().maExamineHistroyList. All values are fixed at
 * construction, so each page needs a new instance.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 各角色的审核/处理历史记录，type 和 status 由调用方固定给出
 */
public class MaExamineHistroyApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;
    private String code;
    private int type;
    private int status;

    public MaExamineHistroyApi(int pageNum, String code, int type, int status) {
        this.pageNum = pageNum;
        this.code = code;
        this.type = type;
        this.status = status;
    }

    @Override
    public String method() {
        return "center/queryManaHisRec";
    }

    @Override
    public Observable getObservable() {
        return post().maExamineHistroyList(objectToMap());
    }
}
