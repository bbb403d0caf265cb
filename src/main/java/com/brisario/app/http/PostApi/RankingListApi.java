/*
 * Queries the user ranking at center/queryUserRank.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class RankingListApi extends MyApi {
    private int type;
    public RankingListApi(int type) {
        this.type=type;
    }
    @Override
    public Observable getObservable() {
        // The type from the constructor is the only field, and it reaches rankingList through
        // objectNoZeroToMap.
        return post().rankingList(objectNoZeroToMap());
    }

    @Override
    public String method() {
        return "center/queryUserRank";
    }
}
