/*
 * Uploads one multipart part to producBatch/addVideoInfo. The constructor sets progress display
 * on, caching off, zero retries and a connection time of 60, so these apply before getObservable
 * is ever called.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class MaPostAutoImgApi extends MyApi {


    private MultipartBody.Part part;

    public MaPostAutoImgApi(MultipartBody.Part part) {
        this.part = part;
        setShowProgress(true);
        setCache(false);
        setRetryCount(0);
        setConnectionTime(60);
    }


    @Override
    public Observable getObservable() {
        return post().maPostVideoAutoImgInfo(part);
    }

    @Override
    public String method() {
        return "producBatch/addVideoInfo";
    }
}
