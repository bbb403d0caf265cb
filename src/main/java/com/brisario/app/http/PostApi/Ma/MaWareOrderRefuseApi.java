/*
 * Posts the objectToMap() result to deliver/whrOperateOrder, the same path MaWarePOCheckApi uses.
 * orderId, reason and a String type are all set only in the constructor and have no setters.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaWareOrderRefuseApi extends MyApi {


    private String reason;
    private String orderId;
    private String type;
    public MaWareOrderRefuseApi(String orderId,String reason) {
        this.orderId = orderId;
        this.reason = reason;
        // Type "0" refuses on the shared endpoint, where "1" accepts.
        this.type = "0";
    }

    @Override
    public Observable getObservable() {

       return post().maWareWaitOrderRefuse(objectToMap());
    }

    @Override
    public String method() {
        return "deliver/whrOperateOrder";
    }
}
