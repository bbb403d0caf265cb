/*
 * Posts an audit decision to orderUser/salesDirectorAudit through the maBossAudit call, with
 * parameters from objectToMap(). The constructor takes the merchant id, the status code and the
 * remark. The three setters add region and market details when the case in the class comment
 * applies.
 */
package com.brisario.app.http.PostApi.SaleBoss;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 部长商家审核；通过类型 1 的商家时还要带上所属区域和市场
 */
public class MaBossAuditApi extends MyApi {
    private String id;
    /**
     * Kept as a String, so the caller passes "3" or "5" as text.
     */
    private String status; //3:通过  5:不通过
    private String message; //审核意见
    private String regionId;
    private String merchantId; //所属市场
    private String merchantName;

    public MaBossAuditApi(String id, String status, String message) {
        this.id = id;
        this.status = status;
        this.message = message;
    }

    /**
     * regionId, merchantId and merchantName stay null unless their setters are called. Those calls
     * must come before getObservable() for the values to be part of the request.
     */
    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    @Override
    public String method() {
        return "orderUser/salesDirectorAudit";
    }

    @Override
    public Observable getObservable() {
        return post().maBossAudit(objectToMap());
    }
}
