/*
 * Holds one merchant-registration audit record with up to three approval stages. Each stage is
 * stored as an approver name, a time and a remark, so a history screen can show who acted at each
 * step. status is an int code, not text, so any display wording must be mapped from it.
 */
package com.brisario.app.model.ma;

/**
 * 商户注册审核记录 (orderUser/historyOrderUserList, salesDirectorHistoryList, saleSelectAuditList).
 */
public class MaAuditHistroyBean {
    private int status; // 0 待审核, 3/5 总监通过/驳回, 7/9 财务通过/驳回, 11/13 总经理驳回/通过
    /**
     * Record time, kept as the server's text.
     */
    private String time;
    private String name;
    private String phone;
    private String marketName;
    private String code; // 商户编号
    private int registerType; // 1 商户注册, otherwise 销售注册
    /**
     * Image address, stored as received.
     */
    private String imgUrl;
    private String userName; // 销售总监
    /**
     * The stage suffixes are not in stage order. "one" goes with userName (销售总监), "thr" with
     * financeName (财务) and "two" with generalManagerName (总经理).
     */
    private String approveroneTime;
    private String approveroneDesc;
    /**
     * Finance stage: financeName pairs with approverthrTime and approverthrDesc.
     */
    private String financeName;
    private String approverthrTime;
    private String approverthrDesc;
    /**
     * General-manager stage: generalManagerName pairs with approvertwoTime and approvertwoDesc.
     */
    private String generalManagerName;
    private String approvertwoTime;
    private String approvertwoDesc;

    /**
     * Returns the raw code. For the 总经理 step the pair is reversed compared with the other steps:
     * 11 is 驳回 and 13 is 通过, while 3 and 7 are 通过.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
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

    public String getApprovertwoDesc() {
        return approvertwoDesc;
    }

    public void setApprovertwoDesc(String approvertwoDesc) {
        this.approvertwoDesc = approvertwoDesc;
    }
}
