/*
 * Places an order at deliver/placeOrder from a goods list and an address id. The JSON body is an
 * object with the keys addrId and goodsList, where each goods entry is a string-to-string map.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class POReservePlaceOrderApi extends MyApi {


    private List<Map<String, String>> goodsList;
    private String addrId;

    public POReservePlaceOrderApi(List<Map<String, String>> goodsList, String addrId) {
        this.goodsList = goodsList;
        this.addrId = addrId;
    }

    @Override
    public Observable getObservable() {
        Gson gson = new Gson();
        // A HashMap keeps no order, so the order of the two keys in the JSON is not fixed.
        Map<String, Object> params = new HashMap<>();
        params.put("addrId", addrId);
        params.put("goodsList", goodsList);
        String bodyString = gson.toJson(params);
        // The body is built by hand as UTF-8 JSON with a plain Gson, not through getRequestBody.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyString);
        return post().POReservePlaceOrder(body);
    }

    @Override
    public String method() {
        return "deliver/placeOrder";
    }




}
