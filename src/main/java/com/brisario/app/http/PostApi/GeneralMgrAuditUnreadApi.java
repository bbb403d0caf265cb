/*
 * POST request for the general manager's unread count, marked deprecated. It sends the map from
 * objectToMap rather than objectNoZeroToMap.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

@Deprecated
public class GeneralMgrAuditUnreadApi extends MyApi {
    @Override
    public String method() {
        return "orderUser/generalManagerNum";
    }

    @Override
    public Observable getObservable() {
        return post().maGeneralMgrUnread(objectToMap());
    }
}
