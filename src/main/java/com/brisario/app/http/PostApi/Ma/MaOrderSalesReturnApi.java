/*
 * Answers a customer's return request: one constructor carries the per-goods return list for an
 * approval and the other a reason for a refusal. getObservable() puts these values in a map,
 * serialises it with Gson and posts it as a body through post().maOrderSalesReturn.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;
import com.brisario.app.model.MaOrderReturnNumBean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 处理客户的退货申请：同意时带各商品的退货件数和重量，拒绝时带原因，作为 JSON 请求体发送
 */
public class MaOrderSalesReturnApi extends MyApi {
    private String orderId;
    private int status;// 1:同意  2:拒绝
    private String reason;
    private List<MaOrderReturnNumBean> orderGoods;

    public MaOrderSalesReturnApi(String orderId, int status, List<MaOrderReturnNumBean> orderGoods) {
        this.orderId = orderId;
        this.status = status;
        this.orderGoods = orderGoods;
    }

    public MaOrderSalesReturnApi(String orderId, int status, String reason) {
        this.orderId = orderId;
        this.status = status;
        this.reason = reason;
    }

    @Override
    public String method() {
        return "refund/editOrderReturnInfo";
    }

    @Override
    public Observable getObservable() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // The status goes out as a string, so 1 is sent as "1", not as a JSON number.
        map.put("status", status + "");
        // Only the value its constructor set is added: the goods list or the reason.
        if (orderGoods != null) {
            map.put("orderGoods", orderGoods);
        }
        if (reason != null) {
            map.put("reason", reason);
        }
        // Gson writes orderGoods as a JSON array of MaOrderReturnNumBean objects nested in the
        // body.
        return post().maOrderSalesReturn(getRequestBody(new Gson().toJson(map)));
    }
}
