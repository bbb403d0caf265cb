/*
 * Answers a refund request for one order with an agree or refuse status, a reason and the amount
 * due back, all set in the constructor and posted through post().maOrderPriceReturn.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 处理退款申请
 */
public class MaOrderPriceReturnApi extends MyApi {
    private String orderId;
    private int status; //1:同意  2:拒绝
    private String reason;
    private String amount; //应退金额

    public MaOrderPriceReturnApi(String orderId, int status, String reason, String amount) {
        this.orderId = orderId;
        this.status = status;
        this.reason = reason;
        this.amount = amount;
    }

    @Override
    public String method() {
        return "refund/editOrderRefunInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maOrderPriceReturn(objectToMap());
    }
}
