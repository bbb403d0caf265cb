/*
 * Fetches the product categories one level below the given id by posting that id through
 * post().maProductSorts to the qryMainDirInfo path.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 查询 id 下一级的商品类别，"1" 为顶级
 */
public class MaProductSortsApi extends MyApi {
    private String id;

    public MaProductSortsApi(String id) {
        this.id = id;
    }

    @Override
    public String method() {
        return "producBatch/qryMainDirInfo";
    }

    @Override
    public Observable getObservable() {
        return post().maProductSorts(objectToMap());
    }
}
