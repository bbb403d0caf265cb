/*
 * Holds one row of an activity application history list as read from JSON, with price handling
 * inherited from PriceImp and the display hooks required by HasBottomTips. Most members are plain
 * accessors. The ones with logic are the two price overrides, which return the inherited price
 * mode and first price, and getTriggerTime(), which joins up to three trigger times into one
 * multi-line string.
 */
package com.brisario.app.model;

import android.text.TextUtils;

import com.brisario.app.model.price.PriceImp;
import com.brisario.app.utils.HasBottomTips;
import com.google.gson.annotations.SerializedName;

public class ActivityApplyHistoryListBean extends PriceImp implements HasBottomTips {

    /**
     * id is a long while batchId below is an int; nothing in this class converts between them.
     */
    private long id;
    private String picUrl;
    private int status;
    private String colour;
    private String packing;
    private String productArea;
    private String grade;
    private String taskNameCollection;
    /**
     * code and cdoe are separate fields, each with its own accessors; neither one fills in the
     * other.
     */
    private String code;
    private String cdoe;
    private String rests;
    private String specification;
    @SerializedName("approver_desc")
    private String approverDesc;
    private String generalName;
    @SerializedName("approver_time")
    private String approverTime;
    /**
     * mark starts as an empty string, so a new instance returns "" rather than null until
     * something sets it.
     */
    private String mark="";
    private String varieties;
    private String commodityName;

    private int batchId;
    /**
     * userName is also what getTipName() hands to the bottom tip.
     */
    private String userName;
    private String name;
    private String salesName;
    private String scheduleId;
    @SerializedName("activity_end_time")
    private String activityEndTime;
    @SerializedName("create_time")
    private String createTime;
    /**
     * trigger_time_one, trigger_time_two and trigger_time_thr are the three parts that
     * getTriggerTime() joins.
     */
    @SerializedName("trigger_time_one")
    private String triggerTimeOne;
    @SerializedName("activity_start_time")
    private String activityStartTime;
    /**
     * The key task_id_collection lands in taskidcollection, while taskNameCollection above has no
     * annotation and uses its own name as the key.
     */
    @SerializedName("task_id_collection")
    private String taskidcollection;
    @SerializedName("create_user")
    private int createUser;
    /**
     * trigger_start_time is stored in triggertartTimeS, whose accessors keep that spelling; it is
     * not one of the times joined by getTriggerTime().
     */
    @SerializedName("trigger_start_time")
    private String triggertartTimeS;
    @SerializedName("trigger_time_thr")
    private String triggerTimeThr;


    @SerializedName("trigger_time_two")
    private String triggerTimeTwo;

    private String grades;



    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getCdoe() {
        return cdoe;
    }

    public void setCdoe(String cdoe) {
        this.cdoe = cdoe;
    }

    public String getRests() {
        return rests;
    }

    public void setRests(String rests) {
        this.rests = rests;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getApproverDesc() {
        return approverDesc;
    }

    public void setApproverDesc(String approverDesc) {
        this.approverDesc = approverDesc;
    }


    public String getGeneralName() {
        return generalName;
    }

    public void setGeneralName(String generalName) {
        this.generalName = generalName;
    }

    public String getApproverTime() {
        return approverTime;
    }

    public void setApproverTime(String approverTime) {
        this.approverTime = approverTime;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }


    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getTaskNameCollection() {
        return taskNameCollection;
    }

    public void setTaskNameCollection(String taskNameCollection) {
        this.taskNameCollection = taskNameCollection;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }



    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public String getTriggerTimeThr() {
        return triggerTimeThr;
    }

    public void setTriggerTimeThr(String triggerTimeThr) {
        this.triggerTimeThr = triggerTimeThr;
    }

    public String getTriggertartTimeS() {
        return triggertartTimeS;
    }

    public void setTriggertartTimeS(String triggertartTimeS) {
        this.triggertartTimeS = triggertartTimeS;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTriggerTimeOne() {
        return triggerTimeOne;
    }

    public void setTriggerTimeOne(String triggerTimeOne) {
        this.triggerTimeOne = triggerTimeOne;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    /**
     * Delegates to the inherited getPriceMode(), so for this bean the mode and the type are the
     * same value.
     */
    @Override
    public String getPriceModeOrType() {
        return getPriceMode();
    }

    /**
     * The displayed price is the inherited first price from getPriceOne(); this override ignores
     * any other price the parent holds.
     */
    @Override
    public double getDisPlayPrice() {
        return getPriceOne();
    }

    public int getCreateUser() {
        return createUser;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public String getTriggerTimeTwo() {
        return triggerTimeTwo;
    }

    public void setTriggerTimeTwo(String triggerTimeTwo) {
        this.triggerTimeTwo = triggerTimeTwo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTaskidcollection() {
        return taskidcollection;
    }

    public void setTaskidcollection(String taskidcollection) {
        this.taskidcollection = taskidcollection;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    /**
     * Each non-empty time is appended with a newline, and the final newline is then cut off.
     * Example: One "09:00", Two empty, Thr "18:00" gives "09:00\n18:00\n", which becomes
     * "09:00\n18:00". Any non-empty entry makes the length at least 2, so "" comes back only when
     * all three times are null or empty.
     */
    public String getTriggerTime() {
        StringBuilder sb=new StringBuilder();
        if(!TextUtils.isEmpty(triggerTimeOne)){
            sb.append(triggerTimeOne);
            sb.append("\n");
        }
        if(!TextUtils.isEmpty(triggerTimeTwo)){
            sb.append(triggerTimeTwo);
            sb.append("\n");
        }
        if(!TextUtils.isEmpty(triggerTimeThr)){
            sb.append(triggerTimeThr);
            sb.append("\n");
        }
        if(sb.length()>1){
            return sb.substring(0,sb.length()-1);
        }else {
            return "";
        }
    }

    /**
     * The bottom tip shows userName, not name or salesName.
     */
    @Override
    public String getTipName() {
        return userName;
    }

    /**
     * Returns grades, which is a separate field from grade above.
     */
    @Override
    public String getGrades() {
        return grades;
    }

    public void setGrades(String grades) {
        this.grades = grades;
    }

    /**
     * scheduleId is kept as a string and handed to HasBottomTips unchanged.
     */
    @Override
    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * Returns picUrl, the same value that getPicUrl() gives.
     */
    @Override
    public String getImgUrl() {
        return picUrl;
    }
}
