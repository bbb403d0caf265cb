/*
 * Approves an inbound registration by sending either a Sort or a NoSort object as a JSON body. The
 * constructor that is called decides which one, and request holds it until getObservable
 * serializes it with Gson and posts it through post().imWarehouseUpdate. Both nested classes are
 * filled only through their setters.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;
import com.google.gson.Gson;

import io.reactivex.Observable;

/**
 * 入库登记审核通过：分拣的货品（Sort）或不分拣的货品（NoSort），作为 JSON 请求体发送
 */
public class ImWarehouseUpdateApi extends MyApi {
    private Object request;

    public ImWarehouseUpdateApi(Sort sort) {
        this.request = sort;
    }

    public ImWarehouseUpdateApi(NoSort noSort) {
        this.request = noSort;
    }

    @Override
    public String method() {
        return "orderWarehouseRecord/updateWProduct";
    }

    @Override
    public Observable getObservable() {
        // Serialized by its runtime class, so only the fields of Sort or NoSort are sent.
        return post().imWarehouseUpdate(getRequestBody(new Gson().toJson(request)));
    }

    /**
     * 分拣：list 是分拣结果数组的 JSON 文本，type "1" 表示分拣完成
     */
    public static class Sort {
        /**
         * Gson leaves out null fields by default, so a setter that is never called drops its key
         * from the body.
         */
        private String id;
        private String type;
        /**
         * Already-encoded JSON text, so Gson writes it as one escaped string inside the body
         * rather than as a nested array.
         */
        private String list;

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setList(String list) {
            this.list = list;
        }
    }

    /**
     * 不分拣：件数、重量和存放位置
     */
    public static class NoSort {
        private String id;
        private String number;
        /**
         * Count and weight are Strings, so they go out as JSON strings, for example "12" and not
         * 12.
         */
        private String weight;
        private String place;

        public void setId(String id) {
            this.id = id;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setPlace(String place) {
            this.place = place;
        }
    }
}
