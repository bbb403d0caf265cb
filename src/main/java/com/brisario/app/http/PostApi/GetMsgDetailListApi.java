/*
 * Fetches one page of the messages under messageType for the given user type, posting
 * objectToMap() through post().getMsgDetailList.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 某一消息类型下的消息列表
 */
public class GetMsgDetailListApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;
    /**
     * Message type whose messages are listed, passed through as a String with no check here.
     */
    private String messageType;
    private String userType; //1:市场用户  2:入驻商户

    public GetMsgDetailListApi(int pageNum, String messageType, String userType) {
        this.pageNum = pageNum;
        this.messageType = messageType;
        this.userType = userType;
    }

    @Override
    public String method() {
        return "pushMessage/getPushMessageDetail";
    }

    @Override
    public Observable getObservable() {
        return post().getMsgDetailList(objectToMap());
    }
}
