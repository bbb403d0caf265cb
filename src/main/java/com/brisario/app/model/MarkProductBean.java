/*
 * Holds one marked product as Gson binds it: some fields come from snake_case keys named in
 * @SerializedName and the rest from their own names. Two ratings are stored raw and exposed two
 * ways. getGrades and getTotalGrade scale by 5/100, so 100 maps to 5, while getGrades2 and
 * getTotalGrade2 return the stored numbers. Types are mixed: goodsPrice is a double, while
 * endPrice and time stay strings.
 */
package com.brisario.app.model;

import com.google.gson.annotations.SerializedName;

public class MarkProductBean {
    private String code;
    private String scheduleId;
    private String time;
    @SerializedName("video_url")
    private String videoUrl;
    private String endPrice;
    private String name;
    private String createBy;
    private String features;
    private String unit;
    private String userName;
    @SerializedName("batch_name")
    private String batchName;
    @SerializedName("goods_pic_url")
    private String goodsPicUrl;
    private double weight;
    private int opbId;
    //评分
    @SerializedName("totalGrades")
    private double totalGrade;
    private float grades;
    @SerializedName("goods_price")
    private double goodsPrice;
    @SerializedName("goods_number")
    private int goodsNumber;
    /**
     * priceUnit is an int parsed from price_unit, while the separate unit field is a string.
     */
    @SerializedName("price_unit")
    private int priceUnit;
    @SerializedName("shopping_status")
    private int shoppingStatus;
    private int orderId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }


    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public float getGrades() {
        // Multiplies by 5/100: a stored 80 returns 4.0 and 100 returns 5.0, so values above 100
        // return more than 5. Use getGrades2 when the raw number is needed.
        return grades / 100.0F * 5.0F;
    }

    public void setGrades(float grades) {
        // Stores the raw value, and a later getGrades call rescales it, so pass the unscaled
        // number here.
        this.grades = grades;
    }

    public float getGrades2() {
        return grades;
    }

    public int getOpbId() {
        return opbId;
    }

    public void setOpbId(int opbId) {
        this.opbId = opbId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(int priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public int getShoppingStatus() {
        return shoppingStatus;
    }

    public void setShoppingStatus(int shoppingStatus) {
        this.shoppingStatus = shoppingStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public void setGoodsPicUrl(String goodsPicUrl) {
        this.goodsPicUrl = goodsPicUrl;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    /**
     * Returns totalGrade as parsed, without rescaling.
     */
    public double getTotalGrade2() {
        return totalGrade;
    }

    public float getTotalGrade() {
        // Uses the same 5/100 scaling as getGrades, done in double and then cast to float: a
        // stored 90 returns 4.5.
        return (float) (totalGrade / 100.0 * 5.0);
    }

    /**
     * Takes the raw unscaled value, which getTotalGrade later rescales.
     */
    public void setTotalGrade(double totalGrade) {
        this.totalGrade = totalGrade;
    }
}
