/*
 * Holds one sale batch of a product with its ordered amount and yield. It plugs into the shared
 * price type by answering the price mode and display price from the fields it inherits.
 */
package com.brisario.app.model;

import com.brisario.app.model.price.PriceImp;

/**
 * 商品批次详情 (goodsDetails/goodsgoodsDetailList) on the buyer's product detail screens.
 */
public class ProductDetailBean extends PriceImp {
    private String code; // 批次编码
    private String features;
    private String salesDesc; // 销售摘要
    private double orderedNumber; // 已预订
    private double yield; // 产量

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getSalesDesc() {
        return salesDesc;
    }

    public void setSalesDesc(String salesDesc) {
        this.salesDesc = salesDesc;
    }

    public double getOrderedNumber() {
        return orderedNumber;
    }

    public void setOrderedNumber(double orderedNumber) {
        this.orderedNumber = orderedNumber;
    }

    public double getYield() {
        return yield;
    }

    public void setYield(double yield) {
        this.yield = yield;
    }

    /**
     * 标题: features and batch code, e.g. "云南 A 级土豆 TD0001".
     */
    public String getTitle() {
        // Plain string concatenation, so a missing part prints as "null": features null and code
        // "TD0001" give "null TD0001".
        return features + " " + code;
    }

    @Override
    public String getPriceModeOrType() {
        // The price mode reported to the shared price code is the inherited price type.
        return getPriceType();
    }

    @Override
    public double getDisPlayPrice() {
        // The shown price is the inherited first price.
        return getPriceOne();
    }
}
