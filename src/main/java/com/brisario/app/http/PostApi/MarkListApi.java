/*
 * Posts one page of a list query to center/userGradeList through the mark call, with parameters
 * from objectToMap().
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 评分列表，type 区分待评分/已评分
 */
public class MarkListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;
    /**
     * Passed through unchanged from the caller and chooses which of the two lists comes back.
     */
    private int type;

    public MarkListApi(int pageNum, int type) {
        this.pageNum = pageNum;
        this.type = type;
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
