package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 代打单品类列表
 * Callers always ask for page 1 and never page on, so no pageSize is sent and the server's
 * default applies.
 */
public class MaPlaceOrderBatchNameListApi extends MyApi {
    private int pageNum;

    public MaPlaceOrderBatchNameListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "regionOrder/vaaletOrderMainDirList";
    }

    @Override
    public Observable getObservable() {
        return post().maPlaceOrderBatchNameList(objectToMap());
    }
}
