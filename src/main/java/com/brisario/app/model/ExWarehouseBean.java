/*
 * Holds one stock-out request and, once it has been handled, its audit outcome. The applicant's
 * data comes first: batch, product, department, type, quantities, reason and pictures. Then come
 * status, auditMark, auditName and updateTime for the audit, and a separate mark field for text
 * entered on screen. Every member is a plain getter or setter; no field is derived from another.
 */
package com.brisario.app.model;

/**
 * 出库申请 awaiting (or past) the director's audit (userHome/directorAuditList, directorAuditHistoryList).
 */
public class ExWarehouseBean {
    /**
     * The id is a long, unlike the int ids in ImWarehouseAuditBean.
     */
    private long id;
    private String code; // 商品批次
    private String productName;
    private String ext1; // 商品编码
    private String deptName;
    private String stockType; // 出库类型
    private String breakageType; // 出库明细
    /**
     * Both quantities are text; any code that does arithmetic with them must parse them and handle
     * null or non-numeric values itself.
     */
    private String productNumber; // 件数
    private String productWeight; // 重量(斤)
    private String demo; // 申请原因
    private String userName; // 申请人
    private String createTime;
    /**
     * Several urls share one String; splitting on "," separates them, so "a.jpg,b.jpg" gives two
     * entries.
     */
    private String picUrl; // comma-separated picture urls
    /**
     * Stored as the raw int from the server; this class maps no value to text or to behaviour.
     */
    private int status; // 0 申请提交, 3 驳回, 5 审核通过
    /**
     * auditMark holds the opinion already recorded, while mark holds the one being typed. Keeping
     * them apart means editing mark never touches auditMark.
     */
    private String auditMark; // 审核意见
    private String auditName;
    private String updateTime;
    private String mark; // 审核意见 typed on the row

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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public String getBreakageType() {
        return breakageType;
    }

    public void setBreakageType(String breakageType) {
        this.breakageType = breakageType;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getProductWeight() {
        return productWeight;
    }

    public void setProductWeight(String productWeight) {
        this.productWeight = productWeight;
    }

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Returns the raw code; turning it into a label such as 驳回 is left to the caller.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAuditMark() {
        return auditMark;
    }

    public void setAuditMark(String auditMark) {
        this.auditMark = auditMark;
    }

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
