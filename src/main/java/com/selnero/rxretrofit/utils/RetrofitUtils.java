/*
 * Creates Retrofit instances on a fresh OkHttp client that stamps a fixed set of headers onto
 * every request, and provides HTTPS helpers. These helpers build a socket factory that trusts only
 * certificates loaded from raw resources, a hostname verifier limited to a given list, and a
 * builder hook that installs the factory. getRetrofit itself applies none of the HTTPS helpers;
 * callers combine them through signSSLClient. getContentLength sums multipart body sizes.
 */
package com.selnero.rxretrofit.utils;

import android.content.Context;

import com.selnero.rxretrofit.app.RxRetrofitApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;

public class RetrofitUtils {

    /**
     * time is the connect timeout in seconds; token is sent unchanged in the token header; the
     * base URL comes from RxRetrofitApp.
     */
    public static Retrofit getRetrofit(final int time, final String token) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(time, TimeUnit.SECONDS);

        //自定义拦截器
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                //通过拦截器获取，原始的请求对象
                Request original = chain.request();
                //重新构建一个request
                Request request = original.newBuilder()
                        .removeHeader("User-Agent")//移除旧的
                        .header("User-Agent", System.getProperty("http.agent"))
                        .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                        .header("Connection", "keep-alive")
                        .header("Accept", "*/*")
                        .header("channel", "1")
                        .header("token", token)
                        .header("app-ver", BaseUtil.getAppVersionCode(RxRetrofitApp.getApplication()) + "")
                        .header("language", BaseUtil.getSystemLanguage())
                        .method(original.method(), original.body())
                        .build();
                //将新的请求，交给下一个节点，走正常请求流程
                return chain.proceed(request);
            }
        });

        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(RxRetrofitApp.getBaseUrl())
                .build();

        return retrofit;
    }

    /**
     * 计算所有RequestBody的长度的总和
     *
     * @param fileParams multipart文件和其他信息
     */
    public static long getContentLength(LinkedHashMap<String, RequestBody> fileParams) {
        // Stops at the first IOException, prints it, and returns the partial sum; a body reporting
        // unknown length (-1 in OkHttp) lowers the total.
        long length = 0;
        try {
            for (RequestBody requestBody : fileParams.values()) {
                length += requestBody.contentLength();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return length;
    }

    /**
     * 单向认证
     *
     * @param certificates 服务器二进制证书流id
     */
    public static SSLSocketFactory getSSLSocketFactory(Context context, int[] certificates) {
        // Thrown before the try block so the catch below cannot swallow it.
        if (context == null) {
            throw new NullPointerException("context == null");
        }

        try {
            // Loading CAs from an InputStream
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            // Creating a KeyStore containing our trusted CAs
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null initialises an empty keystore, which is required before entries
            // can be added.
            keyStore.load(null, null);

            for (int i = 0; i < certificates.length; i++) {
                InputStream inputStream = context.getResources().openRawResource(certificates[i]);
                try {
                    // Each certificate is stored under its index as alias ("0", "1", ...); the
                    // stream is closed in the finally block even if parsing fails.
                    keyStore.setCertificateEntry(String.valueOf(i), cf.generateCertificate(inputStream));
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }

            // Creating an SSLSocketFactory that uses our TrustManager
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // The trust managers are built only from this keystore, so only the loaded
            // certificates are accepted; passing null key managers means no client certificate is
            // offered.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());

            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any setup failure is printed and reported as a null return.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 域名验证
     *
     * @param hostUrls 需要验证的域名
     */
    public static HostnameVerifier getHostnameVerifier(final String[] hostUrls) {
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                // 验证主机名是否匹配
                boolean ret = false;
                for (String hostUrl : hostUrls) {
                    // Exact, case-insensitive comparison with no wildcards; for a list of
                    // "api.example.com" the host "API.example.com" passes but
                    // "cdn.api.example.com" does not.
                    if (hostUrl.equalsIgnoreCase(s)) {
                        ret = true;
                    }
                }
                return ret;
            }
        };
        return hostnameVerifier;
    }

    /**
     * 为okhttp添加验证https证书
     *
     * @param certificates 服务器二进制证书流id
     */
    public static OkHttpClient.Builder signSSLClient(OkHttpClient.Builder builder, Context context, int[] certificates) {
        //验证首先添加证书
        if (builder == null)
            builder = new OkHttpClient.Builder();

        // A null builder is replaced with a new one first, so the returned builder always carries
        // the certificate-based socket factory.
        builder.sslSocketFactory(getSSLSocketFactory(context, certificates));

        return builder;
    }
}
