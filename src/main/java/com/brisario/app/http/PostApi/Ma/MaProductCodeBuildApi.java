/*
 * Looks up batch tags for a product code, posting the code through post().maProductSortsApi to the
 * qryProductBatchCode path that method() returns.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 按商品编码获取批次分类tag（批次号）
 */
public class MaProductCodeBuildApi extends MyApi {
    private String code;

    public MaProductCodeBuildApi(String code) {
        this.code = code;
    }

    @Override
    public String method() {
        return "producBatch/qryProductBatchCode";
    }

    @Override
    public Observable getObservable() {
        return post().maProductSortsApi(objectToMap());
    }
}
