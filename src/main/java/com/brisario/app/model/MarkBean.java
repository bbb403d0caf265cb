/*
 * Holds one order awaiting ratings: its long id and order code, the market name, who placed it and
 * their phone, the order amount, and the products to rate as MarkProductBean entries. Nothing here
 * computes anything: the amount is stored as given and not summed from productList.
 */
package com.brisario.app.model;

import java.util.List;

/**
 * 评分订单 (center/userGradeList): an order and the products to rate.
 */
public class MarkBean {
    private long id; // 订单id
    private String orderCode;
    private String regionName; // 所属市场
    private String orderPeople;
    private String orderTel;
    /**
     * This is a double, so format it before showing; for example, 12.5 prints as "12.5", not
     * "12.50".
     */
    private double orderEndprice; // 订单金额
    /**
     * This is null until it is set, so check it before iterating.
     */
    private List<MarkProductBean> productList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getOrderPeople() {
        return orderPeople;
    }

    public void setOrderPeople(String orderPeople) {
        this.orderPeople = orderPeople;
    }

    public String getOrderTel() {
        return orderTel;
    }

    public void setOrderTel(String orderTel) {
        this.orderTel = orderTel;
    }

    public double getOrderEndprice() {
        return orderEndprice;
    }

    public void setOrderEndprice(double orderEndprice) {
        this.orderEndprice = orderEndprice;
    }

    public List<MarkProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<MarkProductBean> productList) {
        this.productList = productList;
    }
}
