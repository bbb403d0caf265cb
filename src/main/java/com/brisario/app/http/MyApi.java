/*
 * Base for the app's request classes. Its constructor fills in the token from shared preferences
 * when none is set. It gives subclasses Retrofit builders for the GET and POST services, and a
 * helper that turns a JSON string into a request body.
 */
package com.brisario.app.http;

import android.text.TextUtils;

import com.brisario.app.constant.UrlConstants;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.selnero.rxretrofit.api.BaseApi;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class MyApi extends BaseApi implements UrlConstants {

    public MyApi() {
        // Preferences are read only when no token is present yet, so a token that is already set
        // is not overwritten.
        if (TextUtils.isEmpty(getToken()))
            setToken(new SharePreferencesHelper().getToken());
    }

    protected HttpPostService post() {
        return create(HttpPostService.class);
    }

    protected HttpGetService get() {
        return create(HttpGetService.class);
    }

    /**
     * Expects text that is already JSON, such as the Gson output LowPriceAuditApi passes in, and
     * labels it as UTF-8 JSON.
     */
    protected RequestBody getRequestBody(String string) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), string);
    }
}
