/*
 * Uploads one multipart part to orderMinPriceApply/addImgInfo through
 * post().salePostVideoAutoImgInfo.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class SalePostAutoImgApi extends MyApi {

    public SalePostAutoImgApi(MultipartBody.Part part) {
        this.part = part;
        // The constructor shows progress, turns off caching, sets the retry count to 0 so a failed
        // upload is not sent again, and sets the connection time to 60.
        setShowProgress(true);
        setCache(false);
        setRetryCount(0);
        setConnectionTime(60);
    }

    private MultipartBody.Part part;

    @Override
    public Observable getObservable() {
        return post().salePostVideoAutoImgInfo(part);
    }

    @Override
    public String method() {
        return "orderMinPriceApply/addImgInfo";
    }
}
