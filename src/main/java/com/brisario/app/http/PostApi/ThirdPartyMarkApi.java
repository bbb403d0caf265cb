/*
 * Requests one page of customer ratings. Only pageNum varies; pageSize stays at 10. getObservable
 * passes objectToMap() to post().mark.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 客户评分列表
 */
public class ThirdPartyMarkApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public ThirdPartyMarkApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "center/userGradeList";
    }

    @Override
    public Observable getObservable() {
        return post().mark(objectToMap());
    }
}
