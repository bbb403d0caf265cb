/*
 * Holds one settlement-period extension request. It carries the customer's details, the
 * salesperson's application (requested days and a note) and, once handled, the audit status,
 * auditor and opinion. remark is a separate field for the opinion being entered, so writing it
 * leaves examineDesc unchanged. Every member is a plain getter or setter with no checks.
 */
package com.brisario.app.model;

/**
 * 延长结款 application (orderUser/settlementPeriodList, order/orderSettlementLog/list).
 */
public class GeneralAuditDelayBean {
    /**
     * A primitive long, so a userId that was never set reads as 0.
     */
    private long userId; // 客户ID
    private String trueName;
    private String phoneNumber;
    private String deptName;
    private String merchantCode;
    /**
     * A single url kept as text; nothing here checks it or loads the picture.
     */
    private String shopUrl; // 门店照片
    private String saleApplyName; // 申请人
    /**
     * Both times stay as the server's text; this class does no parsing or ordering.
     */
    private String createTime;
    private String updateTime;
    /**
     * The day count is a String; parse it before any arithmetic and handle non-numeric text.
     */
    private String settlementPeriod; // 申请的结款天数
    private String settlementPeriodDesc; // 申请备注
    /**
     * This is an int like the extendStatus that GeneralAuditDelayApi.Bean sends and
     * GeneralAuditDelayListApi.Bean filters on, so a value can be copied across without
     * conversion.
     */
    private int extendStatus; // 审核状态
    private String managerRecordName; // 审核人
    private String examineDesc; // 审核意见
    private String remark; // 审核意见 typed on the row

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getSaleApplyName() {
        return saleApplyName;
    }

    public void setSaleApplyName(String saleApplyName) {
        this.saleApplyName = saleApplyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSettlementPeriod() {
        return settlementPeriod;
    }

    public void setSettlementPeriod(String settlementPeriod) {
        this.settlementPeriod = settlementPeriod;
    }

    public String getSettlementPeriodDesc() {
        return settlementPeriodDesc;
    }

    public void setSettlementPeriodDesc(String settlementPeriodDesc) {
        this.settlementPeriodDesc = settlementPeriodDesc;
    }

    public int getExtendStatus() {
        return extendStatus;
    }

    public void setExtendStatus(int extendStatus) {
        this.extendStatus = extendStatus;
    }

    public String getManagerRecordName() {
        return managerRecordName;
    }

    public void setManagerRecordName(String managerRecordName) {
        this.managerRecordName = managerRecordName;
    }

    public String getExamineDesc() {
        return examineDesc;
    }

    public void setExamineDesc(String examineDesc) {
        this.examineDesc = examineDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
