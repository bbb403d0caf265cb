package com.brisario.app.ui.client;

import com.chinapay.mobilepayment.global.ResultInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only shadow of the ChinaPay stand-in's ResultInfo: a paid result carries order info. Together
 * with a "0000" result set by the test, it is the one way the tests reach the payment result page
 * (the stand-in itself never pays). Use with
 * {@code @Config(shadows = PaidChinaPay.class, instrumentedPackages = PaidChinaPay.PACKAGE)}.
 */
@Implements(ResultInfo.class)
public class PaidChinaPay {

    public static final String PACKAGE = "com.chinapay.mobilepayment.global";

    @Implementation
    protected static Object getOrderInfo() {
        return "paid";
    }
}
