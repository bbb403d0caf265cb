/*
 * Stand-in for the ChinaPay mobile payment SDK (com.chinapay.mobilepayment): the payment screen.
 * There is no UnionPay service here, so it takes no payment: it records an unpaid result (read by
 * the caller through Utils.getResultInfo()) and closes at once. It must be declared in the
 * manifest.
 */
package com.chinapay.mobilepayment.activity;

import android.app.Activity;
import android.os.Bundle;

import com.chinapay.mobilepayment.global.ResultInfo;
import com.chinapay.mobilepayment.utils.Utils;

public class MainActivity extends Activity {

    /** Response code of the unpaid result (anything but "0000" means not paid). */
    public static final String RESP_CODE_UNPAID = "9999";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setResultInfo(new ResultInfo(RESP_CODE_UNPAID, "银联支付不可用，未支付"));
        finish();
    }
}
