/*
 * Describes one product batch for list screens and adds three behaviours on top of the data. It
 * supplies the supplier name as its bottom tip through HasBottomTips, builds a display title from
 * features and code, and exposes its mode and first price to the PriceImp price model. selected is
 * client-side state kept on the same object as the server data.
 */
package com.brisario.app.model.ma;

import com.brisario.app.model.price.PriceImp;
import com.brisario.app.utils.HasBottomTips;

/**
 * 商品批次 in the staff product lists. Serializable through BaseBean, as it is passed in Intents and
 * Bundles. selected is the batch-edit check state.
 */
public class MaProductsBean extends PriceImp implements HasBottomTips {
    private String id; // 批次id
    private String code; // 批次编码
    private String commodityCode;
    private String name;
    private String features;
    private String deptName; // 区域
    /**
     * regionId is a String here, while ExWarehouseApplyBean holds it as a Long, so passing it
     * across needs a parse.
     */
    private String regionId;
    private String time; // 上架时间
    /**
     * Sold quantity and yield are doubles, so an absent value reads as 0.0. For example,
     * orderedNumber 30 against yield 100 means 30 of 100 sold.
     */
    private double orderedNumber; // 已售
    private double yield; // 产量
    /**
     * Check state for batch editing. It is false by default, so a freshly loaded list starts with
     * nothing selected.
     */
    private boolean selected;
    private String userName; // 供货商
    private String grades; // 评分
    private String scheduleId; // 档期

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGrades() {
        return grades;
    }

    public void setGrades(String grades) {
        this.grades = grades;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * The bottom tip is the supplier name, userName. It is null when the server sent none.
     */
    @Override
    public String getTipName() {
        return userName;
    }

    /**
     * 标题: features and batch code, e.g. "云南 A 级土豆 TD0001".
     */
    public String getTitle() {
        return features + " " + code;
    }

    @Override
    public String getPriceModeOrType() {
        // Reports the inherited price mode as this type's mode-or-type value.
        return getPriceMode();
    }

    @Override
    public double getDisPlayPrice() {
        // The list price shown is the first price value from PriceImp.
        return getPriceOne();
    }
}
