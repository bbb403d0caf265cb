/*
 * Carries one product batch parsed from JSON and feeds display code. It extends PriceImp and
 * implements HasBottomTips, and its @Override getters answer those contracts from its own fields.
 * Several getters derive a value instead of returning a field. getTitle joins features and code,
 * and getPOPrice builds a price label from price_mode, price_one and price_two. getTipName and
 * getImgUrl fall back to a second field when the first is empty. Fields with initializers
 * (curNumber "1", the attribute strings "", isSelect false) keep those values until input or a
 * setter replaces them.
 */
package com.brisario.app.model;

import android.text.TextUtils;

import com.brisario.app.model.price.PriceImp;
import com.brisario.app.utils.HasBottomTips;
import com.google.gson.annotations.SerializedName;

public class ProductBatchListBean extends PriceImp implements HasBottomTips {
    /**
     * Gson fills this from the JSON key phoneNumber, while getPhoneNum and setPhoneNum keep the
     * Java name.
     */
    @SerializedName("phoneNumber")
    private String phoneNum;

    private String id;

    private String name;

    private String code;

    private String codeBak;

    private String picUrl;

    private String scheduleId;

    /**
     * video_url and videoUrl are filled independently, and getVideoMapper reads only videoUrl.
     */
    private String video_url;

    private String videoUrl;

    private String salesDesc;

    /**
     * Held as a double but exposed as an int: getOrderedNumber truncates, and setOrderedNumber
     * accepts only whole numbers.
     */
    private double orderedNumber;

    private double already_number;

    private int yield;

    private int preferentialStatus;//买家是否可以预购;0、预购，1、不可预购
    /**
     * Filled from JSON key goods_pic_url; getImgUrl uses it only when picUrl is null or empty.
     */
    @SerializedName("goods_pic_url")
    private String goodsPicUrl;

    private int order_id;

    private int times;

    /**
     * Starts false on a new instance and is changed through setSelect.
     */
    private boolean isSelect = false;

    /**
     * Filled from JSON key user_name; getTipName falls back to it when userName is null or empty.
     */
    @SerializedName("user_name")
    private String userName2;

    private String bid;

    private String sid;

    private double prenumber;

    private String features;

    /**
     * Kept as a String defaulting to "1", so a new instance reads "1" until it is set.
     */
    private String curNumber = "1";

    private int arrival_time;

    /**
     * Selects the getPOPrice branch: 0, 1 and 2 each have a case, and any other value gets the
     * same label as 1.
     */
    private int price_mode;

    private double price_one;

    private double price_two;

    private String price_disp;

    private String userName;

    /**
     * These attribute strings start as "" rather than null, so a new instance or a JSON object
     * without the key returns an empty string; an explicit JSON null still overwrites them with
     * null.
     */
    private String productArea = "";

    private String colour = "";

    private String varieties = "";

    private String packing = "";

    private String specification = "";

    private String grade = "";

    private String rests = "";

    private int trainNumber;


    public String getBid() {
        return bid;
    }

    public int getPreferentialStatus() {
        return preferentialStatus;
    }

    public void setPreferentialStatus(int preferentialStatus) {
        this.preferentialStatus = preferentialStatus;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getUserName2() {
        return userName2;
    }

    public void setUserName2(String userName2) {
        this.userName2 = userName2;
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

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getCurNumber() {
        return curNumber;
    }

    public void setCurNumber(String curNumber) {
        this.curNumber = curNumber;
    }

    public double getAlready_number() {
        return already_number;
    }

    public void setAlready_number(double already_number) {
        this.already_number = already_number;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public double getPrice_two() {
        return price_two;
    }

    public void setPrice_two(double price_two) {
        this.price_two = price_two;
    }

    public double getPrenumber() {
        return prenumber;
    }

    public void setPrenumber(double prenumber) {
        this.prenumber = prenumber;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    /**
     * Joins features and code with one space, e.g. "Apple" and "B01" give "Apple B01"; a null part
     * is concatenated as the text "null".
     */
    public String getTitle() {
        return features + " " + code;
    }

    @Override
    public String getPriceModeOrType() {
        return getPriceType();
    }

    /**
     * Builds the label from the local price fields plus the inherited getPerUnit suffix, and
     * doubles print in Java's default form. Mode 2 with 12.5 and 15.0 gives "¥ 12.5~15.0" plus the
     * unit, and mode 0 with 8 gives "¥ 8.0" plus the unit.
     */
    public String getPOPrice() {
        switch (price_mode) {
            case 0://单价
                return "¥ " + price_one + getPerUnit();
            case 1://行情价
                return "行情价";
            case 2://区间价
                return "¥ " + price_one + "~" + price_two + getPerUnit();
            // Any mode outside 0 to 2, such as 3 or -1, falls back to the same 行情价 label as mode
            // 1.
            default:
                return "行情价";
        }
    }

    public String getCodeBak() {
        return codeBak;
    }

    public void setCodeBak(String codeBak) {
        this.codeBak = codeBak;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public String getVideoMapper() {
        return getVideoUrl();
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSalesDesc() {
        return salesDesc;
    }

    public void setSalesDesc(String salesDesc) {
        this.salesDesc = salesDesc;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public void setGoodsPicUrl(String goodsPicUrl) {
        this.goodsPicUrl = goodsPicUrl;
    }

    @Override
    public double getDisPlayPrice() {
        return getPriceOne();
    }

    public int getYield() {
        return yield;
    }

    public void setYield(int yield) {
        this.yield = yield;
    }

    /**
     * The cast truncates toward zero, so a stored 2.99 returns 2. Values beyond int range are
     * clamped to Integer.MAX_VALUE or Integer.MIN_VALUE.
     */
    public int getOrderedNumber() {
        return (int) orderedNumber;
    }

    public void setOrderedNumber(int orderedNumber) {
        this.orderedNumber = orderedNumber;
    }

    public int getArrival_time() {
        return arrival_time;
    }

    public void setArrival_time(int arrival_time) {
        this.arrival_time = arrival_time;
    }

    public double getPrice_one() {
        return price_one;
    }

    public void setPrice_one(double price_one) {
        this.price_one = price_one;
    }

    public String getPrice_disp() {
        return price_disp;
    }

    public void setPrice_disp(String price_disp) {
        this.price_disp = price_disp;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getPrice_mode() {
        return price_mode;
    }

    public void setPrice_mode(int price_mode) {
        this.price_mode = price_mode;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    @Override
    public String getTipName() {
        return TextUtils.isEmpty(userName) ? getUserName2() : userName;
    }

    /**
     * userName has no getter of its own; getTipName is its only reader.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String getScheduleId() {
        return scheduleId;
    }

    @Override
    public String getImgUrl() {
        return TextUtils.isEmpty(getPicUrl()) ? getGoodsPicUrl() : getPicUrl();
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(int trainNumber) {
        this.trainNumber = trainNumber;
    }

    /**
     * Separate from the grade field: getGrades returns this value and never grade.
     */
    private String grades;

    @Override
    public String getGrades() {
        return grades;
    }

    public void setGrades(String grades) {
        this.grades = grades;
    }
}
