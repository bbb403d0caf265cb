/*
 * Posts a like for an information item or one of its comments, using the objectToMap map. The
 * progress display is always off for this request.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class InformationLikeApi extends MyApi {
    private String id;
    private Integer type;
    private String comentId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This form sets type to 0 and leaves comentId null.
     */
    public InformationLikeApi(String id){
        this.id = id;
        this.type = 0;
    }

    /**
     * This form stores the comment id and takes type exactly as given.
     */
    public InformationLikeApi(String id,String comentId,int type){
        this.id = id;
        this.comentId = comentId;
        this.type = type;
    }
    @Override
    public String method() {
        return "information/insertLikeInfo";
    }

    @Override
    public Observable getObservable() {
        return post().informationLike(objectToMap());
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }
}
