/*
 * Sends a confirm-or-cancel decision for an order to waitingTakeOrder/editWaitingTakeOrderInfo.
 * Unlike the form-based requests, it serializes a map with Gson into a JSON request body, which
 * can hold the nested list of per-goods maps.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MaOrdersWaitSaleMaApi extends MyApi {

    private String orderId;
    private int status;// 1确认销单；2撤单  orderStatus订单状态：1生成2待销售/分拣3待打包4待发货5已发货6已签收7部分签收8已退货

    private List<Map<String, String>> orderGoods;
    /*OrderGoods: [{ priceTwo: '2元', priceOne: '2元',productsPoolId: '3'}]*/

    public MaOrdersWaitSaleMaApi(String orderId, int status, List<Map<String, String>> orderGoods) {

        this.orderId = orderId;
        this.status = status;
        this.orderGoods = orderGoods;
    }

    @Override
    public Observable getObservable() {

        // status is put in as a string, so 2 becomes "2". The orderGoods key is added only when
        // the list is non-null, so a null list leaves the key out of the map.
        Map map = new HashMap();
        map.put("orderId", orderId);
        map.put("status", status + "");
        if (orderGoods != null) {
            map.put("orderGoods", orderGoods);
        }
        // For example, orderId "5" with status 1 and no goods gives a JSON object holding just
        // "orderId":"5" and "status":"1".
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return post().maOrdersWaitSaleMa(body);
    }

    @Override
    public String method() {
        return "waitingTakeOrder/editWaitingTakeOrderInfo";
    }
}
