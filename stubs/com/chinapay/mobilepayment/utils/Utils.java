/*
 * Stand-in for the ChinaPay mobile payment SDK (com.chinapay.mobilepayment): gives the result of
 * the last payment activity (null when there is none, or after CPGlobalInfo.init()).
 */
package com.chinapay.mobilepayment.utils;

import com.chinapay.mobilepayment.global.ResultInfo;

public final class Utils {

    private static ResultInfo resultInfo;

    private Utils() {
    }

    public static ResultInfo getResultInfo() {
        return resultInfo;
    }

    /** Set by the payment activity when it ends. */
    public static void setResultInfo(ResultInfo info) {
        resultInfo = info;
    }
}
