/*
 * Request lifecycle callbacks keyed by tag; onError also hands back the api that failed.
 */
package com.selnero.rxretrofit.listener.http;

import com.selnero.rxretrofit.api.BaseApi;
import com.selnero.rxretrofit.exception.ApiException;

/**
 * 请求回调，tag 为接口的 method()
 */
public interface HttpOnResultListener {

    void onStart(String tag);

    /**
     * @param result 返回的原始 json
     */
    void onSuccess(String tag, String result);

    void onError(ApiException e, BaseApi api);
}
