/*
 * Holds one warehouse history record as Gson binds it, mostly through snake_case keys named in
 * @SerializedName and elsewhere through plain field names. It extends PriceImp and answers its
 * price queries by delegating to inherited getters. A few getters reshape values on the way out:
 * description turns null into empty text and yield is cut to an int. The other accessors pass
 * fields through unchanged.
 */
package com.brisario.app.model;

import com.brisario.app.model.price.PriceImp;
import com.google.gson.annotations.SerializedName;

public class ImWarehouseHistoryBean extends PriceImp {

    private String description;

    public String getDescription() {
        // Only null is replaced; an empty string from the JSON is returned as is.
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private int wareHouseStatus;

    public int getWareHouseStatus() {
        return wareHouseStatus;
    }

    public void setWareHouseStatus(int wareHouseStatus) {
        this.wareHouseStatus = wareHouseStatus;
    }

    /**
     * Parsed as an int, so a non-numeric flow_code value makes Gson throw instead of leaving a
     * default.
     */
    @SerializedName("flow_code")
    private int flowCode;

    public int getFlowCode() {
        return flowCode;
    }

    public void setFlowCode(int flowCode) {
        this.flowCode = flowCode;
    }

    @SerializedName("commodity_code")
    private String commodityCode;
    private String code;
    @SerializedName("product_weight")
    private double productWeight;
    private String packing;
    private String features;
    @SerializedName("house_place")
    private String housePlace;
    /**
     * Stored as a double so fractional JSON values parse, but getYield exposes only the whole
     * part.
     */
    private double yield;
    /**
     * A numeric id read as an int, unlike the String id of BuyCartProductBean.
     */
    private int id;
    @SerializedName("commodity_name")
    private String commodityName;
    @SerializedName("cost_price")
    private double costPrice;
    @SerializedName("create_time")
    private String createTime;
    /**
     * Kept as the raw string from if_sorting; no getter converts it to a boolean.
     */
    @SerializedName("if_sorting")
    private String ifSorting;
    private String specification;
    private String rests;
    @SerializedName("dept_name")
    private String deptName;
    /**
     * 产地地址
     */
    @SerializedName("product_area")
    private String productArea;
    private String colour;
    private String varieties;
    private String grade;
    private String name;
    private int status;

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getProductWeight() {
        return productWeight;
    }

    public void setProductWeight(double productWeight) {
        this.productWeight = productWeight;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getHousePlace() {
        return housePlace;
    }

    public void setHousePlace(String housePlace) {
        this.housePlace = housePlace;
    }

    public int getYield() {
        // The cast drops the fraction toward zero: 12.9 gives 12 and -1.5 gives -1. NaN gives 0,
        // and values beyond the int range clamp to Integer.MIN_VALUE or MAX_VALUE. setYield still
        // stores the full double.
        return (int) yield;
    }

    public void setYield(double yield) {
        this.yield = yield;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIfSorting() {
        return ifSorting;
    }

    public void setIfSorting(String ifSorting) {
        this.ifSorting = ifSorting;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getRests() {
        return rests;
    }

    public void setRests(String rests) {
        this.rests = rests;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getVarieties() {
        return varieties;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Delegates to the inherited getPriceMode, whereas BuyCartProductBean answers the same query
     * with getPriceType.
     */
    @Override
    public String getPriceModeOrType() {
        return getPriceMode();
    }

    /**
     * The display price is the inherited getPriceOne value, with no conversion here.
     */
    @Override
    public double getDisPlayPrice() {
        return getPriceOne();
    }
}
