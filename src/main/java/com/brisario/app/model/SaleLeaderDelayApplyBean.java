/*
 * Request payload for extending a settlement period, carrying a description, a number of extension
 * days and a customer id, serialized to JSON by SaleLeaderApplyDelayApi.
 */
package com.brisario.app.model;

import com.selnero.lib.base.BaseBean;

public class SaleLeaderDelayApplyBean extends BaseBean {
    //审批描述
    private String settlementPeriodDesc;

    //延期天数
    private int settlementPeriodExtend;

    /**
     * A long, so customer ids beyond int range are kept intact.
     */
    private long id;//客户ID

    public int getSettlementPeriodExtend() {
        return settlementPeriodExtend;
    }

    public void setSettlementPeriodExtend(int settlementPeriodExtend) {
        this.settlementPeriodExtend = settlementPeriodExtend;
    }

    public String getSettlementPeriodDesc() {
        return settlementPeriodDesc;
    }

    public void setSettlementPeriodDesc(String settlementPeriodDesc) {
        this.settlementPeriodDesc = settlementPeriodDesc;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
