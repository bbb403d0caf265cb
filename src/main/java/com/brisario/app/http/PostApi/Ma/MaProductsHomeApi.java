/*
 * Requests one page of batch products for the home screen, ten per page, filtered by the status
 * type and category code fixed in the constructor. The request is posted through
 * post().maProductsHome to the userHome path.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 首页：当前登录用户某一状态下的批次商品列表（type 见 GoodsStatus），code 为所选分类，空则不限
 */
public class MaProductsHomeApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;
    private int type;
    private String code;

    public MaProductsHomeApi(int pageNum, int type, String code) {
        this.pageNum = pageNum;
        this.type = type;
        this.code = code;
    }

    @Override
    public String method() {
        return "userHome/qryProductBatchList";
    }

    @Override
    public Observable getObservable() {
        return post().maProductsHome(objectToMap());
    }
}
