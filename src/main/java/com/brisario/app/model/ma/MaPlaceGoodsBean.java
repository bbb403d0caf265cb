/*
 * Carries one goods listing for display and ordering: descriptive strings, quantities, weights and
 * a list of range prices, all reached through plain getters and setters. It also supplies members
 * required by its price base class and tip interface, mostly by forwarding to its own fields or to
 * inherited price getters, so code written against those types can read this bean without knowing
 * its field names. No method checks or changes a value; each setter stores exactly what it is
 * given.
 */
package com.brisario.app.model.ma;

import com.brisario.app.model.price.PriceImp;
import com.brisario.app.model.price.RangePriceBean;
import com.brisario.app.utils.HasBottomTips;

import java.util.List;

public class MaPlaceGoodsBean extends PriceImp implements HasBottomTips {
    private long id;
    private String features;
    private String videoUrl;
    private String name;
    private String arrival_time;
    private String varieties; //品种
    private double yield; //产量
    private String code;
    /**
     * These four strings, together with rests and productArea, start as empty strings, so their
     * getters return "" rather than null until a setter runs; passing null to a setter still
     * stores null.
     */
    private String specification = ""; //规格
    private String colour = ""; //颜色
    private String grade = ""; //等级
    private String packing = ""; //包装
    private String rests = ""; //余量
    private double orderedNumber;
    private boolean isSelect;
    private String salesDesc;
    private String productArea = ""; //产地
    /**
     * Current price and current number are kept as text, unlike orderedNumber, which is a double,
     * so arithmetic on them needs parsing first.
     */
    private String curPrice;
    private int edNum; //单一数量
    private double unitWeight;//单位重量

    private String curNumber;
    private double costPrice = 0; //成本

    private String userName;
    private String picUrl;
    private String commodityName;
    private String grades;
    private String scheduleId;

    /**
     * Holds the reference given to setPriceBeanList, and neither accessor copies the list, so
     * changes made through one side are seen by the other.
     */
    private List<RangePriceBean> priceBeanList;
    /**
     * Starts true, so a bean whose setConfirmPrice is never called reports isConfirmPrice() as
     * true.
     */
    private boolean isConfirmPrice = true;


    public int getEdNum() {
        return edNum;
    }
    public void setEdNum(int edNum) {
        this.edNum = edNum;
    }

    public double getUnitWeight() {
        return unitWeight;
    }
    public void setUnitWeight(double unitWeight) {
        this.unitWeight = unitWeight;
    }

    public double getCostPrice() {
        return costPrice;
    }
    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }

    public String getPacking() {
        return packing;
    }
    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getRests() {
        return rests;
    }
    public void setRests(String rests) {
        this.rests = rests;
    }

    public String getVarieties() {
        return varieties;
    }
    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    public String getProductArea() {
        return productArea;
    }
    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    /**
     * Joins name and code with a slash, e.g. name "Rice" and code "A12" give "Rice/A12"; a null
     * part becomes the text "null" through string concatenation.
     */
    public String getTitle() {
        return name + "/" + code;
    }

    public boolean isSelect() {
        return isSelect;
    }
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCurPrice() {
        return curPrice;
    }
    public void setCurPrice(String curPrice) {
        this.curPrice = curPrice;
    }

    public String getCurNumber() {
        return curNumber;
    }
    public void setCurNumber(String curNumber) {
        this.curNumber = curNumber;
    }

    public double getOrderedNumber() {
        return orderedNumber;
    }
    public void setOrderedNumber(double orderedNumber) {
        this.orderedNumber = orderedNumber;
    }

    public String getSalesDesc() {
        return salesDesc;
    }
    public void setSalesDesc(String salesDesc) {
        this.salesDesc = salesDesc;
    }

    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }


    public String getArrival_time() {
        return arrival_time;
    }
    public void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }

    public String getPicUrl() {
        return picUrl;
    }
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getFeatures() {
        return features;
    }
    public void setFeatures(String features) {
        this.features = features;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public double getYield() {
        return yield;
    }
    public void setYield(double yield) {
        this.yield = yield;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    /**
     * The tip name is the same userName field that getUserName returns, so setUserName changes
     * both.
     */
    @Override
    public String getTipName() {
        return userName;
    }

    /**
     * Returns the grades field, which is separate from grade; its only setter, setGrades, is
     * declared further down.
     */
    @Override
    public String getGrades() {
        return grades;
    }
    public String getCommodityName() {
        return commodityName;
    }
    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }
    public String getSpecification() {
        return specification;
    }
    public void setSpecification(String specification) {
        this.specification = specification;
    }
    public String getColour() {
        return colour;
    }
    public void setColour(String colour) {
        this.colour = colour;
    }
    public String getGrade() {
        return grade;
    }
    public void setGrade(String grade) {
        this.grade = grade;
    }
    public boolean isConfirmPrice() {
        return isConfirmPrice;
    }
    public void setConfirmPrice(boolean confirmPrice) {
        isConfirmPrice = confirmPrice;
    }

    public List<RangePriceBean> getPriceBeanList() {
        return priceBeanList;
    }
    public void setPriceBeanList(List<RangePriceBean> priceBeanList) {
        this.priceBeanList = priceBeanList;
    }

    /**
     * Forwards to the inherited getPriceMode, so this bean keeps no price mode of its own.
     */
    @Override
    public String getPriceModeOrType() {
        return getPriceMode();
    }

    /**
     * The displayed price comes from the inherited getPriceOne, not from curPrice or
     * priceBeanList.
     */
    @Override
    public double getDisPlayPrice() {
        return getPriceOne();
    }

    public void setGrades(String grades) {
        this.grades = grades;
    }

    @Override
    public String getScheduleId() {
        return scheduleId;
    }
    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * Goes through getPicUrl rather than reading the field, so a subclass override of getPicUrl
     * would also change the image URL.
     */
    @Override
    public String getImgUrl() {
        return this.getPicUrl();
    }

    /**
     * Returns videoUrl directly, the same value getVideoUrl gives.
     */
    @Override
    public String getVideoMapper() {
        return videoUrl;
    }
}
