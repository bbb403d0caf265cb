/*
 * Fetches information banner images by POST, using the objectNoZeroToMap map.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class InformationImgApi extends MyApi {
    @Override
    public String method() {
        return "information/qryInformationInfoImage";
    }

    @Override
    public Observable getObservable() {
        return post().informationBannerImg(objectNoZeroToMap());
    }
}
