/*
 * Sends a list of string maps as a JSON array body to regionOrder/editOrderShipmentsInfo, with the
 * order id passed to post().maWareEditShipments as a separate argument.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MaWareEditShipmentsApi extends MyApi {


    private String orderId;
    private List<Map<String,String>> list;

    public MaWareEditShipmentsApi(String orderId, List<Map<String,String>> list){
        this.orderId = orderId;
        this.list = list;
    }

    @Override
    public Observable getObservable() {
        // The list is serialized only when this runs, so changes to the caller's list made after
        // construction are included. A null list is sent as the JSON text null.
        String json = new Gson().toJson(list);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return post().maWareEditShipments(orderId,body);
    }

    @Override
    public String method() {
        return "regionOrder/editOrderShipmentsInfo";
    }
}
