/*
 * Response fields shared by BaseBean and BaseBeans. Both inherit code and msg, so callers can
 * check success before they read data.
 */
package com.selnero.rxretrofit.entity;

/**
 * 返回数据的公共部分：code 为 0 表示成功，否则 msg 为提示信息
 */
public class BaseResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
