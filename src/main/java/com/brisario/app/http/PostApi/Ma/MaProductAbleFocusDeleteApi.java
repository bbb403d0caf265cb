/*
 * Removes one batch from the pending-shelf list by posting its id through
 * post().maProductAbleFocusDelete to the delete path that method() returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 待上架列表-取消关注
 */
public class MaProductAbleFocusDeleteApi extends MyApi {
    private String id;

    public MaProductAbleFocusDeleteApi(String id) {
        this.id = id;
    }

    @Override
    public String method() {
        return "producBatch/delPBatchAduitInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maProductAbleFocusDelete(objectToMap());
    }
}
