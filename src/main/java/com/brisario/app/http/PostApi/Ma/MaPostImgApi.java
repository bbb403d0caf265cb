/*
 * Uploads a list of multipart parts to producBatch/addImgInfo, with progress shown, caching off
 * and a connection time of 60. Unlike the single-part upload, no retry count is set here.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class MaPostImgApi extends MyApi {


    /**
     * parts starts empty so addPart works right away. setParts swaps in the caller's list, and
     * getParts returns the same list object, so later additions made through either one end up in
     * what getObservable sends.
     */
    private ArrayList<MultipartBody.Part> parts = new ArrayList<>();

    public MaPostImgApi() {
        setShowProgress(true);
        setCache(false);
        setConnectionTime(60);
    }

    public void setParts(ArrayList<MultipartBody.Part> parts) {
        this.parts = parts;
    }

    public ArrayList<MultipartBody.Part> getParts() {
        return parts;
    }

    public void addPart(MultipartBody.Part part) {
        this.parts.add(part);
    }

    @Override
    public Observable getObservable() {
        return post().maPostImg(parts);
    }

    @Override
    public String method() {
        return "producBatch/addImgInfo";
    }
}
