/*
 * Holds eleven string values, each behind a plain getter and setter with no checks. A caller can
 * fill them in any order and reads them back unchanged.
 */
package com.brisario.app.model;

public class UnionPay {

    /**
     * Field names start with a capital letter, so a mapper that takes keys from field names sees
     * TranType, OrderAmt and the rest exactly as written. Renaming a field changes its key.
     */
    private String TranType;
    private String BusiType;
    /**
     * The amount is a String, so no numeric parsing, rounding or range check happens here.
     */
    private String OrderAmt;
    private String TranDate;
    private String Version;
    private String MerOrderNo;
    /**
     * Stored exactly as set. This class neither builds the signature nor checks it against the
     * other fields.
     */
    private String Signature;
    private String MerId;
    private String RiskData;
    private String MerBgUrl;
    private String TranTime;

    public String getTranType() {
        return TranType;
    }

    public void setTranType(String TranType) {
        this.TranType = TranType;
    }

    public String getBusiType() {
        return BusiType;
    }

    public void setBusiType(String BusiType) {
        this.BusiType = BusiType;
    }

    public String getOrderAmt() {
        return OrderAmt;
    }

    public void setOrderAmt(String OrderAmt) {
        this.OrderAmt = OrderAmt;
    }

    public String getTranDate() {
        return TranDate;
    }

    public void setTranDate(String TranDate) {
        this.TranDate = TranDate;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public String getMerOrderNo() {
        return MerOrderNo;
    }

    public void setMerOrderNo(String MerOrderNo) {
        this.MerOrderNo = MerOrderNo;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    public String getMerId() {
        return MerId;
    }

    public void setMerId(String MerId) {
        this.MerId = MerId;
    }

    public String getRiskData() {
        return RiskData;
    }

    public void setRiskData(String RiskData) {
        this.RiskData = RiskData;
    }

    public String getMerBgUrl() {
        return MerBgUrl;
    }

    public void setMerBgUrl(String MerBgUrl) {
        this.MerBgUrl = MerBgUrl;
    }

    public String getTranTime() {
        return TranTime;
    }

    public void setTranTime(String TranTime) {
        this.TranTime = TranTime;
    }
}
