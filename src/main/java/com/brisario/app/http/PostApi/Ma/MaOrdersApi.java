/*
 * Pages through order tracking info at userHome/qryOrderTrackingInfo. Each of the three
 * constructors sets the page and the order status, and then at most one filter: none, a numeric
 * deptId, or a string code.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaOrdersApi extends MyApi {

    private int pageNum;
    private int type; // 订单状态
    /**
     * deptId is a boxed Long, so it stays null when the first or third constructor is used. The
     * second constructor's long argument is autoboxed into it.
     */
    private Long deptId;// 经纪商id
    private String code;// 经纪商编号
    /**
     * pageSize has no setter and no constructor argument, so every request asks for pages of 10.
     */
    private int pageSize = 10;


    public MaOrdersApi(int pageNum, int type) {
        this.pageNum = pageNum;
        this.type = type;
    }

    public MaOrdersApi(int pageNum, int type, long deptId) {
        this.pageNum = pageNum;
        this.type = type;
        this.deptId = deptId;
    }

    public MaOrdersApi(int pageNum, int type, String code) {
        this.pageNum = pageNum;
        this.type = type;
        this.code = code;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable getObservable() {
        return post().maOrders(objectToMap());
    }

    @Override
    public String method() {
        return "userHome/qryOrderTrackingInfo";
    }
}
