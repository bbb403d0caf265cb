/*
 * Queries the sales report with optional filters. Create it with the no-argument constructor, then
 * set any of price, markedId, code, cbeginTime and cendTime through their setters. getObservable
 * passes objectToMap() to post().thirdPartyQuery. QueryBean models the reply: the row list plus
 * the weight, price and count totals shown above the table.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;
import com.brisario.app.model.ListBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 业务支持订单（销售报表）条件查询；条件只在设置过时才传
 */
public class ThirdPartyQueryApi extends MyApi {
    /**
     * Every filter is a String that stays null until its setter runs, so a condition that was
     * never set is distinct from one set to text.
     */
    private String price;
    private String markedId;// 市场 id，"" 为全部
    private String code;// 批次号
    /**
     * The report period bounds are plain text; nothing in this class checks their format or that
     * the begin time comes before the end time.
     */
    private String cbeginTime;
    private String cendTime;

    public ThirdPartyQueryApi() {
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setMarkedId(String markedId) {
        this.markedId = markedId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCbeginTime(String cbeginTime) {
        this.cbeginTime = cbeginTime;
    }

    public void setCendTime(String cendTime) {
        this.cendTime = cendTime;
    }

    @Override
    public String method() {
        return "thirdMerch/querySaleOrderInfo";
    }

    @Override
    public Observable getObservable() {
        // objectToMap() is evaluated only here, so all filter setters must be called before
        // getObservable.
        return post().thirdPartyQuery(objectToMap());
    }

    /**
     * Reply of this query: the report rows plus the totals shown above the table. The totals are
     * kept as the text the server sends.
     */
    public static class QueryBean {
        /**
         * QueryBean has getters only; this class offers no way to fill it, so its values come from
         * whatever reads the reply.
         */
        private List<ListBean> list;
        private String totalWight;
        private String totalPrice;
        private String totalNum;

        public List<ListBean> getList() {
            return list;
        }

        public String getTotalWight() {
            return totalWight;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getTotalNum() {
            return totalNum;
        }
    }
}
