/*
 * Posts a list of goods for a sale submission as a raw JSON body instead of a field map. The
 * constructor keeps the list, method() names the endpoint path, and getObservable() serializes the
 * list and posts it.
 */
package com.brisario.app.http.PostApi.sale;

import com.brisario.app.http.MyApi;
import com.brisario.app.model.SubmitGoodsBean;
import com.brisario.app.utils.XUtils;

import io.reactivex.Observable;

import java.lang.reflect.Modifier;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//后台管理
public class MaSalePutAwayApi extends MyApi {
    private List<SubmitGoodsBean> mData;

    public MaSalePutAwayApi(List<SubmitGoodsBean> data) {
        this.mData = data;
    }

    @Override
    public String method() {
        return "orderWarehouseRecord/saleSubmitApply";
    }

    @Override
    public Observable getObservable() {
        // Builds a Gson from the shared builder with protected fields excluded, so the protected
        // members of each SubmitGoodsBean stay out of the JSON.
        String json = XUtils.getGsonBuild().excludeFieldsWithModifiers(Modifier.PROTECTED).create().toJson(mData);
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        return post().maSalePutAway(body);
    }
}
