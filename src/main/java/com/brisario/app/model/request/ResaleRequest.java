/*
 * Describes the resale of goods from one order to another merchant. It carries the order code, the
 * channel code, the receiving merchant's user id, and one ReSaleListBean per goods line with that
 * line's id, code, piece count and weight.
 */
package com.brisario.app.model.request;

import java.util.List;

/**
 * 转售 request (reserve/orderReSale): resell goods of an order to another merchant.
 */
public class ResaleRequest {
    private String orderChannel; // "3" = 转售
    private String orderCode;
    private long reSaleId; // 接手商户的 userId
    /**
     * One entry per goods line handed over. The setter keeps the given list itself, so changes the
     * caller makes to that list afterwards are seen here.
     */
    private List<ReSaleListBean> reSaleList;

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public long getReSaleId() {
        return reSaleId;
    }

    public void setReSaleId(long reSaleId) {
        this.reSaleId = reSaleId;
    }

    public List<ReSaleListBean> getReSaleList() {
        return reSaleList;
    }

    public void setReSaleList(List<ReSaleListBean> reSaleList) {
        this.reSaleList = reSaleList;
    }

    /**
     * One resold goods line.
     */
    public static class ReSaleListBean {
        /**
         * Each line carries both the numeric id and goodsCode. They are set separately, and
         * nothing here keeps them in step.
         */
        private long goodsId;
        private String goodsCode;
        /**
         * Whole pieces are an int while weight is a double, so one line can carry, e.g., 3 pieces
         * together with a weight of 12.5.
         */
        private int goodsNumber;
        private double weight;

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }
    }
}
