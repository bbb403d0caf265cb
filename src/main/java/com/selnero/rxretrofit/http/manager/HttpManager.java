/*
 * Runs each BaseApi's observable on the io scheduler and retries IO failures with growing delays
 * through RetryFunction. It then turns the final error into an ApiException and delivers results
 * on the main thread to a ProgressSubscriber, which gets the listener and the activity. Both are
 * held by soft references, so new requests are skipped without a word once the activity has been
 * collected. retryErrorApis resends the errorApis of each manager in the static list and empties
 * both lists first. Every subscription ends when the activity reaches DESTROY.
 */
package com.selnero.rxretrofit.http.manager;

import android.content.Context;

import com.selnero.rxretrofit.api.BaseApi;
import com.selnero.rxretrofit.exception.ApiException;
import com.selnero.rxretrofit.listener.http.HttpOnResultListener;
import com.selnero.rxretrofit.subscribers.ProgressSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

/**
 * 发起请求：在 io 线程请求，主线程经 ProgressSubscriber 回调 listener，
 * 随 activity 的 onDestroy 取消
 */
public class HttpManager {
    /**
     * 有失败接口（网络错误）待重试的 HttpManager，retryErrorApis 时全部重新请求
     */
    public static List<HttpManager> httpManagers = new ArrayList<>();

    /**
     * Soft references let the activity and the listener be collected while requests are still
     * pending. ProgressSubscriber receives the reference object itself, not its target.
     */
    private SoftReference<HttpOnResultListener> onResultListener;
    private SoftReference<RxAppCompatActivity> appCompatActivity;
    /**
     * Failed apis waiting for retryErrorApis; addErrorApis keeps out duplicates as judged by
     * equals.
     */
    private final List<BaseApi> errorApis = new ArrayList<>();

    public HttpManager(HttpOnResultListener onResultListener, RxAppCompatActivity appCompatActivity) {
        this.onResultListener = new SoftReference<>(onResultListener);
        this.appCompatActivity = new SoftReference<>(appCompatActivity);
    }

    /**
     * Each api gets its own subscription, so one failure does not stop the others.
     */
    public void doHttpDeal(BaseApi... apis) {
        for (BaseApi api : apis) {
            doHttpDeal(api);
        }
    }

    @SuppressWarnings("unchecked")
    private void doHttpDeal(final BaseApi api) {
        // Without an activity there is no lifecycle to bind to, so the request is dropped and no
        // callback runs.
        RxAppCompatActivity activity = appCompatActivity.get();
        if (activity == null)
            return;
        ProgressSubscriber<Object> subscriber = new ProgressSubscriber<>(api, onResultListener, new SoftReference<Context>(activity));
        Observable<Object> observable = api.getObservable();
        // retryWhen subscribes to the same observable again each time the RetryFunction stream
        // emits a timer tick, and ends with the error once that stream emits an error.
        observable.retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> errors) {
                        // One RetryFunction per request keeps a single attempt count across every
                        // error of this subscription.
                        return errors.flatMap(new RetryFunction(api));
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(Throwable e) {
                        // This runs only after retries are used up, so only the last error is
                        // converted.
                        return Observable.error(toApiException(e));
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(subscriber);
    }

    /**
     * 记录失败的接口，等待 retryErrorApis
     */
    public void addErrorApis(BaseApi api) {
        if (!errorApis.contains(api))
            errorApis.add(api);
    }

    /**
     * 重新请求所有记录的失败接口
     */
    public static void retryErrorApis() {
        // Copy, then clear, so managers can be added again during the resend without changing the
        // list being iterated.
        List<HttpManager> managers = new ArrayList<>(httpManagers);
        httpManagers.clear();
        for (HttpManager manager : managers) {
            // The api array is taken and the list cleared before resending, so apis that fail
            // again can be added back through addErrorApis.
            BaseApi[] apis = manager.errorApis.toArray(new BaseApi[0]);
            manager.errorApis.clear();
            manager.doHttpDeal(apis);
        }
    }

    /**
     * 网络、http 错误转成带错误码的 ApiException，其它异常原样交给 ProgressSubscriber
     */
    private static Throwable toApiException(Throwable e) {
        // Order matters: SocketTimeoutException, ConnectException and UnknownHostException are all
        // IOExceptions, so they must be tested before the generic IOException branch.
        if (e instanceof HttpException) {
            // The HTTP status, for example 500, becomes the code.
            return new ApiException(e, ((HttpException) e).code(), "服务器异常，请稍后再试");
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(e, ApiException.TIMEOUT_ERROR, "网络连接超时，请检查网络");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, ApiException.NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        if (e instanceof IOException) {
            return new ApiException(e, ApiException.IO_ERROR, "网络异常，请稍后再试");
        }
        // Anything else, such as a parsing error, reaches the subscriber unchanged.
        return e;
    }

    /**
     * 网络读写错误时按 api 的重试次数延迟重试，其它错误直接下发
     */
    private static class RetryFunction implements Function<Throwable, ObservableSource<?>> {
        private final BaseApi api;
        /**
         * Attempts made so far. It is never reset, so the api's retry count limits the whole
         * subscription.
         */
        private int count;

        RetryFunction(BaseApi api) {
            this.api = api;
        }

        @Override
        public ObservableSource<?> apply(Throwable e) {
            // Only IOExceptions are retried; HttpException is not an IOException, so it fails at
            // once.
            if (e instanceof IOException && count < api.getRetryCount()) {
                // Linear back-off. With delay 1000, increase 500 and a retry count of 3, the waits
                // are 1000, 1500 and 2000 ms, and the fourth IO error is passed on.
                long delay = api.getRetryDelay() + count * api.getRetryIncreaseDelay();
                count++;
                // The timer's single emission tells retryWhen to subscribe again.
                return Observable.timer(delay, TimeUnit.MILLISECONDS);
            }
            return Observable.error(e);
        }
    }
}
