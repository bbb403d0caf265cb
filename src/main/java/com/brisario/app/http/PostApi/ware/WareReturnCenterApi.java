/*
 * Sends the central warehouse confirmation for a return audit to warehouseConfirm through the map
 * from objectToMap(). The constructor that is used decides the type value and which fields are
 * filled.
 */
package com.brisario.app.http.PostApi.ware;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

//中心仓管理
public class WareReturnCenterApi extends MyApi {
    private Long id;
    private Long orderId;
    private String messsage;
    private String type;
    private String weight;
    private String num;

    //审核不中心仓入仓审核
    public WareReturnCenterApi(Long id, Long orderId, String messsage) {
        // This form sets type "0" and leaves weight and num null.
        this.id = id;
        this.orderId = orderId;
        this.messsage = messsage;
        type = "0";
    }

    //审核重量审核
    public WareReturnCenterApi(Long id, Long orderId, String weight, String num, String messsage) {
        // This form sets type "1" and also carries the weight and num values for the weight audit.
        this.type = "1";
        this.id = id;
        this.orderId = orderId;
        this.weight = weight;
        this.num = num;
        this.messsage = messsage;
    }

    @Override
    public String method() {
        return "orderSalesAudit/warehouseConfirm";
    }

    @Override
    public Observable getObservable() {
        return post().wareReturnCenterAudit(objectToMap());
    }
}
