/*
 * Submits one batch from the pending-shelf list for review by posting its id through
 * post().maProductAbleFocusPutCheck to the insert path that method() returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 待上架列表-提交审核
 */
public class MaProductAbleFocusPutCheckApi extends MyApi {
    private String id;

    public MaProductAbleFocusPutCheckApi(String id) {
        this.id = id;
    }

    @Override
    public String method() {
        return "producBatch/insertPBatchAduitInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maProductAbleFocusPutCheck(objectToMap());
    }
}
