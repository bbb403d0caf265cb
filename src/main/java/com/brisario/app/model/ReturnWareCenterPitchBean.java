/*
 * Holds one batch row with product attributes, quantities, three prices and five integer selection
 * values, filled by Gson and read through getters and setters. Two members do more than store:
 * remainNumber is held as a double but read back as a truncated int, and ifPreferential takes its
 * value from the if_preferential key. IDs come in two widths, int for id and long for batchId,
 * regionId and sId, so casting the longs to int would lose values above Integer.MAX_VALUE.
 */
package com.brisario.app.model;

import com.google.gson.annotations.SerializedName;
import com.selnero.lib.base.BaseBean;

public class ReturnWareCenterPitchBean extends BaseBean {
    private String productArea;

    private String rests;

    private String code;

    /**
     * A long, so values above 2147483647 survive parsing, unlike the int id.
     */
    private long batchId;

    private String packing;

    /**
     * goodsNumber and weight keep fractional values, while orderedNumber holds only whole numbers.
     */
    private double goodsNumber;

    private int id;

    private String area;

    /**
     * An int field, so a fractional number for this key in the input makes Gson's int parsing
     * fail.
     */
    private int orderedNumber;

    private double priceTwo;

    /**
     * priceUnit is an int code while unit holds a text label; nothing in this class links the two.
     */
    private int priceUnit;

    private long regionId;

    private double weight;

    private String specification;

    private String colour;

    private String varieties;

    private String grade;

    private String name;

    private double priceThree;

    private double priceOne;

    /**
     * Stored as a double from input or setRemainNumber, but getRemainNumber hands back an int.
     */
    private double remainNumber;

    private String unit;//单位

    private int selectionOne;//特价

    private int selectionTwo;//是否为报价成功

    private int selectionThree;

    private int selectionFour;//价格策略

    private int selectionFive;

    /**
     * The name sId yields the accessors getSId and setSId, and without an annotation, default Gson
     * naming looks for the key sId.
     */
    private long sId;

    private int priceMode;

    /**
     * The value attribute maps JSON key if_preferential onto this camelCase field.
     */
    @SerializedName(value = "if_preferential")
    private int ifPreferential;//是否优惠产品 0，否,1、是

    private String commodityName;

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public String getRests() {
        return rests;
    }

    public void setRests(String rests) {
        this.rests = rests;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(int priceMode) {
        this.priceMode = priceMode;
    }

    public double getPriceOne() {
        return priceOne;
    }

    public void setPriceOne(double priceOne) {
        this.priceOne = priceOne;
    }

    /**
     * The cast truncates toward zero, e.g. 5.8 becomes 5 and -1.5 becomes -1. Because the setter
     * takes a double, the value read back can differ from the one set.
     */
    public int getRemainNumber() {
        return (int) remainNumber;
    }

    public void setRemainNumber(double remainNumber) {
        this.remainNumber = remainNumber;
    }

    public int getSelectionTwo() {
        return selectionTwo;
    }

    public void setSelectionTwo(int selectionTwo) {
        this.selectionTwo = selectionTwo;
    }

    public long getBatchId() {
        return batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public double getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(double goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public double getPriceTwo() {
        return priceTwo;
    }

    public void setPriceTwo(double priceTwo) {
        this.priceTwo = priceTwo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSelectionOne() {
        return selectionOne;
    }

    public void setSelectionOne(int selectionOne) {
        this.selectionOne = selectionOne;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getOrderedNumber() {
        return orderedNumber;
    }

    public void setOrderedNumber(int orderedNumber) {
        this.orderedNumber = orderedNumber;
    }

    public int getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(int priceUnit) {
        this.priceUnit = priceUnit;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public int getSelectionThree() {
        return selectionThree;
    }

    public void setSelectionThree(int selectionThree) {
        this.selectionThree = selectionThree;
    }

    public long getSId() {
        return sId;
    }

    public void setSId(long sId) {
        this.sId = sId;
    }

    public int getSelectionFive() {
        return selectionFive;
    }

    public void setSelectionFive(int selectionFive) {
        this.selectionFive = selectionFive;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public double getPriceThree() {
        return priceThree;
    }

    public void setPriceThree(double priceThree) {
        this.priceThree = priceThree;
    }

    public int getSelectionFour() {
        return selectionFour;
    }

    public void setSelectionFour(int selectionFour) {
        this.selectionFour = selectionFour;
    }

    public int getIfPreferential() {
        return ifPreferential;
    }

    public void setIfPreferential(int ifPreferential) {
        this.ifPreferential = ifPreferential;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }
}
