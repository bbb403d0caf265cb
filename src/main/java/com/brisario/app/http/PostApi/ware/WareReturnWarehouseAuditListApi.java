/*
 * Requests one page of central-warehouse return audits. The type string picks pending or history,
 * and pageSize is fixed at 10. Both paging values and type go through objectToMap() to
 * post().wareReturnAuditList.
 */
package com.brisario.app.http.PostApi.ware;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 中心仓退货审核列表
 */
public class WareReturnWarehouseAuditListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;
    private String type; //0:待审核  2:历史

    public WareReturnWarehouseAuditListApi(int pageNum, String type) {
        this.pageNum = pageNum;
        this.type = type;
    }

    @Override
    public String method() {
        return "orderSalesAudit/warehouseHistoryList";
    }

    @Override
    public Observable getObservable() {
        return post().wareReturnAuditList(objectToMap());
    }
}
