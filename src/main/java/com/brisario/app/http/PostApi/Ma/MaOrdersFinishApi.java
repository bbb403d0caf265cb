/*
 * Requests one page of finished orders, ten per page, through post().maOrdersFinish. The
 * two-argument constructor adds a search text; the one-argument form leaves content null for an
 * unfiltered list.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 已完成订单列表；content 为搜索内容，只在搜索时传
 */
public class MaOrdersFinishApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;
    private String content;

    public MaOrdersFinishApi(int pageNum) {
        this.pageNum = pageNum;
    }

    public MaOrdersFinishApi(int pageNum, String content) {
        this.pageNum = pageNum;
        this.content = content;
    }

    @Override
    public String method() {
        return "userHome/qryOrderFinishInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maOrdersFinish(objectToMap());
    }
}
