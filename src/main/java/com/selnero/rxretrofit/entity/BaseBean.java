/*
 * Response envelope that carries a single typed object in data, next to the inherited code and
 * msg.
 */
package com.selnero.rxretrofit.entity;

/**
 * 返回数据：data 为一个对象
 */
public class BaseBean<T> extends BaseResult {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
