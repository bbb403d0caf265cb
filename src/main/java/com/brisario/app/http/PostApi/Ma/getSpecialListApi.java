/*
 * Requests one page, ten per page, for a given code from promotion/getSpecialPList through
 * objectToMap(). The constructor fixes pageNum and code and switches off progress display.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class getSpecialListApi extends MyApi {


    public getSpecialListApi(int pageNum, String code) {
        this.pageNum = pageNum;
        this.code = code;
        setShowProgress(false);
    }

    private int pageNum;
    private int pageSize = 10;
    private String code;

    @Override
    public Observable getObservable() {
        return post().getSpecialList(objectToMap());
    }

    @Override
    public String method() {
        return "promotion/getSpecialPList";
    }
}
