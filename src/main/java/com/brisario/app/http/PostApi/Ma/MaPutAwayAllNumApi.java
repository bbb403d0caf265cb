/*
 * Fetches counts for each batch status from userHome/qryProductBatchStatus, optionally filtered by
 * a code, with progress display turned off.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 采购上架各个状态数量
 */
public class MaPutAwayAllNumApi extends MyApi {

    /**
     * Defaults to an empty string, so the no-argument constructor still leaves code non-null. Both
     * constructors switch progress display off.
     */
    private String code="";

    public MaPutAwayAllNumApi(String code) {
        this.code = code;
        setShowProgress(false);
    }

    public MaPutAwayAllNumApi() {
        setShowProgress(false);
    }

    @Override
    public Observable getObservable() {
        return post().maPutAwayAllNum(objectToMap());
    }

    @Override
    public String method() {
        return "userHome/qryProductBatchStatus";
    }
}
