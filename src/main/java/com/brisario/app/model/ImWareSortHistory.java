/*
 * Adds a code and a commodity name to the pricing fields inherited from PriceImp. It answers
 * PriceImp's two display hooks with the inherited getPriceMode() and getPriceOne().
 */
package com.brisario.app.model;

import com.brisario.app.model.price.PriceImp;

/**
 * 分拣记录: an item already registered from a sorted warehouse entry (ImWarehouseDetailBean.stockList).
 */
public class ImWareSortHistory extends PriceImp {
    private String code; // 物料编码
    private String commodityName;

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

    /**
     * The mode alone answers this hook; no separate type value is consulted.
     */
    @Override
    public String getPriceModeOrType() {
        return getPriceMode();
    }

    /**
     * Returns getPriceOne() directly, so the shown price changes only when that inherited value
     * changes.
     */
    @Override
    public double getDisPlayPrice() {
        return getPriceOne();
    }
}
