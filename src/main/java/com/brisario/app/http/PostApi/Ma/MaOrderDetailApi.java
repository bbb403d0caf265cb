/*
 * Fetches the details of one order from its numeric id and a type value, both posted through
 * post().maOrderDetail to the path that method() returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 订单详情
 */
public class MaOrderDetailApi extends MyApi {
    private int id;
    private int type;

    public MaOrderDetailApi(int id, int type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public String method() {
        return "userHome/qryOrderDetailInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maOrderDetail(objectToMap());
    }
}
