package com.selnero.rxretrofit.http;

import retrofit2.Callback;

/**
 * 带上传进度的 Retrofit 回调：total 需在请求前 setTotal，FileRequestBody 写出时调用 onLoading
 */
public abstract class RetrofitCallBack<T> implements Callback<T> {
    private long total;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * @param total    总长度
     * @param progress 已写出的字节数
     */
    public void onLoading(long total, long progress) {
    }
}
