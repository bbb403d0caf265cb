/*
 * Posts one message id to pushMessage/updateMessageById, passing it through objectToMap into
 * updateMsgById.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 单条已读
 */
public class UpdateMsgByIdApi extends MyApi {
    private long id;

    public UpdateMsgByIdApi(long id) {
        this.id = id;
        // This is set in the constructor, so the flag is already false before any request.
        setShowProgress(false);
    }

    @Override
    public Observable getObservable() {
        return post().updateMsgById(objectToMap());
    }

    @Override
    public String method() {
        return "pushMessage/updateMessageById";
    }
}
