package com.brisario.app.model;

/**
 * 退货数量 of one order line, sent with the client's return request.
 */
public class OrderReturnNumBean {
    private String orgId; // 订单商品id
    private String number; // 退货数量

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
