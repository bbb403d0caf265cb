/*
 * Fetches one news item by posting its id through objectToMap() to post().informationDetail; its
 * comments come separately from InformationDetailCommentApi.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 资讯详情
 */
public class InformationDetailApi extends MyApi {
    private String id;

    public InformationDetailApi(String id) {
        this.id = id;
    }

    @Override
    public String method() {
        return "information/qryInformationInfoDeatil";
    }

    @Override
    public Observable getObservable() {
        return post().informationDetail(objectToMap());
    }
}
