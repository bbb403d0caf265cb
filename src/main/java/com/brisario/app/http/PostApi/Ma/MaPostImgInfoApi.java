/*
 * Uploads a list of multipart parts to deliver/addImgInfo, with progress shown and caching off.
 * Neither a connection time nor a retry count is set here.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class MaPostImgInfoApi extends MyApi {

    /**
     * parts starts empty so addPart works at once. getParts returns this same list object, and
     * setParts replaces it outright, dropping any parts added before.
     */
    private ArrayList<MultipartBody.Part> parts = new ArrayList<>();

    public MaPostImgInfoApi() {
        setShowProgress(true);
        setCache(false);
    }

    public ArrayList<MultipartBody.Part> getParts() {
        return parts;
    }

    public void setParts(ArrayList<MultipartBody.Part> parts) {
        this.parts = parts;
    }

    public void addPart(MultipartBody.Part part) {
        this.parts.add(part);
    }

    @Override
    public Observable getObservable() {
        return post().maPostImgInfo(parts);
    }

    @Override
    public String method() {
        return "deliver/addImgInfo";
    }
}
