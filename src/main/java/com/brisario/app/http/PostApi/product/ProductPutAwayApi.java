/*
 * Sends a list of goods for shelving as a raw JSON array body to post().productPutAway() at
 * orderWarehouseRecord/produceSubmitApply.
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

public class ProductPutAwayApi extends MyApi {
    private List<SubmitGoodsBean> mData;

    public ProductPutAwayApi(List<SubmitGoodsBean> mData) {
        this.mData = mData;
    }

    @Override
    public Observable getObservable() {
        // A new Gson is built on every call with protected fields excluded. This setting replaces
        // Gson's default modifier exclusions, so only protected fields are dropped, and a null
        // list is sent as the text null.
        String putAway = XUtils.getGsonBuild().excludeFieldsWithModifiers(Modifier.PROTECTED).create().toJson(mData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), putAway);
        return post().productPutAway(requestBody);
    }

    @Override
    public String method() {
        return "orderWarehouseRecord/produceSubmitApply";
    }

}
