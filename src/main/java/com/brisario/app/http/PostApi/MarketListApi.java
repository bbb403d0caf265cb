/*
 * Posts an optional region id to register/marketList through the userMarketList call, with
 * parameters from objectToMap().
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 选择市场：不带 regionId 时返回区域列表，带 regionId 时返回该区域下的市场
 */
public class MarketListApi extends MyApi {
    private String regionId;

    /**
     * Leaves regionId null, which is the no-region case described in the class comment.
     */
    public MarketListApi() {
    }

    public MarketListApi(String regionId) {
        this.regionId = regionId;
    }

    @Override
    public String method() {
        return "register/marketList";
    }

    @Override
    public Observable getObservable() {
        return post().userMarketList(objectToMap());
    }
}
