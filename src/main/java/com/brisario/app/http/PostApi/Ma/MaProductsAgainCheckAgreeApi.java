/*
 * Sends a JSON string built by the caller to producBatch/editProducBatchAgainStatus. The string
 * goes to the inherited getRequestBody without any change in this class.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaProductsAgainCheckAgreeApi extends MyApi {

    private String json;

    public MaProductsAgainCheckAgreeApi(String json) {
        this.json = json;
    }


    @Override
    public Observable getObservable() {
        return post().maProductsAgainCheckAgree(getRequestBody(json));
    }

    @Override
    public String method() {
        return "producBatch/editProducBatchAgainStatus";
    }
}
