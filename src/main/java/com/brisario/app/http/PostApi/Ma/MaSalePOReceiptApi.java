/*
 * Answers an order after inspecting the goods: getObservable() puts the order id, the type and the
 * optional goods list into a map, turns it into JSON with Gson and posts that body through
 * post().maSalePOReceiptOrder.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 业务员看货接单：type 1 接单并带各商品的数量、价格、重量，type 0 不接单（不带商品），作为 JSON
 * 请求体发送
 */
public class MaSalePOReceiptApi extends MyApi {
    private String orderId;
    private int type;
    /**
     * Each map is one goods line, and Gson writes it as a JSON object under the map's own keys.
     */
    private List<? extends Map<String, ?>> goodsList;

    public MaSalePOReceiptApi(String orderId, int type, List<? extends Map<String, ?>> goodsList) {
        this.orderId = orderId;
        this.type = type;
        this.goodsList = goodsList;
    }

    @Override
    public String method() {
        return "deliver/salePlaceOrder";
    }

    @Override
    public Observable getObservable() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // Sent as a string, so 1 goes out as "1".
        map.put("type", type + "");
        // A null list leaves the key out.
        if (goodsList != null) {
            map.put("goodsList", goodsList);
        }
        return post().maSalePOReceiptOrder(getRequestBody(new Gson().toJson(map)));
    }
}
