/*
 * Accepts or refuses an order on deliver/whrOperateOrder by posting a hand-built JSON body. The
 * goods constructor sets type 1 and the reason constructor sets type 0. getObservable always puts
 * orderId and type into the map, then adds goodsList for type 1 or reason for any other type, and
 * serializes the map with Gson.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MaWarePOCheckApi extends MyApi {

    private String orderId;
    private int type;//1 接受，0 拒绝
    private String reason;//传参描述

    private List<Map<String, String>> orderGoods;

    public MaWarePOCheckApi(String orderId, List<Map<String, String>> orders) {
        this.orderId = orderId;
        this.type = 1;
        this.orderGoods = orders;
    }

    public MaWarePOCheckApi(String orderId, String reason) {
        this.orderId = orderId;
        this.reason = reason;
        this.type = 0;
    }

    @Override
    public Observable getObservable() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // Appending "" turns the int into text, so the body carries "1" or "0" as a JSON string,
        // not a number.
        map.put("type", type + "");
        if (type == 1) {
            map.put("goodsList", orderGoods);
        } else {
            map.put("reason", reason);
        }
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return post().maWareReceiptOrder(body);
    }

    @Override
    public String method() {
        return "deliver/whrOperateOrder";
    }
}
