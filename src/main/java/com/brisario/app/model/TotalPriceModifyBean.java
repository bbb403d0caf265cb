/*
 * Holds one price change record and its two approval stages as a Gson-mapped bean. Annotated
 * fields read their snake_case JSON keys, while unannotated ones such as createUser, orderUser,
 * auditPrice and remark use the field name itself as the key. Nearly every member is a plain
 * getter or setter over its own field, so callers can read and write the record in any order. Two
 * getters build a display name by falling back from one field to another, and two boolean checks
 * report whether optional approval or media data is present.
 */
package com.brisario.app.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.selnero.lib.base.BaseBean;

public class TotalPriceModifyBean extends BaseBean{

    private int id;
    @SerializedName("order_id")
    private int orderId;
    private String code;
    @SerializedName("order_code")
    private String orderCode;
    @SerializedName("merchant_code")
    private String merchantCode;
    @SerializedName("account_type")
    private String accountType;
    @SerializedName("account_desc")
    private String accountDesc;
    private String createUser;
    private String applicUser;
    @SerializedName("user_name")
    private String userName;
    private String orderUser;
    @SerializedName("true_name")
    private String trueName;
    @SerializedName("merchant_name")
    private String merchantName;
    @SerializedName("price_end")
    private double priceEnd;
    @SerializedName("price_start")
    private double priceStart;
    @SerializedName("approval_desc")
    private String auditDesc;
    private int status;
    private String name;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("allowance_weight")
    private String allowanceWeight;
    @SerializedName("allowance_amount")
    private String allowanceAmount;
    @SerializedName("breakage_pic_url")
    private String breakagePicUrl;
    @SerializedName("breakage_mp4_url")
    private String breakageMp4Url;
    @SerializedName("approvalUser")
    private String general;
    @SerializedName("approval_one_time")
    private String approvalOneTime;
    @SerializedName("approval_one_desc")
    private String approvalOneDesc;
    @SerializedName("approval_two_time")
    private String generalAuditTime;
    @SerializedName("approval_two_desc")
    private String generalDes;


    /**
     * Has no annotation, so it maps to the JSON key auditPrice and stays 0.0 when that key is
     * absent.
     */
    private double auditPrice;

    public String getGeneralDes() {
        return generalDes;
    }

    public void setGeneralDes(String generalDes) {
        this.generalDes = generalDes;
    }

    public String getGeneralAuditTime() {
        return generalAuditTime;
    }

    public void setGeneralAuditTime(String generalAuditTime) {
        this.generalAuditTime = generalAuditTime;
    }

    /**
     * Tests generalAuditTime, not generalDes. It returns true when the approval_two_time value is
     * neither null nor empty, whatever generalDes holds.
     */
    public boolean hasGeneralDes(){
        return !TextUtils.isEmpty(generalAuditTime);
    }

    public String getGeneral() {
        return general;
    }

    public void setGeneral(String general) {
        this.general = general;
    }

    public String getApprovalOneDesc() {
        return approvalOneDesc;
    }

    public void setApprovalOneDesc(String approvalOneDesc) {
        this.approvalOneDesc = approvalOneDesc;
    }

    public String getApprovalOneTime() {
        return approvalOneTime;
    }

    public void setApprovalOneTime(String approvalOneTime) {
        this.approvalOneTime = approvalOneTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getOrderUser() {
        return orderUser;
    }

    public void setOrderUser(String orderUser) {
        this.orderUser = orderUser;
    }

    public String getApplicUser() {
        return applicUser;
    }

    public void setApplicUser(String applicUser) {
        this.applicUser = applicUser;
    }

    public String getBreakageMp4Url() {
        return breakageMp4Url;
    }

    public void setBreakageMp4Url(String breakageMp4Url) {
        this.breakageMp4Url = breakageMp4Url;
    }

    public String getBreakagePicUrl() {
        return breakagePicUrl;
    }

    public void setBreakagePicUrl(String breakagePicUrl) {
        this.breakagePicUrl = breakagePicUrl;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getPriceEnd() {
        return priceEnd;
    }

    public void setPriceEnd(double priceEnd) {
        this.priceEnd = priceEnd;
    }

    public String getAccountDesc() {
        return accountDesc;
    }

    public void setAccountDesc(String accountDesc) {
        this.accountDesc = accountDesc;
    }

    /**
     * Falls back to orderUser when trueName is null or empty. For example, trueName "" with
     * orderUser "U1" returns "U1", and if both are null the result is null.
     */
    public String getTrueName() {
        return TextUtils.isEmpty(trueName)?orderUser:trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    /**
     * Follows the same fallback pattern using createUser. A non-empty userName always wins;
     * otherwise createUser is returned as is, even when it is itself empty or null.
     */
    public String getUserName() {
        return TextUtils.isEmpty(userName)?createUser:userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getPriceStart() {
        return priceStart;
    }

    public void setPriceStart(double priceStart) {
        this.priceStart = priceStart;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getAuditPrice() {
        return auditPrice;
    }

    public void setAuditPrice(double auditPrice) {
        this.auditPrice = auditPrice;
    }

    /**
     * Starts as an empty string rather than null when the object is built through its constructor,
     * so getRemark returns "" until a value is set.
     */
    private String remark="";

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public void setAuditDesc(String auditDesc) {
        this.auditDesc = auditDesc;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAllowanceWeight() {
        return allowanceWeight;
    }

    public void setAllowanceWeight(String allowanceWeight) {
        this.allowanceWeight = allowanceWeight;
    }

    public String getAllowanceAmount() {
        return allowanceAmount;
    }

    public void setAllowanceAmount(String allowanceAmount) {
        this.allowanceAmount = allowanceAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns true if at least one of the picture or video URLs holds text. It only checks that a
     * string is present, not that it is a well-formed or working URL.
     */
    public boolean hasPicVideo(){
        return !TextUtils.isEmpty(breakagePicUrl)||!TextUtils.isEmpty(breakageMp4Url);
    }
}
