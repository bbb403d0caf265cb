/*
 * Fetches the districts one level below id through post().districtList, so province, city and
 * county come from passing each chosen id in turn, starting from "1".
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 查询 id 下一级的省市县列表，"1" 为顶级
 */
public class DistrictInfoApi extends MyApi {
    private String id;

    public DistrictInfoApi(String id) {
        this.id = id;
    }

    @Override
    public String method() {
        return "userAddress/districtInfo";
    }

    @Override
    public Observable getObservable() {
        return post().districtList(objectToMap());
    }
}
