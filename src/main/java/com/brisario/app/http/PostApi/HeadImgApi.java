/*
 * Uploads a new user head image as a single multipart part.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class HeadImgApi extends MyApi {
    private MultipartBody.Part part;

    /**
     * Shows the progress display and turns caching off for this upload before storing the part.
     */
    public HeadImgApi(MultipartBody.Part part){
        setShowProgress(true);
        setCache(false);
        this.part = part;
    }
    @Override
    public String method() {
        return "center/updateUserImage";
    }

    @Override
    public Observable getObservable() {
        return post().UploadImg(part);
    }
}
