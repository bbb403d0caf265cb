/*
 * Fetches one page of inbound registrations awaiting review by posting objectToMap() to
 * post().imWarehouseAuditList. The setters let one instance be reused for the next page, another
 * type or a new search.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 入库登记 待审核列表
 * code (search text) and commodityCode (category) are sent only once set.
 */
public class ImWarehouseAuditListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int type;
    private String code;
    private String commodityCode;

    public ImWarehouseAuditListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    public ImWarehouseAuditListApi(int pageNum, int type) {
        this.pageNum = pageNum;
        this.type = type;
    }

    /**
     * getObservable reads the fields at call time, so a reused instance must have this set before
     * each request for the next page.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    @Override
    public String method() {
        return "orderWarehouseRecord/getWarehouseRecord";
    }

    @Override
    public Observable getObservable() {
        return post().imWarehouseAuditList(objectToMap());
    }
}
