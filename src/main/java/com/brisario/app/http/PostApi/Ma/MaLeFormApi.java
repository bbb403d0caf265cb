/*
 * Requests the admin report from center/queryAdminReport for a start time, an end time, a string
 * of ids and a type. The class has no setters, so all four values are fixed when the object is
 * built.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaLeFormApi extends MyApi {

    private String startTime;
    private String endTime;
    private String ids;
    private String type;

    public MaLeFormApi(String startTime, String endTime, String ids, String type) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.ids = ids;
        this.type = type;
    }


    @Override
    public Observable getObservable() {
        return post().maLeFormList(objectToMap());
    }

    @Override
    public String method() {
        return "center/queryAdminReport";
    }
}
