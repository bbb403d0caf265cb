/*
 * Models one response of red-packet and coupon usage. It holds the total row count and the
 * cumulative amount, a time and a used amount, and the Discount entries of the current page in
 * data.
 */
package com.brisario.app.model.pay;

import java.util.List;

/**
 * 红包优惠券累计 (center/queryCpRepList): running totals and one page of used discounts.
 */
public class DiscountListBean {
    private int total; // 总条数
    private double amounttotal; // 累计金额
    private String time;
    private double amount; // 使用金额
    /**
     * Stays null until setData runs or the field is filled, so check it before iterating. The
     * setter keeps the given list itself, not a copy.
     */
    private List<Discount> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public double getAmounttotal() {
        return amounttotal;
    }

    public void setAmounttotal(double amounttotal) {
        this.amounttotal = amounttotal;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public List<Discount> getData() {
        return data;
    }

    public void setData(List<Discount> data) {
        this.data = data;
    }
}
