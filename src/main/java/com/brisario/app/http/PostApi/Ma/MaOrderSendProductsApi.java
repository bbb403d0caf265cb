/*
 * Posts a ship-or-revoke action for goods in one order to deliver/editOrderDeliverGoods. The order
 * id, the goods id string and the action code are given at construction.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaOrderSendProductsApi extends MyApi {

    private String id;
    private String orderGoodsIds;
    private String number; //1发货 2撤销

    public String getId() {
        return id;
    }

    /**
     * Only id has a setter, so orderGoodsIds and number cannot change after construction.
     */
    public void setId(String id) {
        this.id = id;
    }

    public MaOrderSendProductsApi(String id, String orderGoodsIds, String number) {
        this.id = id;
        this.orderGoodsIds = orderGoodsIds;
        this.number = number;
    }

    @Override
    public Observable getObservable() {
        return post().maOrderSendProducts(objectToMap());
    }

    @Override
    public String method() {
        return "deliver/editOrderDeliverGoods";
    }
}
