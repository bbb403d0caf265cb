/*
 * Requests one page of the newer warehouse audit history for a type, posting the map objectToMap
 * builds from this object.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 仓库审核新历史列表
 */
public class ImWarehouseNewHistoryListApi extends MyApi {
    private int pageNum;
    /**
     * Each page asks for ten rows; nothing here changes it.
     */
    private int pageSize = 10;
    private int type;

    public ImWarehouseNewHistoryListApi(int pageNum, int type) {
        this.pageNum = pageNum;
        this.type = type;
    }

    @Override
    public String method() {
        return "orderWarehouseRecord/getNewWareSubRecords";
    }

    @Override
    public Observable getObservable() {
        return post().imWarehouseNewHistoryList(objectToMap());
    }
}
