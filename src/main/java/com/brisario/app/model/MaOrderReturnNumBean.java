package com.brisario.app.model;

/**
 * 退货数量和重量 of one order line, sent with the sales manager's return request.
 */
public class MaOrderReturnNumBean {
    private String orgId; // 订单商品id
    private String number; // 退货数量
    private String weight; // 退货重量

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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
