/*
 * Posts a paged coupon and red-packet query to center/queryCpRepList through the queryDiscount2
 * call, with parameters from objectToMap(). The two constructors differ only in whether flag is
 * set.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 红包优惠券列表；flag 只在列表页传
 */
public class RegbackCouponApi extends MyApi {
    private int pageNum;
    private int pageSize = 10;
    private String type;
    private String flag;

    /**
     * Leaves flag null, which is the case outside the list page.
     */
    public RegbackCouponApi(int pageNum, String type) {
        this.pageNum = pageNum;
        this.type = type;
    }

    public RegbackCouponApi(int pageNum, String type, String flag) {
        this.pageNum = pageNum;
        this.type = type;
        this.flag = flag;
    }

    @Override
    public String method() {
        return "center/queryCpRepList";
    }

    @Override
    public Observable getObservable() {
        return post().queryDiscount2(objectToMap());
    }
}
