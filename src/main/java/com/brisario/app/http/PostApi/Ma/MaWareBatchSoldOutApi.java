/*
 * Posts the objectNoZeroToMap() result, rather than objectToMap(), to
 * producBatch/editSoldOutPBbatchs.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaWareBatchSoldOutApi extends MyApi {

    public MaWareBatchSoldOutApi(String id) {
        // The constructor's id argument is stored in the field named ids.
        this.ids = id;
    }

    private String ids;

    @Override
    public Observable getObservable() {
        return post().maWareBatchSoldOut(objectNoZeroToMap());
    }

    @Override
    public String method() {
        return "producBatch/editSoldOutPBbatchs";
    }
}
