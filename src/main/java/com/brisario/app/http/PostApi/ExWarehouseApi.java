/*
 * Submits an ex-warehouse application as a multipart POST. The bean goes out as a JSON string made
 * by a new Gson, along with the parts gathered through addPart or setParts.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;
import com.brisario.app.model.ma.ExWarehouseApplyBean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class ExWarehouseApi extends MyApi {
    private ExWarehouseApplyBean bean;

    public ArrayList<MultipartBody.Part> getParts() {
        return parts;
    }

    public void setParts(ArrayList<MultipartBody.Part> parts) {
        this.parts = parts;
    }

    /**
     * Starts empty, so addPart works without setParts; setParts swaps in a new list, and later
     * addPart calls go into that list.
     */
    private ArrayList<MultipartBody.Part> parts = new ArrayList<>();

    public void addPart(MultipartBody.Part part){
        parts.add(part);
    }

    @Override
    public String method() {
        return "userHome/editDeliveryApplicat";
    }

    @Override
    public Observable getObservable() {
        // A null bean becomes the JSON text null rather than raising an error.
        String s = new Gson().toJson(bean);
        return post().maExWarehouse(s,parts);
    }

    public ExWarehouseApplyBean getBean() {
        return bean;
    }

    public void setBean(ExWarehouseApplyBean bean) {
        this.bean = bean;
    }
}
