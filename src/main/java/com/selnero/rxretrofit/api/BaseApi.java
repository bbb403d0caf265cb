/*
 * Base for request descriptions: each subclass names its path and builds the request Observable,
 * usually through create(). create() derives a Retrofit service whose client adds a signing
 * interceptor, with String bodies and Rx-returning methods. The map helpers turn the subclass's
 * own fields into request parameters by reflection. Per-request flags such as progress, cache and
 * retry settings have defaults, while the token is static and shared by every request.
 */
package com.selnero.rxretrofit.api;

import com.selnero.rxretrofit.app.RxRetrofitApp;
import com.selnero.rxretrofit.interceptor.SignInterceptor;
import com.selnero.rxretrofit.utils.RetrofitUtils;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 请求数据统一封装类：子类给出接口路径 method() 和请求 getObservable()，
 * 子类自己声明的字段即请求参数（objectToMap 等）
 */
public abstract class BaseApi {
    /**
     * 所有请求共用的 token，登录后设置
     */
    private static String token;
    /*是否显示加载框*/
    private boolean showProgress = true;
    /*加载框是否可以取消*/
    private boolean cancel = false;
    /*是否需要缓存处理*/
    private boolean cache = false;
    /*连接超时时间，秒*/
    private int connectionTime = 6;
    /*有网情况下缓存有效时间，秒*/
    private int cookieNetWorkTime = 60;
    /*无网情况下缓存有效时间，秒（30天）*/
    private int cookieNoNetWorkTime = 24 * 60 * 60 * 30;
    /*网络异常时重试次数*/
    private int retryCount = 1;
    /*第一次重试前的延迟，毫秒*/
    private long retryDelay = 100;
    /*每多重试一次增加的延迟，毫秒*/
    private long retryIncreaseDelay = 100;

    /**
     * 设置请求的 Observable
     */
    public abstract Observable getObservable();

    /**
     * 接口路径（相对 baseUrl），也是回调里的 tag
     */
    public abstract String method();

    public String getMethod() {
        return method();
    }

    /**
     * 完整地址，缓存以它为 key
     */
    public String getApiUrl() {
        // No separator is inserted, so a trailing slash on baseUrl or a leading one on the path
        // decides how the two join.
        return RxRetrofitApp.getBaseUrl() + getMethod();
    }

    /**
     * 按 RxRetrofitApp 的 baseUrl 生成 Retrofit 接口：RetrofitUtils 的公共请求头 + 签名，
     * 返回体按 String 交给 Observable
     */
    public <T> T create(Class<T> clazz) {
        // The shared Retrofit comes from RetrofitUtils for this request's connection time and the
        // current static token.
        Retrofit retrofit = RetrofitUtils.getRetrofit(getConnectionTime(), getToken());
        // The cast requires the call factory to be an OkHttpClient. newBuilder keeps that client's
        // interceptors and connection pool, and the signing interceptor is appended after them.
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder()
                .addInterceptor(new SignInterceptor(getToken()))
                .build();
        // The scalars converter delivers bodies as String, and the RxJava2 adapter lets interface
        // methods return Observable.
        return retrofit.newBuilder()
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(clazz);
    }

    /**
     * 子类字段 -> 请求参数，key 为字段名，null 不传
     */
    public Map<String, Object> objectToMap() {
        return toMap(false, false);
    }

    /**
     * 同 objectToMap，但数值为 0 的字段也不传
     */
    public Map<String, Object> objectNoZeroToMap() {
        return toMap(true, false);
    }

    /**
     * 同 objectToMap，但 key 取 @ServiceName 的值（有的话），带 @Ignore 的字段不传
     */
    public Map<String, Object> obj2MapByAnnotation() {
        return toMap(false, true);
    }

    /**
     * The map keeps insertion order: fields of the most-derived class first, then those of each
     * superclass up to BaseApi. BaseApi's own settings fields are never included.
     */
    private Map<String, Object> toMap(boolean noZero, boolean byAnnotation) {
        Map<String, Object> map = new LinkedHashMap<>();
        // 从子类往上到 BaseApi 为止；子类重新声明的同名字段优先
        for (Class<?> c = getClass(); c != null && c != BaseApi.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static, transient and synthetic fields are skipped, which leaves out inner-class
                // outer references such as this$0.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic())
                    continue;
                String key = field.getName();
                if (byAnnotation) {
                    if (field.isAnnotationPresent(Ignore.class))
                        continue;
                    ServiceName serviceName = field.getAnnotation(ServiceName.class);
                    if (serviceName != null)
                        key = serviceName.value();
                }
                // The first key wins, so a subclass field hides a same-named superclass field, and
                // with annotations two fields mapped to one name keep the first.
                if (map.containsKey(key))
                    continue;
                try {
                    // Needed because request fields are usually private.
                    field.setAccessible(true);
                    Object value = field.get(this);
                    if (value == null)
                        continue;
                    // With noZero, Integer 0 and Double 0.0 are dropped, but false and empty
                    // strings are still sent.
                    if (noZero && value instanceof Number && ((Number) value).doubleValue() == 0)
                        continue;
                    map.put(key, value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    public static String getToken() {
        return token;
    }

    /**
     * The token is static, so setting it affects every later create() call from any request.
     */
    public static void setToken(String token) {
        BaseApi.token = token;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    /**
     * Returns this so it can be chained after a constructor, unlike the other setters.
     */
    public BaseApi setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public int getConnectionTime() {
        return connectionTime;
    }

    public void setConnectionTime(int connectionTime) {
        this.connectionTime = connectionTime;
    }

    public int getCookieNetWorkTime() {
        return cookieNetWorkTime;
    }

    public void setCookieNetWorkTime(int cookieNetWorkTime) {
        this.cookieNetWorkTime = cookieNetWorkTime;
    }

    public int getCookieNoNetWorkTime() {
        return cookieNoNetWorkTime;
    }

    public void setCookieNoNetWorkTime(int cookieNoNetWorkTime) {
        this.cookieNoNetWorkTime = cookieNoNetWorkTime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public long getRetryDelay() {
        return retryDelay;
    }

    public long getRetryIncreaseDelay() {
        return retryIncreaseDelay;
    }
}
