/*
 * Confirms the refund for one order by posting the order id through post().maLeaderConfirmRefund;
 * method() gives the pay/refund path.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 确认退款
 */
public class MaConfirmRefundApi extends MyApi {
    private String orderId;

    public MaConfirmRefundApi(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String method() {
        return "pay/refund";
    }

    @Override
    public Observable getObservable() {
        return post().maLeaderConfirmRefund(objectToMap());
    }
}
