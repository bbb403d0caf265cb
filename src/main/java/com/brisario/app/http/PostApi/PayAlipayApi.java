/*
 * Builds a map of orderId, couponId and redpackId, serializes it with a plain Gson, and posts it
 * as the JSON body of pay/alipay.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付：订单 id，以及选用的优惠券和红包（没选时为空，空值不传），作为 JSON 请求体发送
 */
public class PayAlipayApi extends MyApi {
    private String orderId;
    private String couponId;
    private String redpackId;

    public PayAlipayApi(String orderId, String couponId, String redpackId) {
        this.orderId = orderId;
        this.couponId = couponId;
        this.redpackId = redpackId;
    }

    @Override
    public String method() {
        return "pay/alipay";
    }

    @Override
    public Observable getObservable() {
        // The map is built again on every call, so the current field values are sent each time.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // Pass null, not "", when nothing was chosen. An empty string is still written as
        // "couponId":"", while a null entry is dropped.
        map.put("couponId", couponId);
        map.put("redpackId", redpackId);
        // A plain Gson leaves out the null entries.
        return post().payAlipay(getRequestBody(new Gson().toJson(map)));
    }
}
