/*
 * Sends a director's approval or rejection of a changed total price. There is one constructor for
 * each pricing style: the four-argument one sets auditPrice, and the five-argument one sets
 * allowanceAmount and allowanceWeight. getObservable passes objectToMap() to
 * post().maSaleBossAudit.
 */
package com.brisario.app.http.PostApi.SaleBoss;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 部长审批修改总价；两种记法各只带自己的数值，另一种的字段不传
 */
public class SaleBossTotalPriceAuditApi extends MyApi {
    private long id;
    private String status; //1:通过  0:不通过
    private String remark;
    /**
     * This is a boxed Double, so it stays null when the 折损价 constructor is used; a primitive
     * double would hold 0.0 instead.
     */
    private Double auditPrice; //按重量记：调整后的价格
    private String allowanceAmount; //按折损价：折损价格
    private String allowanceWeight; //按折损价：折损重量

    /**
     * 按重量记
     */
    public SaleBossTotalPriceAuditApi(long id, String status, String remark, double auditPrice) {
        this.id = id;
        this.status = status;
        this.remark = remark;
        // The double argument is autoboxed here, so this constructor always leaves auditPrice
        // non-null.
        this.auditPrice = auditPrice;
    }

    /**
     * 按折损价
     */
    public SaleBossTotalPriceAuditApi(long id, String status, String remark, String allowanceAmount, String allowanceWeight) {
        this.id = id;
        this.status = status;
        this.remark = remark;
        this.allowanceAmount = allowanceAmount;
        this.allowanceWeight = allowanceWeight;
    }

    @Override
    public String method() {
        return "deliver/salesApproval";
    }

    @Override
    public Observable getObservable() {
        return post().maSaleBossAudit(objectToMap());
    }
}
