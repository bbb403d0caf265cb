/*
 * Carries the data of one product entry as a mutable bean that extends BaseBean, with a private
 * field and a plain getter/setter pair for each value. No method checks, converts or derives
 * anything. Each setter stores its argument as given and each getter returns the stored value, so
 * any validation or formatting is left to the code that fills or reads the bean. Prices, cost,
 * weight, yield and arrival time are kept as text, while flags, units and the five selection
 * values are int. A few fields start from fixed defaults, so a bean that is never set still
 * reports those values.
 */
package com.brisario.app.model;

import com.selnero.lib.base.BaseBean;

public class SalePutAwayBean extends BaseBean {

    private long id;
    /**
     * The three price tiers are kept as String, so nothing here checks that they hold numbers, and
     * a price that is never set stays null.
     */
    private String priceOne;
    private String priceTwo;
    private String priceThree;
    /**
     * Starts at 1 rather than 0, so a fresh bean reports a unit of 1 until setUnit is called;
     * priceUnit below has the same default of 1.
     */
    private int unit = 1;
    /**
     * Defaults to the text "2". The setter accepts any string, including null, without checking it
     * against a fixed set of modes.
     */
    private String priceMode = "2";
    /**
     * Int flags such as ifOrder and ifPreferential read 0 until set, because Java zero-fills unset
     * int fields. ifStick is set to 0 explicitly, which has the same effect.
     */
    private int ifOrder;
    private int priceUnit = 1;
    private String features;
    private String code;
    private String yield;
    private String arrivalTime;
    /**
     * Cost price and unit weight are text as well, so an unset one is null, unlike the int fields,
     * which read 0.
     */
    private String costPrice;
    private String name;
    private String specification;
    private String grade;
    private String colour;
    private String packing;
    private String varieties;
    private String productArea;
    private String salesDesc;
    private String rests;
    private String goodsPicUrl;
    private String videoUrl;
    private String unitWeight;
    private String url;
    private String commodityName;
    private String commodityCode;
    private int ifStick = 0;
    private int ifPreferential;
    /**
     * Held as an array. getUrls returns the same array object that setUrls stored, so writing into
     * the returned array changes this bean's contents.
     */
    private String[] urls;
    /**
     * Five independent int values with no range check; each stays 0 until its setter runs.
     */
    private int selectionOne;
    private int selectionTwo;
    private int selectionThree;
    private int selectionFour;
    private int selectionFive;

    public int getSelectionOne() {
        return selectionOne;
    }

    public void setSelectionOne(int selectionOne) {
        this.selectionOne = selectionOne;
    }

    public int getSelectionTwo() {
        return selectionTwo;
    }

    public void setSelectionTwo(int selectionTwo) {
        this.selectionTwo = selectionTwo;
    }

    public int getSelectionThree() {
        return selectionThree;
    }

    public void setSelectionThree(int selectionThree) {
        this.selectionThree = selectionThree;
    }

    public int getSelectionFour() {
        return selectionFour;
    }

    public void setSelectionFour(int selectionFour) {
        this.selectionFour = selectionFour;
    }

    public int getSelectionFive() {
        return selectionFive;
    }

    public void setSelectionFive(int selectionFive) {
        this.selectionFive = selectionFive;
    }

    public String getRests() {
        return rests;
    }

    public void setRests(String rests) {
        this.rests = rests;
    }

    public String[] getUrls() {
        return urls;
    }

    public void setUrls(String[] urls) {
        this.urls = urls;
    }

    /**
     * The id is a primitive long, so an unset bean reports 0, not null.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIfPreferential() {
        return ifPreferential;
    }

    public void setIfPreferential(int ifPreferential) {
        this.ifPreferential = ifPreferential;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSalesDesc() {
        return salesDesc;
    }

    public void setSalesDesc(String salesDesc) {
        this.salesDesc = salesDesc;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public void setGoodsPicUrl(String goodsPicUrl) {
        this.goodsPicUrl = goodsPicUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(String priceMode) {
        this.priceMode = priceMode;
    }

    public String getPriceOne() {
        return priceOne;
    }

    public void setPriceOne(String priceOne) {
        this.priceOne = priceOne;
    }

    public String getPriceTwo() {
        return priceTwo;
    }

    public void setPriceTwo(String priceTwo) {
        this.priceTwo = priceTwo;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getIfOrder() {
        return ifOrder;
    }

    public void setIfOrder(int ifOrder) {
        this.ifOrder = ifOrder;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public int getIfStick() {
        return ifStick;
    }

    public void setIfStick(int ifStick) {
        this.ifStick = ifStick;
    }

    public String getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(String unitWeight) {
        this.unitWeight = unitWeight;
    }

    public int getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(int priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getPriceThree() {
        return priceThree;
    }

    public void setPriceThree(String priceThree) {
        this.priceThree = priceThree;
    }
}
