/*
 * Holds one pending merchant registration together with what the auditor enters for it. Fields
 * from the server describe the applicant and the earlier approval stages. input and
 * inputMarketName are set on the client as the row is edited. Both kinds live on one object, so
 * the list data itself holds the auditor's entries.
 */
package com.brisario.app.model.ma;

/**
 * 商户注册 awaiting audit (orderUser/auditOrderUserList, generalManagerOrderUserList).
 */
public class MaBusinessBean {
    /**
     * The record id is kept as a String. The order beans use numeric ids instead.
     */
    private String id;
    private int type; // 1 商户注册, otherwise 销售注册
    /**
     * Creation time, kept as server text.
     */
    private String createTime;
    private String name;
    private String phone;
    private String marketName;
    private String code; // 商户编号
    /**
     * Image address, stored as received.
     */
    private String imgUrl;
    private String userName; // 销售总监
    /**
     * Only two earlier stages are carried here. "one" pairs with userName (销售总监) and "thr" with
     * financeName. This type has no general-manager fields.
     */
    private String approveroneTime;
    private String approveroneDesc;
    private String financeName;
    private String approverthrTime;
    private String approverthrDesc;
    private String input; // 审核意见 typed on the row
    private String inputMarketName; // 商铺所在市场 picked on the row

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getApproveroneTime() {
        return approveroneTime;
    }

    public void setApproveroneTime(String approveroneTime) {
        this.approveroneTime = approveroneTime;
    }

    public String getApproveroneDesc() {
        return approveroneDesc;
    }

    public void setApproveroneDesc(String approveroneDesc) {
        this.approveroneDesc = approveroneDesc;
    }

    public String getFinanceName() {
        return financeName;
    }

    public void setFinanceName(String financeName) {
        this.financeName = financeName;
    }

    public String getApproverthrTime() {
        return approverthrTime;
    }

    public void setApproverthrTime(String approverthrTime) {
        this.approverthrTime = approverthrTime;
    }

    public String getApproverthrDesc() {
        return approverthrDesc;
    }

    public void setApproverthrDesc(String approverthrDesc) {
        this.approverthrDesc = approverthrDesc;
    }

    /**
     * Returns what the auditor typed on the row. It is null until something is set.
     */
    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    /**
     * Returns the market picked on the row, separate from the applicant's marketName sent by the
     * server.
     */
    public String getInputMarketName() {
        return inputMarketName;
    }

    public void setInputMarketName(String inputMarketName) {
        this.inputMarketName = inputMarketName;
    }
}
