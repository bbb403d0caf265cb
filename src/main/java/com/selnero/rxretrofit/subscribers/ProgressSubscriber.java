/*
 * Wraps one HTTP request for a BaseApi as an RxJava Observer. It shows an optional loading dialog
 * when subscribed, and when caching is on and the device is offline it answers from a fresh cached
 * response instead. Each emitted response is saved in the cookie database under the API URL. The
 * response's code field decides whether the listener gets onSuccess or onError, and transport
 * errors fall back to the cache when caching is enabled. The listener and context are held through
 * SoftReferences, and each callback is skipped once they are cleared.
 */
package com.selnero.rxretrofit.subscribers;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;

import com.selnero.rxretrofit.api.BaseApi;
import com.selnero.rxretrofit.app.RxRetrofitApp;
import com.selnero.rxretrofit.entity.BaseResult;
import com.selnero.rxretrofit.entity.sql.CookieResult;
import com.selnero.rxretrofit.exception.ApiException;
import com.selnero.rxretrofit.exception.CRunTimeException;
import com.selnero.rxretrofit.listener.http.HttpOnResultListener;
import com.selnero.rxretrofit.netLoading.LoadingDialog;
import com.selnero.rxretrofit.netLoading.Loading_TYPE;
import com.selnero.rxretrofit.utils.MyGson;
import com.selnero.rxretrofit.utils.RxUtils;
import com.selnero.rxretrofit.utils.sql.CookieDbUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.SoftReference;

/**
 * 用于在Http请求开始时，自动显示一个Loding组件
 * 1.用于捕获回调异常
 * 2.show Loading组件
 */
public class ProgressSubscriber<T> implements Observer<T> {

    /**
     * Supplies the dialog and cache flags, the URL used as the cache key, the method name handed
     * to the listener, and both cache age limits.
     */
    private BaseApi api;
    /**
     * Read again on every callback; once it is cleared, success and error results are dropped
     * without notice.
     */
    private SoftReference<HttpOnResultListener> mSubscriberOnNextListener;
    private SoftReference<Context> mActivity;
    private boolean showProgress = true;
    /**
     * Assigned only in onSubscribe, so onCancelProgress must not be called before the subscription
     * starts.
     */
    private Disposable disposable;

    /**
     * loading组件
     */
    private ProgressDialog pd;
    /**
     * Built only when api.isShowProgress() is true; while it stays null, show and dismiss do
     * nothing.
     */
    LoadingDialog dialog;

    /**
     * 是否显示Progress
     */
    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public ProgressSubscriber(BaseApi api, SoftReference<HttpOnResultListener> mSubscriberOnNextListener, SoftReference<Context> mActivity) {
        this.api = api;
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.mActivity = mActivity;
        // The flag is copied once; calling setShowProgress later does not create or remove the
        // dialog, because show and dismiss check only whether dialog exists.
        this.setShowProgress(api.isShowProgress());
        if (api.isShowProgress()) {
            initProgressDialog(api.isCancel());
        }
    }

    private void initProgressDialog(boolean isCancel) {
        // Keeps the first dialog if this is called again; the context must still be alive here
        // because mActivity.get() is passed straight to the dialog.
        if (dialog != null) {
            return;
        }
        dialog = new LoadingDialog(mActivity.get());
        dialog.setLoadingBuilder(Loading_TYPE.ROTATE_CIRCLE)
                .setLoadingColor(Color.WHITE)
                .setCancelable(isCancel)
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.WHITE);
    }

    private void showProgressDialog() {
        if (dialog != null) {
            // Dialogs must be shown on the main thread, so when onSubscribe runs on another thread
            // the show is posted to the Android main scheduler instead of running inline.
            if (Looper.getMainLooper() == Looper.myLooper())
                dialog.show();
            else
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        dialog.show();
                    }
                });
        }
    }

    private void dismissProgressDialog() {
        // Dismisses on whichever thread delivered onError or onComplete, without switching
        // threads.
        if (mActivity == null || dialog == null)
            return;
        dialog.dismiss();
    }


    public void onCancelProgress() {
        // The isDisposed check makes repeated cancels harmless; disposing stops the upstream
        // request from reaching onNext.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
		/*
		 * 显示进度条
		 */
        showProgressDialog();

        /*
         * 缓存处理
         */
        if (api.isCache()) {
            // The cache is consulted before the request only when there is no network.
            if (!RxUtils.isNetworkAvailable(RxRetrofitApp.getApplication())) {
                CookieResult cookieResulte = CookieDbUtil.getInstance().queryCookieBy(api.getApiUrl());
                if (cookieResulte != null) {
                    // Age in whole seconds, for example an entry saved 90,500 ms ago gives 90; it
                    // is served only if getCookieNetWorkTime() is greater than 90.
                    long time = (System.currentTimeMillis() - cookieResulte.getTime()) / 1000;
                    if (time < api.getCookieNetWorkTime()) {
                        if (mSubscriberOnNextListener.get() != null) {
                            BaseResult baseResult = MyGson.fromJson(cookieResulte.getResult(), BaseResult.class);
                            mSubscriberOnNextListener.get().onSuccess(api.getMethod(), cookieResulte.getResult());
                        }
                        // This dismisses the dialog. The subscription is then disposed, and onStart
                        // below does not fire.
                        onComplete();
                        d.dispose();
                        return;
                    }
                }
            }
        }

        // Reached only when no cached answer was served, so onStart and a cached onSuccess never
        // both happen.
        if (mSubscriberOnNextListener.get() != null) {
            mSubscriberOnNextListener.get().onStart(api.getMethod());
        }
    }

    @Override
    public void onNext(T t) {

        // The raw body is T's toString, so T must render the JSON text; the same string feeds the
        // cache and the code check.
        String resulte = t.toString();
        /*
		 * 缓存处理
		 */
        if (api.isCache()) {
            // Upsert keyed by URL: the first response inserts a row, later ones overwrite the body
            // and reset the timestamp, so cache age counts from the latest reply whatever its
            // code.
            CookieResult cookieResulte = CookieDbUtil.getInstance().queryCookieBy(api.getApiUrl());
            long time = System.currentTimeMillis();
            if (cookieResulte == null) {    // 数据不存在新增
                cookieResulte = new CookieResult(api.getApiUrl(), resulte, time);
                CookieDbUtil.getInstance().saveCookie(cookieResulte);
            } else {// 数据存在更新
                cookieResulte.setResult(t.toString());
                cookieResulte.setTime(time);
                CookieDbUtil.getInstance().updateCookie(cookieResulte);
            }
        }

        if (mSubscriberOnNextListener.get() != null) {
            BaseResult baseResult = MyGson.fromJson(resulte, BaseResult.class);
            // Code 0 means success; any other code becomes an ApiException carrying the raw body,
            // the code and msg, and goes through errorDo.
            if (baseResult.getCode() == 0) {   //结果
                mSubscriberOnNextListener.get().onSuccess(api.getMethod(), resulte);
            } else {
                ApiException exception = new ApiException(new Throwable());
                exception.setResult(resulte);
                exception.setCode(baseResult.getCode());
                exception.setDisplayMessage(baseResult.getMsg());
                errorDo(exception);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // With caching on, the original Throwable is not reported; the listener gets either the
        // cached body or the cache lookup error instead.
        if (api.isCache()) {
            getCache();
        } else {
            errorDo(e);
        }
        /*错误，隐藏loading组件*/
        dismissProgressDialog();
    }

    /**
     * Also called directly from the offline-cache path in onSubscribe, not only by the stream.
     */
    @Override
    public void onComplete() {
		/*请求成功，关闭Dialog*/
        dismissProgressDialog();
    }

    /**
     * 获取cookie
     */
    private void getCache() {
        // Observable.just emits synchronously, so the lookup runs on the thread that called
        // onError. safeSubscribe routes the CRunTimeException thrown in onNext to onError below.
        Observable.just(api.getApiUrl()).safeSubscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String o) {
                // 查询缓存
                CookieResult cookieResulte = CookieDbUtil.getInstance().queryCookieBy(o);
                // A missing entry becomes a local error that errorDo reports as an ApiException.
                if (cookieResulte == null) {    // query null
                    throw new CRunTimeException(12290);
                } else {    // query success
                    long time = (System.currentTimeMillis() - cookieResulte.getTime()) / 1000;
                    // The offline limit getCookieNoNetWorkTime applies here, not the limit used in
                    // onSubscribe; an expired entry is deleted before the error, so later lookups
                    // miss it too.
                    if (time < api.getCookieNoNetWorkTime()) {   // cookie有效
                        if (mSubscriberOnNextListener.get() != null) {
                            BaseResult baseResult = MyGson.fromJson(cookieResulte.getResult(), BaseResult.class);
                            mSubscriberOnNextListener.get().onSuccess(api.getMethod(), cookieResulte.getResult());
                        }
                    } else {    //cookie无效
                        CookieDbUtil.getInstance().deleteCookie(cookieResulte);
                        throw new CRunTimeException(12291);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                errorDo(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 错误处理
     *
     * @param e 错误
     */
    private void errorDo(Throwable e) {
        // Errors are reported only while both the context and the listener are still alive.
        Context context = mActivity.get();
        if (context == null)
            return;

        HttpOnResultListener httpOnResultListener = mSubscriberOnNextListener.get();
        if (httpOnResultListener == null)
            return;

        // 后台返回的错误
        if (e instanceof ApiException) {
            // Errors built from a non-zero response code already carry the body, code and message,
            // so they pass through unchanged.
            httpOnResultListener.onError((ApiException) e, api);
        }
        // 本地异常
        else if (e instanceof CRunTimeException) {
            CRunTimeException runTimeException = (CRunTimeException) e;
            // Local cache failures are wrapped with code 12288 and the exception's own message.
            httpOnResultListener.onError(new ApiException(runTimeException, 12288, runTimeException.getMessage()), api);
        }
        // 网络异常
        else {
            // Every other throwable, such as a transport failure, is wrapped with code 20480 and
            // its message.
            httpOnResultListener.onError(new ApiException(e, 20480, e.getMessage()), api);
        }
    }
}
