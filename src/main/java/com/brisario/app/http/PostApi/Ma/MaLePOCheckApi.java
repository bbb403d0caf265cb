/*
 * Sends a purchase review decision for a regional order as a JSON body: the caller fills a
 * RequestBean, and getObservable() serialises it with Gson and wraps it with getRequestBody before
 * posting through post().maLePOCheck.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.List;

/**
 * 采购审核区域（代打单）订单：通过时带每个商品的数量，不通过时带原因，作为 JSON 请求体发送
 */
public class MaLePOCheckApi extends MyApi {
    private RequestBean request;

    public MaLePOCheckApi(RequestBean request) {
        this.request = request;
    }

    @Override
    public String method() {
        return "regionOrder/editSeeGoodsValetAditInfo";
    }

    @Override
    public Observable getObservable() {
        // Gson writes the RequestBean fields under their own names, so renaming id, status,
        // approvalDesc or list changes the JSON keys the server receives.
        return post().maLePOCheck(getRequestBody(new Gson().toJson(request)));
    }

    /**
     * By default Gson leaves out null fields, so an approvalDesc or list that is never set does
     * not appear in the body.
     */
    public static class RequestBean {
        private long id;
        private String status;// 1:通过  2:不通过
        private String approvalDesc;// 不通过的原因
        private List<Num> list;

        public void setId(long id) {
            this.id = id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setApprovalDesc(String approvalDesc) {
            this.approvalDesc = approvalDesc;
        }

        public void setList(List<Num> list) {
            this.list = list;
        }
    }

    /**
     * One goods line of the order with its approved quantity.
     */
    public static class Num {
        /**
         * Both fields are strings, so quantities go out as JSON strings, not numbers.
         */
        private String id;
        private String num;

        public void setId(String id) {
            this.id = id;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
