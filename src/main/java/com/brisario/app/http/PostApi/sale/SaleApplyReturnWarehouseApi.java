/*
 * Submits an application to return goods to the central warehouse. The constructor takes all seven
 * values at once, and getObservable() posts the map from objectToMap() to the submitSalesAudit
 * path.
 */
package com.brisario.app.http.PostApi.sale;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

// 中心仓提出入仓申请
public class SaleApplyReturnWarehouseApi extends MyApi {


   private Long region_id;
   private Long orderId;
   private Long batch_id;
   private String num;
   private String name;
   private String message;
   private String weight;//重量

    /**
     * Quantity and weight arrive as strings and are stored as given; nothing here checks, converts
     * or defaults any of the seven values.
     */
    public SaleApplyReturnWarehouseApi(Long region_id, Long orderId, Long batch_id, String num, String name, String message, String weight) {
        this.region_id = region_id;
        this.orderId = orderId;
        this.batch_id = batch_id;
        this.num = num;
        this.name = name;
        this.message = message;
        this.weight = weight;
    }

    @Override
    public String method() {
        return "orderSalesAudit/submitSalesAudit";
    }

    @Override
    public Observable getObservable() {
        return post().saleApplyReturnWarehouse(objectToMap());
    }
}
