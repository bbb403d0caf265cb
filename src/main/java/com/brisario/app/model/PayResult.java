/*
 * Copies the two entries of the payment SDK's result map into fields; a null map leaves both null.
 */
package com.brisario.app.model;

import java.util.Map;

/**
 * Alipay PayTask result. The SDK returns a map; "resultStatus" is "9000" when the payment succeeded.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // A missing key gives null, so test the status with "9000".equals(resultStatus) rather
        // than calling equals on the field.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }
}
