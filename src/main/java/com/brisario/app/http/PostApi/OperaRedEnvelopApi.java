/*
 * Serializes the caller's map with a plain Gson and posts it as the JSON body of
 * center/operaRedEn.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 下单提交后打开红包：map 里是红包 id（rEnId）和金额（amount），作为 JSON 请求体发送
 */
public class OperaRedEnvelopApi extends MyApi {
    /**
     * Held by reference, not copied, so any entries added before getObservable() runs are sent.
     * Null values are dropped by Gson.
     */
    private Map<String, String> map;

    public OperaRedEnvelopApi(Map<String, String> map) {
        this.map = map;
    }

    @Override
    public String method() {
        return "center/operaRedEn";
    }

    @Override
    public Observable getObservable() {
        return post().operaRedEnvelopes(getRequestBody(new Gson().toJson(map)));
    }
}
