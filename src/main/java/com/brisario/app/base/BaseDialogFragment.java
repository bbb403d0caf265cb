/*
 * Base dialog fragment that inflates getLayoutId, binds its views, and runs initData, iniView and
 * initEvent once the view exists. It owns an HttpManager made in onCreate. Request results go
 * through onSuccess, which forwards to onSafeSuccess under an activity check and exception
 * capture. Errors go through onError, which skips them when the fragment is detached or its dialog
 * is hidden.
 */
package com.brisario.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brisario.app.utils.NetWorkUtils;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.selnero.lib.OnPermissionResultListener;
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
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;

public abstract class BaseDialogFragment extends AppCompatDialogFragment implements RxBusCallback.RxCallback, HttpOnResultListener, OnPermissionResultListener, HasHttpDeal {
    protected Context mContext;
    private View parentView;
    private HttpManager httpManager;
    private Unbinder binder;
    protected SharePreferencesHelper spHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast to RxAppCompatActivity, so this fragment can only be shown from such an
        // activity; any other host throws ClassCastException here.
        httpManager = new HttpManager(this, (RxAppCompatActivity) getActivity());
        spHelper = new SharePreferencesHelper();
    }

    /**
     * Data is initialized before the view hook here, the reverse of BaseFragment's order. By this
     * point onCreateView has already bound the views.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        iniView();
        initEvent();
    }

    @Override
    public void doHttpDeal(BaseApi... baseApis) {
        httpManager.doHttpDeal(baseApis);
    }


    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void iniView() {
    }

    protected abstract void initEvent();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(getLayoutId(), container, false);
        binder = ButterKnife.bind(this, parentView);
        return parentView;
    }


    /**
     * Unbinding here and nulling binder releases the bound views when the dialog is dismissed
     * through this method, and a second dismiss does not unbind again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
    }


    /**
     * Drops results once the host activity is gone or finishing. Any exception from onSafeSuccess
     * is logged and sent to Bugly instead of crashing.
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

    /**
     * Returns false when no dialog has been created yet.
     */
    protected boolean isShowing() {
        if (getDialog() == null)
            return false;
        return getDialog().isShowing();
    }

    /**
     * Errors are ignored when the fragment is not added, or when a dialog exists but is not
     * showing. With no dialog at all, they still reach the shared handler.
     */
    @Override
    public void onError(ApiException e, BaseApi baseApi) {
        if (!isAdded() || (getDialog() != null && !getDialog().isShowing()))
            return;
        NetWorkUtils.handlerNetWorkError(getActivity(), httpManager, spHelper, e, baseApi);
    }


    @Override
    public void rxEvent(Event event) {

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

    @Override
    public void onPermissionSucceed(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionError(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * 安全的接口调用，在这个方法里重写方法
     */
    public void onSafeSuccess(String tag, String result) {
    }

}
