/*
 * Sends a list of RequestPlatformSetPrice entries as one JSON array to
 * orderPreferentialRecord/setPreferentialPrice. The list is serialized with XUtils.getGson() and
 * wrapped by the inherited getRequestBody, rather than creating a RequestBody in place as some
 * other requests here do.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;
import com.brisario.app.model.request.RequestPlatformSetPrice;
import com.brisario.app.utils.XUtils;

import io.reactivex.Observable;

import java.util.List;

public class PlatformSetPriceApi extends MyApi {


    List<RequestPlatformSetPrice> list;

    public PlatformSetPriceApi(List<RequestPlatformSetPrice> list) {
        this.list = list;
    }

    @Override
    public Observable getObservable() {

        String jsonString = XUtils.getGson().toJson(list);

        return post().platformSePrice(getRequestBody(jsonString));
    }

    @Override
    public String method() {
        return "orderPreferentialRecord/setPreferentialPrice";
    }
}
