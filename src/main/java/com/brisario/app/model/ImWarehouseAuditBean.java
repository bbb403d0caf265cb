/*
 * Holds one stock-in registration waiting for the warehouse's first audit, and extends PriceImp
 * for its pricing fields. Like ImWareSortHistory, it answers the display hooks with getPriceMode()
 * and getPriceOne(). Batch identity, applicant, cost, starting quantities, sorting flag, status
 * and an entered opinion are all plain getters and setters.
 */
package com.brisario.app.model;

import com.brisario.app.model.price.PriceImp;

/**
 * 入库登记 awaiting the warehouse's first audit (orderWarehouseRecord/getWarehouseRecord).
 */
public class ImWarehouseAuditBean extends PriceImp {
    /**
     * id and batchId are ints, unlike the long ids in ExWarehouseBean, so they cannot hold values
     * above 2147483647.
     */
    private int id;
    private int batchId;
    private String code; // 商品批次
    private String commodityCode;
    private String commodityName;
    private String adminname; // 申请人
    private String createTime;
    /**
     * costPrice sits beside the inherited prices, and the display hooks below ignore it.
     */
    private double costPrice;
    /**
     * The starting quantities are numbers, a count as int and a weight as double, whereas
     * ExWarehouseBean keeps its quantities as text.
     */
    private int startProductNumber;
    private double startProductWeight;
    /**
     * The flag is a String, so compare it with "1".equals(ifSorting); == on strings compares
     * identity and can fail for equal text.
     */
    private String ifSorting; // "1" 分拣入库, "0" 不分拣入库
    /**
     * Stored as the raw int; this class gives meaning to no value.
     */
    private int status; // 4 = 待初审
    private String mark; // 审核意见 typed on the row

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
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

    public String getAdminname() {
        return adminname;
    }

    public void setAdminname(String adminname) {
        this.adminname = adminname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public int getStartProductNumber() {
        return startProductNumber;
    }

    public void setStartProductNumber(int startProductNumber) {
        this.startProductNumber = startProductNumber;
    }

    public double getStartProductWeight() {
        return startProductWeight;
    }

    public void setStartProductWeight(double startProductWeight) {
        this.startProductWeight = startProductWeight;
    }

    public String getIfSorting() {
        return ifSorting;
    }

    public void setIfSorting(String ifSorting) {
        this.ifSorting = ifSorting;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    @Override
    public String getPriceModeOrType() {
        return getPriceMode();
    }

    /**
     * Shows getPriceOne() even though costPrice is present, so the cost never appears as the
     * display price.
     */
    @Override
    public double getDisPlayPrice() {
        return getPriceOne();
    }
}
