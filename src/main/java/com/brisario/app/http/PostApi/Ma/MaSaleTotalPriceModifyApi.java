/*
 * Wraps an Order in a request, turns it to JSON with the Gson from XUtils.getGson(), and posts it
 * as the body of deliver/editOrderAmount. The caller can build and fill the Order, for example a
 * type "0" order with a goods list, or can pass an id, a price and a remark, in which case a type
 * "1" Order is built here. Serialization happens only in getObservable(), so the JSON reflects the
 * Order as it is at that moment. The nested good class describes one line of the goods list.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;
import com.brisario.app.utils.XUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * 业务员提交修改订单金额申请，作为 JSON 请求体发送。type "0" 按单个商品改价（goods），type "1"
 * 改整单总价（price）。
 */
public class MaSaleTotalPriceModifyApi extends MyApi {
    /**
     * This is the whole request body. How unset fields such as goods appear in the JSON depends on
     * the settings of XUtils.getGson().
     */
    private Order order;

    /**
     * The Order is kept by reference, not copied. Setter calls made on it after construction and
     * before getObservable() are therefore sent.
     */
    public MaSaleTotalPriceModifyApi(Order order) {
        this.order = order;
    }

    /**
     * Whole-order form: the new total and the remark, sent as type "1".
     */
    public MaSaleTotalPriceModifyApi(long orderId, double price, String desc) {
        order = new Order();
        // Appending "" turns the long into its decimal text, so 1024 is sent as "1024".
        order.setOrderId(orderId + "");
        order.setType("1");
        // String.valueOf(double) gives Java's double text: 12.5 becomes "12.5" and 12 becomes
        // "12.0". The goods field stays null on this path.
        order.setPrice(String.valueOf(price));
        order.setDesc(desc);
    }

    @Override
    public String method() {
        return "deliver/editOrderAmount";
    }

    @Override
    public Observable getObservable() {
        return post().maSaleTotalPriceModify(getRequestBody(XUtils.getGson().toJson(order)));
    }

    /**
     * Has setters but no getters, so its values reach the request only through Gson reading the
     * fields.
     */
    public static class Order {
        private String orderId;
        private String type;
        private String price;
        private String desc;
        /**
         * Stays null when the whole-order constructor is used.
         */
        private List<good> goods;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setGoods(List<good> goods) {
            this.goods = goods;
        }
    }

    /**
     * One goods line with its new price, weight, remark and the breakage pictures/video.
     */
    public static class good {
        private String bId;// 批次 id
        private String price;
        private String weight;
        private String desc;
        private String breakagePicUrl;// 逗号分隔
        private String breakageMp4Url;

        public void setbId(String bId) {
            this.bId = bId;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setBreakagePicUrl(String breakagePicUrl) {
            this.breakagePicUrl = breakagePicUrl;
        }

        public void setBreakageMp4Url(String breakageMp4Url) {
            this.breakageMp4Url = breakageMp4Url;
        }
    }
}
