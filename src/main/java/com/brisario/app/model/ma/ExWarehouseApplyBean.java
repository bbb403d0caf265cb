/*
 * Collects the ex-warehouse application fields as the user fills them in, then validates them in a
 * fixed order. Validation stops at the first missing field, so the message always names the
 * earliest gap. Callers read getErrMsg() only after isValid() returns false, since a passing call
 * leaves it null.
 */
package com.brisario.app.model.ma;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 出库申请 form, sent to userHome/editDeliveryApplicat as one JSON string.
 * isValid() checks the fields the form requires and leaves the reason in getErrMsg().
 */
public class ExWarehouseApplyBean {
    private String goodsName; // 商品描述
    private String goodCode; // 商品批次
    private long pitchId; // 批次id
    private String code; // 商品编码
    /**
     * Boxed so that null marks that no region was picked. isValid() checks for this null, not for
     * a zero id.
     */
    private Long regionId; // 区域id
    private String marketId;
    private String marketName;
    private String breakageType; // 出库类型, see DiscountType
    /**
     * BigDecimal keeps the piece count exactly as entered. Null means not entered yet.
     */
    private BigDecimal discountNum; // 出库件数
    /**
     * Primitive, so an untouched form has weight 0, which isValid() rejects just like an empty
     * entry.
     */
    private double weight; // 出库重量
    private String reason; // 申请原因
    /**
     * Not sent: transient fields are skipped by Gson.
     */
    private transient String errMsg;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodCode() {
        return goodCode;
    }

    public void setGoodCode(String goodCode) {
        this.goodCode = goodCode;
    }

    public long getPitchId() {
        return pitchId;
    }

    public void setPitchId(long pitchId) {
        this.pitchId = pitchId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getBreakageType() {
        return breakageType;
    }

    public void setBreakageType(String breakageType) {
        this.breakageType = breakageType;
    }

    public BigDecimal getDiscountNum() {
        return discountNum;
    }

    public void setDiscountNum(BigDecimal discountNum) {
        this.discountNum = discountNum;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Checks goods, region, type, count, weight and reason in that order and records only the
     * first failure's message. Each call rewrites errMsg, so a message left by an earlier failed
     * call is cleared once the form passes.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(goodCode)) {
            errMsg = "请选择出库商品！";
        } else if (regionId == null) {
            errMsg = "请选择区域！";
        } else if (TextUtils.isEmpty(breakageType)) {
            errMsg = "请选择出库类型！";
        } else if (discountNum == null || discountNum.signum() <= 0) {
            errMsg = "请输入出库件数！";
        } else if (weight <= 0) {
            errMsg = "请输入出库重量！";
        } else if (TextUtils.isEmpty(reason)) {
            errMsg = "请输入申请原因！";
        } else {
            errMsg = null;
        }
        // The form is valid exactly when no branch set a message.
        return errMsg == null;
    }
}
