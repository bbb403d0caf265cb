package com.brisario.app.model;

import java.io.Serializable;

/**
 * 申请上架列表项 (orderWarehouseRecord/getUpperAuditList). Serializable, since it is passed to the
 * put-away screens as an Intent extra.
 */
public class ApplyPutAwayListBean implements Serializable {
    private long id;
    private String code; // 商品批次
    private String commodityCode;
    private String commodityName;
    private int wareHouseStatus; // 4:仓库初审中 10:初审通过 12:仓库通过 14:仓库通过 24:产品驳回
    private String from; // "MaHomeTab" when opened from the home tab

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public int getWareHouseStatus() {
        return wareHouseStatus;
    }

    public void setWareHouseStatus(int wareHouseStatus) {
        this.wareHouseStatus = wareHouseStatus;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
