/*
 * Re-shelves goods by posting the list as a JSON array to post().productRePutAway() at
 * producBatch/applySecondLaunch. It uses the same serialisation as the first shelving request.
 */
package com.brisario.app.http.PostApi.product;

import com.brisario.app.http.MyApi;
import com.brisario.app.model.SubmitGoodsBean;
import com.brisario.app.utils.XUtils;

import io.reactivex.Observable;

import java.lang.reflect.Modifier;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 再次上架
 */
public class ProductRePutAwayApi extends MyApi {
    private List<SubmitGoodsBean> mData;

    public ProductRePutAwayApi(List<SubmitGoodsBean> mData) {
        this.mData = mData;
    }

    @Override
    public Observable getObservable() {
        // Protected fields of each SubmitGoodsBean are left out of the JSON, and an empty list
        // becomes []. The body is typed as application/json in UTF-8.
        String putAway = XUtils.getGsonBuild().excludeFieldsWithModifiers(Modifier.PROTECTED).create().toJson(mData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), putAway);
        return post().productRePutAway(requestBody);
    }

    @Override
    public String method() {
        return "producBatch/applySecondLaunch";
    }
}
