/*
 * Posts one page of a list query to waitingTakeOrder/qryCKWaitingTakeOrderInfo through the
 * maWareOneKeyReceiveOrder call, with parameters from objectToMap().
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 仓库待接单列表
 */
public class MaWareOneKeyReceiveOrderApi extends MyApi {
    private int pageNum;
    /**
     * Fixed at 10, because nothing in this class changes it.
     */
    private int pageSize = 10;

    public MaWareOneKeyReceiveOrderApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "waitingTakeOrder/qryCKWaitingTakeOrderInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maWareOneKeyReceiveOrder(objectToMap());
    }
}
