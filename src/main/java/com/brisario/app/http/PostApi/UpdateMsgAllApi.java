/*
 * Posts messageType and userType to pushMessage/updateMessage, passing them through
 * objectNoZeroToMap into updateMsgAll.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 全部已读
 */
public class UpdateMsgAllApi extends MyApi {
    //1:系统信息    2:场地信息
    private String messageType;
    //1:市场用户  2:入驻商户
    private String userType;

    public UpdateMsgAllApi(String messageType, String userType) {
        this.messageType = messageType;
        this.userType = userType;
        // This is set in the constructor, so the flag is already false before getObservable can
        // run.
        setShowProgress(false);
    }

    @Override
    public Observable getObservable() {
        return post().updateMsgAll(objectNoZeroToMap());
    }

    @Override
    public String method() {
        return "pushMessage/updateMessage";
    }
}
