/*
 * Builds a JSON body by hand and posts it to refund/editOrderBackWareHouse. The body holds
 * orderId, the status as text, the reason if one is set, and an orderGoods array with one entry
 * for each goods line. The order id and goods list come from the constructor, while status and
 * reason come from setters. All values are read when getObservable() runs, so every setter call
 * must come before it.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;
import com.brisario.app.model.OrderGoodsListBean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 仓管处理退货：status 11 驳回（带 reason），12 出仓完成（带各商品的实退件数和重量），作为 JSON
 * 请求体发送
 */
public class MaWareOrderSalesReturnApi extends MyApi {
    private String orderId;
    /**
     * Starts at 0 as an int, so "0" is sent unless setStatus is called first.
     */
    private int status;
    private String reason;
    /**
     * Held by reference, not copied. A null list leaves the orderGoods key out entirely, while an
     * empty list sends an empty array.
     */
    private List<OrderGoodsListBean> goods;

    public MaWareOrderSalesReturnApi(String orderId, List<OrderGoodsListBean> goods) {
        this.orderId = orderId;
        this.goods = goods;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String method() {
        return "refund/editOrderBackWareHouse";
    }

    @Override
    public Observable getObservable() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // Appending "" sends the number as text, so 12 is sent as "12".
        map.put("status", status + "");
        // The reason key is added only when setReason was given a non-null value.
        if (reason != null) {
            map.put("reason", reason);
        }
        // The returned count and weight are read from the goods lines now, so edits made after
        // this object was built are sent.
        if (goods != null) {
            List<Map<String, String>> orderGoods = new ArrayList<>();
            for (OrderGoodsListBean bean : goods) {
                Map<String, String> line = new HashMap<>();
                // Each line is sent with three string keys: orgId from getId(), number, and
                // weight.
                line.put("orgId", bean.getId());
                // Appending "" turns the getter's value into its text form, so the number and the
                // weight both go out as strings.
                line.put("number", bean.getReturns2ServerNum() + "");
                line.put("weight", bean.getReturn2ServerWeight() + "");
                orderGoods.add(line);
            }
            map.put("orderGoods", orderGoods);
        }
        // With a plain Gson the nested maps become JSON objects, and any null values inside them
        // are dropped.
        return post().maWareOrderBackWareHouse(getRequestBody(new Gson().toJson(map)));
    }
}
