/*
 * Posts a comment on an information item. Which constructor is used decides type and whether
 * lowexpressId is filled in.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class InformationDetailReplyApi extends MyApi {

    private String id;
    private String info;
    private Integer type;
    private Integer lowexpressId;

    /**
     * Sets type to 0 and leaves lowexpressId null.
     */
    public InformationDetailReplyApi(String id,String info){
        this.id = id;
        this.info = info;
        this.type = 0;
    }

    /**
     * Sets type to 1 and copies expressId into lowexpressId, boxing it to an Integer.
     */
    public InformationDetailReplyApi(String id,int expressId, String info){
        this.id = id;
        this.info = info;
        this.type = 1;
        this.lowexpressId = expressId;
    }

    @Override
    public String method() {
        return "information/insertExpressCommentInfo";
    }

    @Override
    public Observable getObservable() {
        return post().informationDetailReply(objectToMap());
    }
}
