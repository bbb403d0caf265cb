/*
 * Holds one product batch row for the product-management lists. It adds to the price fields
 * inherited from PriceImp the batch's codes, region, audit and update times, sold and produced
 * amounts, supplier, rating and schedule. The overrides at the end connect it to shared display
 * code: HasBottomTips gets the supplier name as its tip, and the price display hooks read the
 * inherited price mode and first price. Every other member is a plain getter or setter.
 */
package com.brisario.app.model.ma;

import com.brisario.app.model.price.PriceImp;
import com.brisario.app.utils.HasBottomTips;

/**
 * 商品批次 in the product-management lists (待审核/可关注/已上架/已下架) and their history.
 * Serializable through BaseBean, as MaProductsDetailEditableActivity receives it in an Intent.
 */
public class MaProductsNewBean extends PriceImp implements HasBottomTips {
    private long id; // 批次id
    private String appId; // 审核申请id
    private String code; // 批次编码
    private String features;
    private String deptName; // 区域
    private String ifSecondLaunch; // "1" = 二次上架
    private String times; // 申请时间
    private String status; // 审核状态
    /**
     * Kept as the text received; nothing here parses it into a date.
     */
    private String approval_time; // 审核时间
    private String updateTime;
    /**
     * Stored as a double, like yield, so a fractional quantity is kept as it is.
     */
    private double orderedNumber; // 已售
    private double yield; // 产量
    /**
     * A separate value from the inherited prices; getDisPlayPrice does not read it.
     */
    private double costPrice2; // 单价, prefilled when adjusting the price
    private String userName; // 供货商
    private String grades; // 评分
    private String scheduleId; // 档期

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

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

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getIfSecondLaunch() {
        return ifSecondLaunch;
    }

    public void setIfSecondLaunch(String ifSecondLaunch) {
        this.ifSecondLaunch = ifSecondLaunch;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApproval_time() {
        return approval_time;
    }

    public void setApproval_time(String approval_time) {
        this.approval_time = approval_time;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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

    public double getCostPrice2() {
        return costPrice2;
    }

    public void setCostPrice2(double costPrice2) {
        this.costPrice2 = costPrice2;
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

    @Override
    public String getTipName() {
        // The bottom tip is the supplier name, so it is null until a supplier is set.
        return userName;
    }

    /**
     * 标题: features and batch code, e.g. "云南 A 级土豆 TD0001".
     */
    public String getTitle() {
        // String concatenation turns a null part into the text "null", e.g. null features with
        // code TD0001 gives "null TD0001".
        return features + " " + code;
    }

    @Override
    public String getPriceModeOrType() {
        // Returns the mode held by the inherited PriceImp fields, so it shares their state.
        return getPriceMode();
    }

    @Override
    public double getDisPlayPrice() {
        // The displayed price is the inherited first price, getPriceOne, not costPrice2.
        return getPriceOne();
    }
}
