/*
 * Paged response envelope: data holds one page of T items, and total counts every matching row, so
 * total can be larger than data's size.
 */
package com.selnero.rxretrofit.entity;

import java.util.ArrayList;

/**
 * 返回数据：data 为列表，total 为分页查询的总条数
 */
public class BaseBeans<T> extends BaseResult {
    private int total;
    private ArrayList<T> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<T> getData() {
        return data;
    }

    public void setData(ArrayList<T> data) {
        this.data = data;
    }
}
