package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 首页分类服务拉取品类（新）
 * Callers always ask for page 1 and never page on, so no pageSize is sent and the server's
 * default applies.
 */
public class MainDirNewListApi extends MyApi {
    private int pageNum;

    public MainDirNewListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "home/mainDirListNew";
    }

    @Override
    public Observable getObservable() {
        return post().mainDirNewList(objectToMap());
    }
}
