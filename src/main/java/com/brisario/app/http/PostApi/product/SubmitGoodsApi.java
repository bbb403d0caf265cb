/*
 * Creates stock batches in bulk from the detail list by posting it as JSON to post().submitGoods()
 * at producBatch/saveProducBatch.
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
 * 表查看明细提交
 * 1.申请明细表/批量创建库存
 */
public class SubmitGoodsApi extends MyApi {

    private List<SubmitGoodsBean> mData;

    public SubmitGoodsApi(List<SubmitGoodsBean> mData) {
        this.mData = mData;
    }

    @Override
    public Observable getObservable() {
        // The list is turned into JSON when getObservable() is called, so changes made to it
        // before then are sent. Protected fields are excluded by a Gson built anew for each call.
        String submitGoods = XUtils.getGsonBuild().excludeFieldsWithModifiers(Modifier.PROTECTED).create().toJson(mData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), submitGoods);
        return post().submitGoods(requestBody);
    }

    @Override
    public String method() {
        return "producBatch/saveProducBatch";
    }
}
