/*
 * Fetches one page of news items, ten per page, by posting objectToMap() to post().information.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 资讯列表
 */
public class InformationApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;

    public InformationApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "information/qryInformationInfo";
    }

    @Override
    public Observable getObservable() {
        return post().information(objectToMap());
    }
}
