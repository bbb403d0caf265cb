/*
 * Requests a sales report from center/querySaleReport for a start time, an end time and a type.
 * The class has no setters, so the values are fixed at construction.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaSaleFormApi extends MyApi {

    private String startTime;
    private String endTime;
    private String type;

    public MaSaleFormApi(String startTime, String endTime, String type) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
    }


    @Override
    public Observable getObservable() {
        return post().maSaleFormList(objectToMap());
    }

    @Override
    public String method() {
        return "center/querySaleReport";
    }
}
