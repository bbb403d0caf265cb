/*
 * Holds one product record for confirming a put-away, with snake_case input keys mapped onto
 * camelCase fields through @SerializedName. It extends PriceImp and meets its price contract by
 * delegating to inherited methods: getPriceModeOrType returns getPriceMode, and getDisPlayPrice
 * returns getPriceOne. The other members are plain storage with no defaults, so unset numbers read
 * 0 and unset strings read null.
 */
package com.brisario.app.model;

import com.brisario.app.model.price.PriceImp;
import com.google.gson.annotations.SerializedName;

public class PutAwayConfirmBean extends PriceImp {

    /**
     * Under default Gson naming, the annotated fields take their snake_case keys, and fields
     * without an annotation use their own names as keys.
     */
    @SerializedName("commodity_code")
    private String commodityCode;    //商品码
    private String code;         //批次号
    @SerializedName("product_weight")
    private double productWeight;         //商品重量
    private String packing;    //包装
    /**
     * Stored and returned as a double without rounding, unlike the truncated int counts in
     * ProductBatchListBean.
     */
    @SerializedName("product_number")
    private double productNumber;      //次数
    private String features;            //品名
    @SerializedName("house_place")
    private String housePlace;         //仓位
    /**
     * A numeric id here, while ProductBatchListBean keeps its id as a String.
     */
    private int id;
    @SerializedName("commodity_name")
    private String commodityName;
    @SerializedName("cost_price")
    private double costPrice;
    /**
     * The timestamp is kept as the raw input string; nothing in this class parses or validates it.
     */
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("dept_name")
    private String deptName;
    private String specification;
    private String rests;
    @SerializedName("product_area")
    private String productArea;
    private String colour;
    private String varieties;
    private String grade;
    private String name;
    /**
     * A bare int; no status values are interpreted in this class.
     */
    private int status;
    private String salesDesc;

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

    public double getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(double productNumber) {
        this.productNumber = productNumber;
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

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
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

    @Override
    public String getPriceModeOrType() {
        return getPriceMode();
    }

    @Override
    public double getDisPlayPrice() {
        return getPriceOne();
    }

    public String getSalesDesc() {
        return salesDesc;
    }

    public void setSalesDesc(String salesDesc) {
        this.salesDesc = salesDesc;
    }
}
