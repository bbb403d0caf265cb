/*
 * Publishes a news item from a title, body text and a picture URL string, all set in the
 * constructor and posted through post().maPublishInfor to the information insert path.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 发布资讯
 */
public class MaPublishInforApi extends MyApi {
    private String title;
    private String content;
    private String picUrl; //逗号分隔

    public MaPublishInforApi(String title, String content, String picUrl) {
        this.title = title;
        this.content = content;
        this.picUrl = picUrl;
    }

    @Override
    public String method() {
        return "information/inserInformation";
    }

    @Override
    public Observable getObservable() {
        return post().maPublishInfor(objectToMap());
    }
}
