/*
 * Describes one minimum-price application across two approval stages: the applicant's request, the
 * sales director's decision and remark, then the general manager's floor price and remark. Status
 * codes record which stage and outcome apply. mark and minPrice hold input typed on the list row,
 * and the goods-attribute fields are the ones ViewUtils.getProductInfo reads. As a HasBottomTips
 * it names the supplier, and as a PriceImp it reports the inherited price mode and first price.
 */
package com.brisario.app.model;

import com.brisario.app.model.price.PriceImp;
import com.brisario.app.utils.HasBottomTips;

/**
 * 最低价申请 (orderMinPriceApply/minPriceApplyList). The goods attributes feed ViewUtils.getProductInfo,
 * which reads them by their JSON names.
 */
public class LowPriceBean extends PriceImp implements HasBottomTips {
    /**
     * This is a long, so keep its full width wherever it is passed on.
     */
    private long id;
    private String code; // 商品批次
    private String commodityCode;
    private String commodityName;
    /**
     * This field and the attribute fields down to rests are read by their JSON names, so renaming
     * one changes what the product info shows.
     */
    private String name; // 对外简称
    private String productArea; // 产区
    private String specification; // 规格
    private String grade; // 等级
    private String colour; // 颜色
    private String packing; // 包装
    private String varieties; // 品种
    private String rests; // 其他
    private String createTime;
    private String applyName; // 申请人
    private String applyDesc; // 申请说明
    private String approvedName; // 销售总监
    private String approvalDesc;
    private String approvalUpdateTime;
    /**
     * This is a double, while minPrice below is typed text, so parse minPrice before comparing;
     * for example, "12.5" must become 12.5 first.
     */
    private double managerGoodsPriceMin; // 总经理定的最低价
    private String managerApprovedName;
    private String managerApprovalDesc;
    private String updateTime;
    /**
     * The status is a string, so compare it with equals. "2" and "3" are the sales director's
     * outcomes and "4" and "5" the general manager's, with approve and reject in opposite order:
     * "3" and "4" approve, "2" and "5" reject.
     */
    private String status; // 1 审核中, 2/3 销售总监驳回/同意, 4/5 总经理同意/驳回
    private String mark; // 审批意见 typed on the row
    private String minPrice; // 最终价格 typed on the row
    private String userName; // 供货商
    private String grades; // 评分
    private String scheduleId; // 档期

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getVarieties() {
        return varieties;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    public String getRests() {
        return rests;
    }

    public void setRests(String rests) {
        this.rests = rests;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getApplyDesc() {
        return applyDesc;
    }

    public void setApplyDesc(String applyDesc) {
        this.applyDesc = applyDesc;
    }

    public String getApprovedName() {
        return approvedName;
    }

    public void setApprovedName(String approvedName) {
        this.approvedName = approvedName;
    }

    public String getApprovalDesc() {
        return approvalDesc;
    }

    public void setApprovalDesc(String approvalDesc) {
        this.approvalDesc = approvalDesc;
    }

    public String getApprovalUpdateTime() {
        return approvalUpdateTime;
    }

    public void setApprovalUpdateTime(String approvalUpdateTime) {
        this.approvalUpdateTime = approvalUpdateTime;
    }

    public double getManagerGoodsPriceMin() {
        return managerGoodsPriceMin;
    }

    public void setManagerGoodsPriceMin(double managerGoodsPriceMin) {
        this.managerGoodsPriceMin = managerGoodsPriceMin;
    }

    public String getManagerApprovedName() {
        return managerApprovedName;
    }

    public void setManagerApprovedName(String managerApprovedName) {
        this.managerApprovedName = managerApprovedName;
    }

    public String getManagerApprovalDesc() {
        return managerApprovalDesc;
    }

    public void setManagerApprovalDesc(String managerApprovalDesc) {
        this.managerApprovalDesc = managerApprovalDesc;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMinPrice() {
        return minPrice;
    }

    /**
     * The raw input is stored as typed, with no parsing or check, so an empty or non-numeric value
     * stays until something parses it.
     */
    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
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
     * The bottom tip shows the supplier from userName, not applyName or approvedName, and it is
     * null if userName was never set.
     */
    @Override
    public String getTipName() {
        return userName;
    }

    /**
     * Returns the price mode kept in the PriceImp base; no field of this class affects it.
     */
    @Override
    public String getPriceModeOrType() {
        return getPriceMode();
    }

    /**
     * The displayed price is the inherited first price, independent of both managerGoodsPriceMin
     * and the typed minPrice.
     */
    @Override
    public double getDisPlayPrice() {
        return getPriceOne();
    }
}
