/*
 * Collects multipart image parts through addPart, then passes the id, the reason and the list to
 * the orderPriceReturn call for center/applyForRefund.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * 售后服务申请退款：订单 id 和理由放在查询串里，退款凭据图片逐个作为 multipart 部分上传
 */
public class OrderPriceReturnApi extends MyApi {
    private String id;
    private String reason;
    /**
     * Starts empty and grows only through addPart, so with no addPart calls the request carries no
     * image parts.
     */
    private ArrayList<MultipartBody.Part> parts = new ArrayList<>();

    public OrderPriceReturnApi(String id, String reason) {
        this.id = id;
        this.reason = reason;
        setCache(false);
    }

    /**
     * Parts are appended, so they are sent in the order they were added, and adding the same part
     * twice sends it twice.
     */
    public void addPart(MultipartBody.Part part) {
        parts.add(part);
    }

    @Override
    public String method() {
        return "center/applyForRefund";
    }

    @Override
    public Observable getObservable() {
        return post().orderPriceReturn(id, reason, parts);
    }
}
