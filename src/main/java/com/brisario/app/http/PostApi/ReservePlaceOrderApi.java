/*
 * Places a reservation order at reserve/placeOrder, either for a list of batches held in Goods or
 * for one batch with its own fields. The constructor picks the case. Goods gives the list form,
 * two strings give type 1, and three strings give type 2 with a count.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;
import com.brisario.app.utils.XUtils;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 预定下单
 */
public class ReservePlaceOrderApi extends MyApi {
    private String batchId;
    private String addressId;
    //1 长期配送 2固定配送
    private int type;
    /**
     * "-1" stays in place for the Goods and two-argument constructors, and only the three-argument
     * constructor replaces it.
     */
    private String num = "-1";
    private Goods goods;
    private String saleId;

    /**
     * type stays 0 here, and the other single-order fields stay unset because the Goods body
     * replaces them.
     */
    public ReservePlaceOrderApi(Goods goods) {
        this.goods = goods;
    }

    public ReservePlaceOrderApi(String batchId, String addressId) {
        this.batchId = batchId;
        this.addressId = addressId;
        this.type = 1;
    }

    public ReservePlaceOrderApi(String batchId, String addressId, String num) {
        this.batchId = batchId;
        this.addressId = addressId;
        this.type = 2;
        this.num = num;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    /**
     * The body is the goods JSON from the shared XUtils Gson; a single product (no goods) sends
     * its own batchId, addressId, type and num.
     */
    @Override
    public Observable getObservable() {
        // Whenever goods is non-null it wins, so batchId, addressId, type, num and saleId on this
        // object are then ignored, even if set through setters.
        String value = XUtils.getGson().toJson(goods != null ? goods : objectToMap());
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), value);
        return post().reservePlaceOrder(requestBody);
    }

    @Override
    public String method() {
        return "reserve/placeOrder";
    }

    /**
     * JSON body for a multi-batch order: a list of batch ids, one address, a sale id and
     * orderChannel, which is "0" unless changed.
     */
    public static class Goods {
        private List<String> batchId;
        private String addressId;
        private String orderChannel = "0";
        private String saleId;

        public List<String> getBatchId() {
            return batchId;
        }

        public void setBatchId(List<String> batchId) {
            this.batchId = batchId;
        }

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getOrderChannel() {
            return orderChannel;
        }

        public void setOrderChannel(String orderChannel) {
            this.orderChannel = orderChannel;
        }

        public String getSaleId() {
            return saleId;
        }

        public void setSaleId(String saleId) {
            this.saleId = saleId;
        }
    }
}
