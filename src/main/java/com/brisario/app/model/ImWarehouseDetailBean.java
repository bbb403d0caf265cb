/*
 * Holds one warehouse-entry record's details along with the sort-history rows recorded against it,
 * through plain getters and setters. Display pricing does not use the fields declared here. The
 * two overrides at the end return the mode and first price held by the PriceImp base, so costPrice
 * and the displayed price are kept apart.
 */
package com.brisario.app.model;

import com.brisario.app.model.price.PriceImp;

import java.util.List;

/**
 * 入库登记详情 (orderWarehouseRecord/queryRecordDetail), with the items sorted from it so far.
 */
public class ImWarehouseDetailBean extends PriceImp {
    /**
     * The record id is an int, while bId below is a long, so keep the two apart when building
     * requests.
     */
    private int id;
    private long bId; // 批次id, used to refuse the entry
    private String code; // 商品批次
    private String commodityCode;
    private String commodityName;
    private String userName; // 申请人
    private String createTime;
    private double costPrice;
    private int startProductNumber;
    private double startProductWeight;
    /**
     * This stays null if it is never set, so check it before iterating.
     */
    private List<ImWareSortHistory> stockList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getBId() {
        return bId;
    }

    public void setBId(long bId) {
        this.bId = bId;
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

    public List<ImWareSortHistory> getStockList() {
        return stockList;
    }

    public void setStockList(List<ImWareSortHistory> stockList) {
        this.stockList = stockList;
    }

    @Override
    public String getPriceModeOrType() {
        return getPriceMode();
    }

    /**
     * The displayed price is the base class's first price value, not costPrice.
     */
    @Override
    public double getDisPlayPrice() {
        return getPriceOne();
    }
}
