/*
 * Fetches comment and like counts for one information item by POST, using the objectToMap map.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class InformationCommentsLikeNumApi extends MyApi {
    private String id;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public InformationCommentsLikeNumApi(String id){
        this.id = id;
    }

    @Override
    public String method() {
        return "information/qryExpressInfoNumber";
    }

    @Override
    public Observable getObservable() {
        return post().informationCommentLikeNum(objectToMap());
    }

    /**
     * Overridden to return false no matter what setShowProgress was given, so this count request
     * never asks for the progress display.
     */
    @Override
    public boolean isShowProgress() {
        return false;
    }
}
