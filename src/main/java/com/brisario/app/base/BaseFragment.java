/*
 * Base fragment that inflates getLayoutId, binds its views and, once the host activity is created,
 * runs init, initView, initData and initEvent in that order. Its HttpManager is built in onAttach
 * with the host as a BaseActivity. Results flow through onSuccess to onSafeSuccess under an
 * activity check and exception capture, while errors go to NetWorkUtils with the host activity.
 * The RxBus subscription and view binding are released in onDestroyView, not onDestroy.
 */
package com.brisario.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.rxbus.RxBus;
import com.brisario.app.utils.NetWorkUtils;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.selnero.lib.OnPermissionResultListener;
import com.selnero.lib.PermissionUtils;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.rxbus.RxBusCallback;
import com.selnero.rxretrofit.api.BaseApi;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.selnero.rxretrofit.exception.ApiException;
import com.selnero.rxretrofit.http.manager.HttpManager;
import com.selnero.rxretrofit.listener.http.HttpOnResultListener;
import com.selnero.rxretrofit.utils.MyGson;
import com.socks.library.KLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

public abstract class BaseFragment extends Fragment implements RxBusCallback.RxCallback, HttpOnResultListener, OnPermissionResultListener, HasHttpDeal {
    protected Context mContext;
    protected View parentView;
    private BaseActivity mActivity;
    private HttpManager httpManager;
    protected SharePreferencesHelper spHelper;
    private boolean subscribed;
    private Unbinder binder;

    /**
     * The host is cast to BaseActivity, so this fragment must live in a BaseActivity; any other
     * host throws ClassCastException here. The manager and preferences helper are created before
     * super.onAttach, and a new manager is made on every attach.
     */
    @Override
    public void onAttach(Context context) {
        this.mContext = context;
        mActivity = (BaseActivity) getActivity();
        httpManager = new HttpManager(this, mActivity);
        spHelper = new SharePreferencesHelper();
        super.onAttach(context);
    }


    @Override
    public void doHttpDeal(BaseApi... baseApis) {
        httpManager.doHttpDeal(baseApis);
    }

    @Override
    public void onStart(String tag) {

    }

    protected <T> T jsonToBean(String result, Class<T> clazz) {
        return MyGson.jsonToBean(result, clazz).getData();
    }

    protected <T> BaseBeans<T> jsonToList(String result, Class<T> clazz) {
        return MyGson.jsonToList(result, clazz);
    }

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected abstract void initView();

    protected abstract void initData();

    protected void initEvent() {
    }

    @Override
    public void onPermissionSucceed(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionError(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Skips results when the fragment has no activity or the activity is finishing. Exceptions
     * from onSafeSuccess are logged and sent to Bugly.
     */
    @Override
    public void onSuccess(String tag, String result) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        try {
            onSafeSuccess(tag, result);
        } catch (Exception e) {
            KLog.e(e);
            CrashReport.postCatchedException(e);
        }
    }

    public void onSafeSuccess(String tag, String result) {
    }

    /**
     * Errors that arrive after the fragment is detached are dropped. Otherwise they go to the
     * shared handler with the host activity captured in onAttach.
     */
    @Override
    public void onError(ApiException e, BaseApi baseApi) {
        if (!isAdded())
            return;
        NetWorkUtils.handlerNetWorkError(mActivity, httpManager, spHelper, e, baseApi);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(getLayoutId(), container, false);
        binder = ButterKnife.bind(this, parentView);
        return parentView;
    }

    /**
     * The hooks run here rather than in onCreateView, so both the bound views and the host
     * activity are available to them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        initView();
        initData();
        initEvent();
    }

    /**
     * Cleanup happens when the view is destroyed, so a subscription made in the hooks ends
     * together with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscribed)
            RxBus.getDefault().unregister(this);
        if (binder != null)
            binder.unbind();
    }

    /**
     * Events with this tag reach rxEvent; setting subscribed lets onDestroyView unregister.
     */
    protected void subscribeBus(int RxBusTag) {
        subscribed = true;
        RxBus.getDefault().subscribe(this, new RxBusCallback(RxBusTag, this));
    }

    @Override
    public void rxEvent(Event event) {

    }

    protected <T> void postRxBus(int tag, T t) {
        postRxBus(tag, 0, t);
    }

    protected <T> void postRxBus(int tag, int subTag, T t) {
        RxBus.getDefault().post(new Event(tag, subTag, t));
    }

    /**
     * Uses the host activity captured in onAttach, with this fragment receiving the permission
     * result callbacks.
     */
    protected void applyPermission(int requestCode, String... permissions) {
        PermissionUtils.applyPermission(mActivity, this, requestCode, permissions);
    }

    /**
     * Casts mContext to Activity, so it relies on the context set in onAttach. It does nothing
     * when the window has no decor view yet.
     */
    public void hideSoftKeyboard() {
        View view = ((Activity) mContext).getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
