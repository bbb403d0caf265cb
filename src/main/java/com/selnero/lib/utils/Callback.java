/*
 * A generic single-method callback that hands one value of type T to its receiver.
 */
package com.selnero.lib.utils;

/**
 * 作用：一般回调接口
 */

public interface Callback<T> {
    void callback(T t);
}
