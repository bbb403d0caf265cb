/*
 * Fetches one page of comments on the news item id, ten per page, through
 * post().informationDetailComment.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 资讯详情的评论列表，回复嵌在每条评论的 children 里
 */
public class InformationDetailCommentApi extends MyApi {
    private String id;
    private int pageNum;
    private int pageSize = 10;

    public InformationDetailCommentApi(String id, int pageNum) {
        this.id = id;
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "information/qryCommentInfo";
    }

    @Override
    public Observable getObservable() {
        return post().informationDetailComment(objectToMap());
    }

    /**
     * Answers false for this request; the other request classes here keep the inherited
     * isShowProgress.
     */
    @Override
    public boolean isShowProgress() {
        return false;
    }
}
