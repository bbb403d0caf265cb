/*
 * Requests one page of return-to-warehouse requests for a leader. The type string picks the
 * pending list or the history, and pageSize is fixed at 10. objectToMap() goes to
 * post().saleLeaderApplyReturnAuditList.
 */
package com.brisario.app.http.PostApi.SaleBoss;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 退货（退仓）领导审批列表
 */
public class SaleLeaderReturnWarehouseAuditListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;
    private String type; //0:待审核  2:历史

    public SaleLeaderReturnWarehouseAuditListApi(int pageNum, String type) {
        this.pageNum = pageNum;
        this.type = type;
    }

    @Override
    public String method() {
        return "orderSalesAudit/salesAuditList";
    }

    @Override
    public Observable getObservable() {
        return post().saleLeaderApplyReturnAuditList(objectToMap());
    }
}
