/*
 * Posts a user type and a page number to center/queryOSMessage through the maMessageList call,
 * with parameters from objectToMap().
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 查询当前登陆用户消息列表
 */
public class MessageApi extends MyApi {
    private String utype;
    private int pageNum;
    /**
     * Fixed at 10, because nothing in this class changes it.
     */
    private int pageSize = 10;

    public MessageApi(String utype, int pageNum) {
        this.utype = utype;
        this.pageNum = pageNum;
    }

    @Override
    public String method() {
        return "center/queryOSMessage";
    }

    @Override
    public Observable getObservable() {
        return post().maMessageList(objectToMap());
    }
}
