/*
 * Carries one price-application record as a mutable bean: description, status and type strings,
 * batch and goods ids, a minimum goods price, a goods count, a need-status code and a video link.
 * Every member is a plain accessor, with no checks or derived values.
 */
package com.brisario.app.model.price;

import com.selnero.lib.base.BaseBean;

public class ApplyListBean extends BaseBean {

    private String applyDesc;
    private String applyStatus;
    /**
     * batchId, shoppingGoodsId and goodsNumber are boxed, so each stays null until set, whereas
     * needStatus and goodsPriceMin default to 0.
     */
    private Long batchId;
    private Long shoppingGoodsId;
    private double goodsPriceMin;
    private Integer goodsNumber;
    private int needStatus;
    private String applyType;

    public int getNeedStatus() {
        return needStatus;
    }

    public void setNeedStatus(int needStatus) {
        this.needStatus = needStatus;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    private String videoUrl;//视频链接

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getApplyDesc() {
        return applyDesc;
    }

    public void setApplyDesc(String applyDesc) {
        this.applyDesc = applyDesc;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public Long getBatchId() {
        return batchId;
    }

    public void setBatchId(Long batchId) {
        this.batchId = batchId;
    }

    public Long getShoppingGoodsId() {
        return shoppingGoodsId;
    }

    public void setShoppingGoodsId(Long shoppingGoodsId) {
        this.shoppingGoodsId = shoppingGoodsId;
    }

    public double getGoodsPriceMin() {
        return goodsPriceMin;
    }

    public void setGoodsPriceMin(double goodsPriceMin) {
        this.goodsPriceMin = goodsPriceMin;
    }

    /**
     * Returns the boxed value; assigning it to an int when it was never set throws a
     * NullPointerException.
     */
    public Integer getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(Integer goodsNumber) {
        this.goodsNumber = goodsNumber;
    }
}
