/*
 * Stand-in for the ChinaPay mobile payment SDK (com.chinapay.mobilepayment): the outcome of the
 * last payment attempt. This stand-in never pays, so there is never any paid order info.
 */
package com.chinapay.mobilepayment.global;

public class ResultInfo {

    private final String respCode;
    private final String respDesc;

    public ResultInfo(String respCode, String respDesc) {
        this.respCode = respCode;
        this.respDesc = respDesc;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    /** Order info of a completed payment: always null, nothing is ever paid. */
    public static Object getOrderInfo() {
        return null;
    }
}
