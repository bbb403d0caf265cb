/*
 * Stand-in for the ChinaPay mobile payment SDK (com.chinapay.mobilepayment): init() clears the
 * last payment result, so each result is read once.
 */
package com.chinapay.mobilepayment.global;

import com.chinapay.mobilepayment.utils.Utils;

public final class CPGlobalInfo {

    private CPGlobalInfo() {
    }

    public static void init() {
        Utils.setResultInfo(null);
    }
}
