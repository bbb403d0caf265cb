/*
 * Confirms receipt of an order on waitingTakeOrder/editCKWaitingTakeOrderInfo with a JSON body
 * built from the nested Order and Good classes. getObservable copies orderId, and status as text,
 * into an Order. It maps each OrderGoodsListBean to a Good holding only its id and sum, then
 * serializes the Order with Gson. Gson names JSON keys after Java fields, so the field names of
 * Order and Good decide the body's keys.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;
import com.brisario.app.model.OrderGoodsListBean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MaWareReceiveOrderCheckApi extends MyApi {

    public MaWareReceiveOrderCheckApi(String orderId, int status, List<OrderGoodsListBean> orderGoods) {
        this.orderId = orderId;
        this.status = status;
        this.orderGoods = orderGoods;
    }

    private String orderId;
    private int status;
    private List<OrderGoodsListBean> orderGoods;

    @Override
    public Observable getObservable() {
        Gson gson =  new Gson();
        Order order = new Order();
        order.setOrderId(orderId);
        // Appending "" turns the int into a string, so status 2 becomes the JSON string "2".
        order.setStatus(status + "");
        // With null goods, orderGoods stays null, and Gson by default leaves that key out of the
        // JSON. An empty list instead sends an empty array.
        if (orderGoods != null) {
            List<Good> list = new ArrayList<>();
            for(OrderGoodsListBean bean:orderGoods){
                Good good = new Good();
                // Only id and sum are copied, with the bean's id renamed to goodsId. Every other
                // bean field is dropped from the body.
                good.setGoodsId(bean.getId());
                good.setSum(bean.getSum());
                list.add(good);
            }
            order.setOrderGoods(list);
        }
        String json = gson.toJson(order);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return post().maWareReceiveOrderCheck(body);
    }

    @Override
    public String method() {
        return "waitingTakeOrder/editCKWaitingTakeOrderInfo";
    }

    /**
     * This is the shape of the JSON body: orderId, status and orderGoods become its keys, so
     * renaming a field changes the key the server receives.
     */
    public static class Order {

        private String orderId;
        private String status;
        private List<Good> orderGoods;

        public List<Good> getOrderGoods() {
            return orderGoods;
        }

        public void setOrderGoods(List<Good> orderGoods) {
            this.orderGoods = orderGoods;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /**
     * Each element of orderGoods in the body. The setters are package-private, so only code in
     * this package can fill a Good.
     */
    public static class Good {
        private String goodsId;
        private String sum;

        public String getGoodsId() {
            return goodsId;
        }

        void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getSum() {
            return sum;
        }

        void setSum(String sum) {
            this.sum = sum;
        }
    }

}
