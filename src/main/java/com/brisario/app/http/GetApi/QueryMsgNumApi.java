/*
 * Fetches the message total with a GET whose only query parameter is userType.
 */
package com.brisario.app.http.GetApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class QueryMsgNumApi extends MyApi {

    /**
     * Sent as the userType query value; it is "1" unless the one-argument constructor or the
     * setter replaces it.
     */
    private String userType="1";

    /**
     * Both constructors switch the progress display off for this request.
     */
    public QueryMsgNumApi(){
        setShowProgress(false);
    }
    public QueryMsgNumApi(String userType) {
        this.userType = userType;
        setShowProgress(false);
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public String method() {
        return "pushMessage/queryMessageTotal";
    }

    @Override
    public Observable getObservable() {
        return get().getMsgNum(userType);
    }
}
