/*
 * Posts one page request for the warehouse audit history of a given type, with the map objectToMap
 * builds from this object.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 仓库审核历史列表
 */
public class ImWarehouseHistoryListApi extends MyApi {
    private int pageNum;
    /**
     * Fixed page size: no setter changes it.
     */
    private int pageSize = 10;
    private int type;

    public ImWarehouseHistoryListApi(int pageNum, int type) {
        this.pageNum = pageNum;
        this.type = type;
    }

    @Override
    public String method() {
        return "orderWarehouseRecord/getWareSubRecords";
    }

    @Override
    public Observable getObservable() {
        return post().imWarehouseHistoryList(objectToMap());
    }
}
