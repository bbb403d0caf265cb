/*
 * Holds one merchant application record. It carries three approval stages (approverone,
 * approvertwo, approverthr), each a pair of description and time strings, plus the merchant's
 * identity, contact and status fields. Every member is stored as given; no getter derives or
 * checks a value, and the times stay unparsed strings.
 */
package com.brisario.app.model;

import com.google.gson.annotations.SerializedName;
import com.selnero.lib.base.BaseBean;

public class SaleAddMerchantListBean extends BaseBean {

    /**
     * A stage's description and time are separate fields, so setting one leaves its partner
     * unchanged.
     */
    private String approveroneDesc;

    private String approveroneTime;

    private String approverthrDesc;

    private String approverthrTime;

    private String approvertwoDesc;

    private String approvertwoTime;

    private String code;

    /**
     * Filled from JSON key create_time. The field and its accessors keep the spelling createTtime,
     * so callers must use getCreateTtime and setCreateTtime.
     */
    @SerializedName(value = "create_time")
    private String createTtime;

    private String financeName;

    private String generalManagerName;

    private int id;

    private String marketName;

    private String name;

    private String phone;

    /**
     * Filled from JSON key shop_url; the unannotated fields use their own names as keys under
     * default Gson naming.
     */
    @SerializedName(value = "shop_url")
    private String shopUrl;

    /**
     * A bare int; this class attaches no meaning to particular status values.
     */
    private int status;

    private String userName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreateTtime() {
        return createTtime;
    }

    public void setCreateTtime(String createTtime) {
        this.createTtime = createTtime;
    }

    public String getApproveroneDesc() {
        return approveroneDesc;
    }

    public void setApproveroneDesc(String approveroneDesc) {
        this.approveroneDesc = approveroneDesc;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFinanceName() {
        return financeName;
    }

    public void setFinanceName(String financeName) {
        this.financeName = financeName;
    }

    public String getApproveroneTime() {
        return approveroneTime;
    }

    public void setApproveroneTime(String approveroneTime) {
        this.approveroneTime = approveroneTime;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApproverthrTime() {
        return approverthrTime;
    }

    public void setApproverthrTime(String approverthrTime) {
        this.approverthrTime = approverthrTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApprovertwoDesc() {
        return approvertwoDesc;
    }

    public void setApprovertwoDesc(String approvertwoDesc) {
        this.approvertwoDesc = approvertwoDesc;
    }

    public String getGeneralManagerName() {
        return generalManagerName;
    }

    public void setGeneralManagerName(String generalManagerName) {
        this.generalManagerName = generalManagerName;
    }

    public String getApprovertwoTime() {
        return approvertwoTime;
    }

    public void setApprovertwoTime(String approvertwoTime) {
        this.approvertwoTime = approvertwoTime;
    }

    public String getApproverthrDesc() {
        return approverthrDesc;
    }

    public void setApproverthrDesc(String approverthrDesc) {
        this.approverthrDesc = approverthrDesc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
