/*
 * Signs each outgoing OkHttp request with a timestamp in seconds and a signature from SignUtil,
 * then passes it down the chain. For GET, the query parameters plus the timestamp are sorted by
 * name and joined as name-value text. That text is signed, and sign and timestamp are appended to
 * the URL. Form-encoded bodies are signed the same way from their decoded fields, and the body is
 * rebuilt with timestamp and sign added. Every other request is forwarded unchanged.
 */
package com.selnero.rxretrofit.interceptor;

import android.text.TextUtils;

import com.selnero.rxretrofit.utils.sign.SignUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {

    private String param_sign = "sign";
    private String param_time = "timestamp";
    private String token;

    public SignInterceptor(String token) {
        // A null or empty token becomes an empty string, so SignUtil.sign is never given a null
        // token.
        this.token = TextUtils.isEmpty(token) ? "" : token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        Request request;

        // Unix time in seconds; the same string is both signed and sent, so the two always agree.
        String timestamp = Long.toString(System.currentTimeMillis() / 1000);
        StringBuilder resultBuilder = new StringBuilder();
        if ("GET".equals(originalRequest.method())) {
            StringBuilder urlQueryParam = new StringBuilder();
            urlQueryParam.append(originalRequest.url().toString());

            // The timestamp is joined onto a text copy of the URL only for signing; the request
            // URL gets it later through addQueryParameter.
            if (urlQueryParam.toString().contains("?")) {
                urlQueryParam.append("&").append("timestamp").append("=").append(timestamp);
            } else {
                urlQueryParam.append("?").append("timestamp").append("=").append(timestamp);
            }

            if (urlQueryParam.toString().contains("?")) {
                String[] temp = urlQueryParam.toString().split("\\?");

                // TreeMap sorts keys by name, e.g. ?b=2&a=1 with timestamp 100 gives the signed
                // text a1b2timestamp100; a repeated key keeps its last value.
                TreeMap<String, String> treeMap = new TreeMap();
                String[] params = temp[1].split("&");
                for (int i = 0; i < params.length; i++) {
                    String[] keyVal = params[i].split("=");
                    // A piece that does not split into exactly two parts, such as a= or a bare
                    // flag, is left out of the signature; values stay as they appear in the URL
                    // text.
                    if (keyVal.length == 2) {
                        treeMap.put(keyVal[0], keyVal[1]);
                    }
                }

                for (Object key : treeMap.keySet()) {
                    resultBuilder.append(key.toString()).append(treeMap.get(key.toString()));
                }
            }

            String sign = SignUtil.sign(timestamp, token, resultBuilder.toString());
            HttpUrl.Builder builder = originalRequest.url().newBuilder();
            builder.addQueryParameter(param_sign, sign);
            builder.addQueryParameter(param_time, timestamp);

            Request.Builder requestBuilder = originalRequest.newBuilder();
            requestBuilder.url(builder.build());
            request = requestBuilder.build();
        } else {
            Request.Builder requestBuilder = originalRequest.newBuilder();

            RequestBody requestBody = originalRequest.body();
            // Only FormBody is re-signed; JSON or multipart bodies and a null body fall through to
            // the unchanged request.
            if (requestBody instanceof FormBody) {
                FormBody formBody = (FormBody) requestBody;

                FormBody.Builder builder = new FormBody.Builder();
                TreeMap<String, String> treeMap = new TreeMap();

                for (int i = 0; i < formBody.size(); i++) {
                    // Values are decoded because FormBody.Builder.add encodes them again; the
                    // signed map is keyed by the encoded names.
                    builder.add(formBody.name(i), URLDecoder.decode(formBody.encodedValue(i)));
                    treeMap.put(formBody.encodedName(i), URLDecoder.decode(formBody.encodedValue(i)));
                }

                builder.add(param_time, timestamp);
                treeMap.put(param_time, timestamp);

                for (Object key : treeMap.keySet()) {
                    resultBuilder.append(key.toString()).append(treeMap.get(key.toString()));
                }

                String sign = SignUtil.sign(timestamp, token, resultBuilder.toString());
                builder.add(param_sign, sign);

                // The rebuilt body is sent with the original request method.
                request = requestBuilder.method(originalRequest.method(), builder.build()).build();
            } else {
                request = originalRequest;
            }
        }

        return chain.proceed(request);
    }

}
