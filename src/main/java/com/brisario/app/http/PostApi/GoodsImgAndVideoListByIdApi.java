/*
 * Fetches the images and videos of one goods item, posting its id through objectToMap() to
 * post().goodsImgAndVideoListById.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 商品详情图片,视频列表
 */
public class GoodsImgAndVideoListByIdApi extends MyApi {
    private String id;

    public GoodsImgAndVideoListByIdApi(String id) {
        this.id = id;
    }

    @Override
    public String method() {
        return "goodsDetails/goodsImgAndVideoListById";
    }

    @Override
    public Observable getObservable() {
        return post().goodsImgAndVideoListById(objectToMap());
    }
}
