package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * Order refusal posted as a form map to the same endpoint MaWarePOCheckApi uses.
 */
public class MaWareOrderRefuseApi extends MyApi {


    private String reason;
    private String orderId;
    private String type;
    public MaWareOrderRefuseApi(String orderId,String reason) {
        this.orderId = orderId;
        this.reason = reason;
        // The constructor always sets type to "1", and there is no setter to change it.
        this.type = "1";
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
