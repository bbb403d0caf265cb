/*
 * Sends the audit decision through post().saleLeaderApplyReturnAudit(objectToMap()) under
 * orderSalesAudit/salesAudit. It declares no fields and keeps the default progress setting.
 */
package com.brisario.app.http.PostApi.SaleBoss;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 订货业务员订货申请订单审批
 * 1.审核通过/审核不通过
 * */
public class SaleLeaderAllocateAuditApi extends MyApi {


    @Override
    public Observable getObservable() {
        return post().saleLeaderApplyReturnAudit(objectToMap());
    }

    @Override
    public String method() {
        return "orderSalesAudit/salesAudit";
    }
}
