/*
 * Posts one page of a list query to regionOrder/qryWaitingOrderInfo. It uses objectNoZeroToMap()
 * rather than objectToMap(), so zero-valued fields are handled as the class comment says.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 仓库待配货订单列表
 * deptId 0 means all departments and is then left out.
 */
public class MaWareWaitOrderListApi extends MyApi {
    private int pageNum;
    /**
     * Fixed at 10, because nothing in this class changes it.
     */
    private int pageSize = 10;
    private long deptId;

    public MaWareWaitOrderListApi(int pageNum, long deptId) {
        this.pageNum = pageNum;
        this.deptId = deptId;
    }

    @Override
    public String method() {
        return "regionOrder/qryWaitingOrderInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maWareWaitOrderList(objectNoZeroToMap());
    }
}
