/*
 * Requests one page of orders, ten per page, from deliver/qryOrderDeliverInfo through
 * objectToMap(), with an optional department id.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaWareOrdersWaitDeliverApi extends MyApi {

    private int pageNum;
    private int pageSize=10;
    /**
     * deptId is a boxed Long, so the one-argument constructor leaves it null rather than 0. The
     * two-argument constructor autoboxes the long it receives.
     */
    private Long deptId;

    public MaWareOrdersWaitDeliverApi(int pageNum) {
        this.pageNum = pageNum;

    }

    public MaWareOrdersWaitDeliverApi(int pageNum, long deptId) {
        this.pageNum = pageNum;
        this.deptId = deptId;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Lets one instance be moved to another page before getObservable is called again.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public Observable getObservable() {
        return post().maWaitDeliverOrders(objectToMap());
    }

    @Override
    public String method() {
        return "deliver/qryOrderDeliverInfo";
    }
}
