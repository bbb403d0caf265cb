/*
 * Fetches one page of message types for the given user type by posting objectToMap() to
 * post().getMsgList; GetMsgDetailListApi then lists the messages under one type.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 消息类型列表
 */
public class GetMsgCenterListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;
    private String userType; //1:市场用户  2:入驻商户

    public GetMsgCenterListApi(int pageNum, String userType) {
        this.pageNum = pageNum;
        this.userType = userType;
    }

    @Override
    public String method() {
        return "pushMessage/getPushMessageInfo";
    }

    @Override
    public Observable getObservable() {
        return post().getMsgList(objectToMap());
    }
}
