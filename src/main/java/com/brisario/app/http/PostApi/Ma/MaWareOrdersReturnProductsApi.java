/*
 * Posts one page of a list query to refund/qryOrderReturnDisposeInfo through the
 * maWareOrdersReturnProducts call, with parameters from objectToMap().
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 仓库退货处理列表
 */
public class MaWareOrdersReturnProductsApi extends MyApi {
    private int pageNum;
    /**
     * Fixed at 10, because nothing in this class changes it.
     */
    private int pageSize = 10;

    public MaWareOrdersReturnProductsApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "refund/qryOrderReturnDisposeInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maWareOrdersReturnProducts(objectToMap());
    }
}
