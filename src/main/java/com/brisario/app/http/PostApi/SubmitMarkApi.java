/*
 * Submits ratings for one order. The caller fills an OrderMark with the order id and a list of
 * Good entries, each with an item id and a score. getObservable serializes that object with Gson,
 * wraps the JSON through getRequestBody, and sends it with post().submitMark.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.List;

/**
 * 提交评分：一个订单及其每个商品的分数，作为 JSON 请求体发送
 */
public class SubmitMarkApi extends MyApi {
    private OrderMark orderMark;

    public SubmitMarkApi(OrderMark orderMark) {
        this.orderMark = orderMark;
    }

    @Override
    public String method() {
        return "center/payScorePrudct";
    }

    @Override
    public Observable getObservable() {
        // Gson reads the private fields directly, so the JSON keys are orderId, goods, id and
        // score, and renaming a field renames its key. A default Gson leaves null fields out, so
        // an unset goods list is simply absent.
        return post().submitMark(getRequestBody(new Gson().toJson(orderMark)));
    }

    public static class OrderMark {
        private String orderId;
        private List<Good> goods;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setGoods(List<Good> goods) {
            this.goods = goods;
        }
    }

    public static class Good {
        private String id;
        private String score;

        public void setId(String id) {
            this.id = id;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
