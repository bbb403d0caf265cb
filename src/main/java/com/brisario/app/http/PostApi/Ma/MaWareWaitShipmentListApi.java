/*
 * Posts one page of a list query to regionOrder/qryWaitingShipmentsInfo. It uses
 * objectNoZeroToMap() rather than objectToMap(), so zero-valued fields are handled as the class
 * comment says.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 仓库待发货订单列表
 * deptId 0 means all departments and is then left out.
 */
public class MaWareWaitShipmentListApi extends MyApi {
    private int pageNum;
    /**
     * Fixed at 10, because nothing in this class changes it.
     */
    private int pageSize = 10;
    private long deptId;

    public MaWareWaitShipmentListApi(int pageNum, long deptId) {
        this.pageNum = pageNum;
        this.deptId = deptId;
    }

    @Override
    public String method() {
        return "regionOrder/qryWaitingShipmentsInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maWareWaitShipmentList(objectNoZeroToMap());
    }
}
