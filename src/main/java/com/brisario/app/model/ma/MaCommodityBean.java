/*
 * Carries a batch's details and plugs them into the shared price model by extending PriceImp,
 * whose price fields and accessors it reuses. Text fields such as yield and costPrice are kept
 * exactly as the server returned them.
 */
package com.brisario.app.model.ma;

import com.brisario.app.model.price.PriceImp;

/**
 * 批次详情 (producBatch/qryProductBatchInfoById) shown and edited on the commodity detail screens.
 */
public class MaCommodityBean extends PriceImp {
    private String code; // 批次编码
    private String commodityName;
    private String features; // 产区等级包装信息
    /**
     * Yield is text here, while MaProductsBean keeps yield as a double.
     */
    private String yield; // 产量
    private String costPrice; // 成本价
    private int ifOrder; // 0 可下单, 1 可关注
    private String salesDesc; // 销售摘要
    private String arrivalTime; // 预计到货时间

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public int getIfOrder() {
        return ifOrder;
    }

    public void setIfOrder(int ifOrder) {
        this.ifOrder = ifOrder;
    }

    public String getSalesDesc() {
        return salesDesc;
    }

    public void setSalesDesc(String salesDesc) {
        this.salesDesc = salesDesc;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    /**
     * Reports the inherited price mode as this type's mode-or-type value, so code working through
     * PriceImp sees the mode here.
     */
    @Override
    public String getPriceModeOrType() {
        return getPriceMode();
    }

    /**
     * The price shown for a batch is the first price value, getPriceOne(), inherited from
     * PriceImp.
     */
    @Override
    public double getDisPlayPrice() {
        return getPriceOne();
    }
}
