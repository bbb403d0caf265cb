/*
 * Puts the comma-separated goods ids, the order id, the reason and the per-goods return counts
 * into one map. It serializes that map with a plain Gson and posts it as the JSON body of
 * center/applyForReturnNew.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;
import com.brisario.app.model.OrderReturnNumBean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请退货：所选订单商品 id（逗号分隔）、订单 id、理由和各商品的退货件数，作为 JSON 请求体发送
 */
public class OrderSalesReturnApi extends MyApi {
    private String ids;
    private String id;
    private String reason;
    private List<OrderReturnNumBean> goods;

    public OrderSalesReturnApi(String ids, String id, String reason, List<OrderReturnNumBean> goods) {
        this.ids = ids;
        this.id = id;
        this.reason = reason;
        this.goods = goods;
    }

    @Override
    public String method() {
        return "center/applyForReturnNew";
    }

    @Override
    public Observable getObservable() {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        map.put("id", id);
        // A null reason, ids or goods is left out of the body, because a plain Gson drops null map
        // values.
        map.put("reason", reason);
        // Each OrderReturnNumBean is written by Gson from its own fields. Renaming those fields
        // would therefore rename the JSON keys the server reads.
        map.put("goods", goods);
        return post().orderSalesReturn(getRequestBody(new Gson().toJson(map)));
    }
}
