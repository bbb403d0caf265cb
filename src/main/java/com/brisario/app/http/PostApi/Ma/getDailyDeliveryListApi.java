/*
 * Requests one page of a daily delivery list, ten per page, from promotion/getDailyDeliveryList
 * through objectToMap(). The date string is passed on exactly as the caller gives it, and pageNum
 * and date are fixed by the constructor.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class getDailyDeliveryListApi extends MyApi {

    public getDailyDeliveryListApi(int pageNum, String date) {
        this.pageNum = pageNum;
        this.date = date;
    }

    private int pageNum;
    private int pageSize = 10;
    private String date;

    @Override
    public Observable getObservable() {
        return post().getDailyDeliveryList(objectToMap());
    }

    @Override
    public String method() {
        return "promotion/getDailyDeliveryList";
    }
}
