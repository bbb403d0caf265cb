/*
 * Holds one cart product as Gson binds it. Each field takes the JSON key of its own name unless
 * @SerializedName gives another. It extends PriceImp and implements HasBottomTips, and its
 * overridden getters answer their price, grade, schedule, name and image queries from its own
 * fields. Several getters build values at call time instead of returning fields: the condition
 * text becomes a red span, missing features become empty text, and the image falls back between
 * two picture fields. The map lets one bean carry lists of other beans grouped under string keys.
 */
package com.brisario.app.model;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.model.price.PriceImp;
import com.brisario.app.utils.HasBottomTips;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BuyCartProductBean extends PriceImp implements HasBottomTips {
    /**
     * Starts as an empty HashMap, so getMap returns a usable map on a fresh bean; setMap can
     * replace it with any map, including null.
     */
    private Map<String, ArrayList<BuyCartProductBean>> map = new HashMap<>();

    public int getPreferentialStatus() {
        return preferentialStatus;
    }

    public void setPreferentialStatus(int preferentialStatus) {
        this.preferentialStatus = preferentialStatus;
    }

    public Map<String, ArrayList<BuyCartProductBean>> getMap() {
        return map;
    }

    public void setMap(Map<String, ArrayList<BuyCartProductBean>> map) {
        this.map = map;
    }

    /**
     * Builds a new span on every call and colors the whole condition text with text_money_red2,
     * resolved through App.getContext(), so the application context must be set before this runs.
     * Null or empty text yields an empty builder rather than null. The color is applied whether
     * meetCondition is true or false.
     */
    public SpannableStringBuilder getConditionHit() {
        if (TextUtils.isEmpty(conditionHit)) {
            return new SpannableStringBuilder("");
        }
        int color = App.getContext().getResources().getColor(R.color.text_money_red2);
        SpannableStringBuilder spannableStringBuilder = new SimplifySpanBuild()
                .append(new SpecialTextUnit(conditionHit).setTextColor(color))
                .build();
        return spannableStringBuilder;
    }

    public void setConditionHit(String conditionHit) {
        this.conditionHit = conditionHit;
    }

    //优惠信息
    private String conditionHit;
    //优惠信息是否满足
    private boolean meetCondition;

    public boolean isMeetCondition() {
        return meetCondition;
    }

    public void setMeetCondition(boolean meetCondition) {
        this.meetCondition = meetCondition;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getActivityIds() {
        return activityIds;
    }

    public void setActivityIds(String activityIds) {
        this.activityIds = activityIds;
    }

    @SerializedName("create_time")
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public String getGrades() {
        return grades;
    }

    @Override
    public String getScheduleId() {
        return scheduleId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String getTipName() {
        return userName;
    }

    @Override
    public String getImgUrl() {
        // Prefers goodsPicUrl, bound from the key goodsPicUrl, and falls back to picUrl, bound
        // from goods_pic_url. For example, goodsPicUrl null and goods_pic_url "a.png" returns
        // "a.png". If both are empty, the fallback value is returned as is, possibly null.
        return TextUtils.isEmpty(goodsPicUrl) ? getPicUrl() : goodsPicUrl;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getFeatures() {
        // Maps null or empty to an empty string, so getTitle never begins with the text null.
        return TextUtils.isEmpty(features) ? "" : features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getOrderedNumber() {
        return orderedNumber;
    }

    public void setOrderedNumber(String orderedNumber) {
        this.orderedNumber = orderedNumber;
    }

    public String getTitle() {
        // Joins features and code with one space: features "Red" and code "B12" give "Red B12",
        // and missing features give " B12". Java string concatenation appends a null code as the
        // text null.
        return getFeatures() + " " + code;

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

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Both price overrides delegate to inherited PriceImp getters: the mode-or-type value comes
     * from getPriceType and the display price from getPriceOne.
     */
    @Override
    public String getPriceModeOrType() {
        return getPriceType();
    }

    @Override
    public double getDisPlayPrice() {
        return getPriceOne();
    }

    private String orderedNumber;
    private String salesDesc;
    private String code;
    private String batchId;
    private String videoUrl;
    @SerializedName("goods_pic_url")
    private String picUrl;
    private int goodsNumber;
    private String goodsPicUrl;
    private String name;
    private String id;
    private String commodityName;
    private String scheduleId;
    private int trainNumber;
    private String grades;
    /**
     * Selection flag; because the field is named isSelect, Gson reads and writes it under the key
     * isSelect.
     */
    private boolean isSelect;
    private long time;
    private String features;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("task_id_collection")
    private String activityIds;
    private int preferentialStatus;

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(int trainNumber) {
        this.trainNumber = trainNumber;
    }

    public void setGrades(String grades) {
        this.grades = grades;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
