/*
 * Base screen for the app's activities: it wraps each subclass layout in a shared frame that holds
 * a status-bar view, a title bar and an empty/network-error layout, then drives setup through
 * fixed hooks. onCreate runs init, builds the frame and binds views, then calls initView,
 * initEvent and initData in that order. Requests go through one HttpManager created in the
 * constructor. Their results return to onSuccess, which handles one tag itself and hands the rest
 * to onSafeSuccess inside a catch; failures go to NetWorkUtils. An RxBus subscription and the view
 * binding are both released in onDestroy.
 */
package com.brisario.app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.rxbus.RxBus;
import com.brisario.app.R;
import com.brisario.app.enums.Empty;
import com.brisario.app.utils.NetWorkUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.brisario.app.view.EmptyLayout;
import com.jaeger.library.StatusBarUtil;
import com.selnero.lib.OnPermissionResultListener;
import com.selnero.lib.PermissionUtils;
import com.selnero.lib.StatusBarView;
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

/**
 * Subclasses supply getLayoutId, initView and initData and may override the empty hooks. The
 * title-bar fields below are bound from the shared frame, so they can only be used after
 * initBaseView has run.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements RxBusCallback.RxCallback, HttpOnResultListener, OnPermissionResultListener, HasHttpDeal {
    @BindView(R.id.iv_activity_base_title_left)
    protected ImageView ivActivityBaseTitleLeft;
    @BindView(R.id.iv_activity_base_title_right)
    public ImageView ivActivityBaseTitleRight;
    @BindView(R.id.line_activity_base_title)
    View lineActivityBaseTitle;
    @BindView(R.id.lay_activity_base_title)
    protected RelativeLayout layActivityBaseTitle;
    @BindView(R.id.tv_activity_base_title)
    protected TextView tvActivityBaseTitle;
    @BindView(R.id.tv_activity_base_title_right)
    TextView tvActivityBaseTitleRight;
    @BindView(R.id.v_activity_base_title)
    StatusBarView vActivityBaseTitle;
    @BindView(R.id.lay_activity_base)
    LinearLayout layActivityBase;
    @BindView(R.id.empty_activity_base)
    EmptyLayout emptyBase;


    /**
     * Built in the constructor with this activity passed as both arguments, so it already exists
     * before onCreate runs.
     */
    private HttpManager httpManager;
    protected SharePreferencesHelper spHelper;
    /**
     * Set only by subscribeBus; onDestroy unregisters from RxBus only when it is true.
     */
    private boolean subscribed;
    /**
     * Returned by ButterKnife.bind in initBaseView and released in onDestroy; it stays null if
     * onCreate never reached the binding step.
     */
    private Unbinder binder;

    public HttpManager getHttpManager() {
        return httpManager;
    }


    protected Context mContext = this;
    protected Activity mActivity = this;

    public BaseActivity() {
        httpManager = new HttpManager(this, this);
        spHelper = new SharePreferencesHelper();

    }


    /**
     * Forwards every given request to the shared manager; the results come back through this
     * activity's onSuccess and onError.
     */
    @Override
    public void doHttpDeal(BaseApi... baseApis) {
        httpManager.doHttpDeal(baseApis);
    }

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected abstract void initView();

    protected void initEvent() {
    }

    @Override
    public void onStart(String tag) {
    }

    /**
     * Unwraps the parsed envelope and returns only its data part, unlike jsonToList, which returns
     * the whole BaseBeans.
     */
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
     * Entry point for the result of every request made by this activity. It stops if the activity
     * is finishing, so no dialog or view is touched after finish. Any exception thrown while
     * handling, including one from a subclass onSafeSuccess, is logged and reported to Bugly
     * instead of crashing the app.
     */
    @Override
    public void onSuccess(String tag, String result) {
        if (isFinishing())
            return;

        try {
            switch (tag) {
                // This tag is consumed here and never reaches onSafeSuccess; a null or empty HTML
                // body shows nothing.
                case "center/getRulesOfReturn":
                    String html = jsonToBean(result, String.class);
                    if (!TextUtils.isEmpty(html)) {
                        showCashbackDialog(html);
                    }
                    break;
                default:
                    onSafeSuccess(tag, result);
                    break;
            }

        } catch (Exception e) {
            KLog.e(e);
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Override this instead of onSuccess to keep the finishing check and the exception capture.
     */
    public void onSafeSuccess(String tag, String result) {
    }

    /**
     * Errors are not checked against isFinishing; they always go to the shared handler together
     * with this activity's manager and preferences helper.
     */
    @Override
    public void onError(ApiException e, BaseApi baseApi) {
        NetWorkUtils.handlerNetWorkError(this, httpManager, spHelper, e, baseApi);
    }

    public void showNetErr() {
        emptyBase.showNetErr();
    }


    /**
     * init runs before super.onCreate, so it can only do work that needs no window or views. The
     * remaining hooks run after initBaseView because they rely on the fields that binding fills
     * in.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        init();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        initBaseView();
        initView();
        initEvent();
        initData();

    }

    /**
     * Posts with subTag 0.
     */
    protected <T> void postRxBus(int tag, T t) {
        postRxBus(tag, 0, t);
    }

    protected <T> void postRxBus(int tag, int subTag, T t) {
        RxBus.getDefault().post(new Event(tag, subTag, t));
    }

    protected abstract void initData();

    /**
     * Registers this activity with RxBus for events of the given tag, delivered to rxEvent, and
     * marks subscribed so that onDestroy unregisters it.
     */
    protected void subscribeBus(int RxBusTag) {
        subscribed = true;
        RxBus.getDefault().subscribe(this, new RxBusCallback(RxBusTag, this));
    }

    @Override
    public void rxEvent(Event event) {

    }

    private void initBaseView() {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
        layActivityBase = findViewById(R.id.lay_activity_base);
        View contentView = View.inflate(this, getLayoutId(), null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(params);
        layActivityBase.addView(contentView);
        binder = ButterKnife.bind(this);
        // Tapping the error layout hides the network error and calls the static
        // HttpManager.retryErrorApis, not a method on this activity's httpManager.
        emptyBase.setContent(Empty.EMPTY_NET_ERR, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyBase.hideNetErr();
                HttpManager.retryErrorApis();
            }
        });

    }


    /**
     * color is a color resource id resolved through getResources, not an ARGB value; the same
     * holds for the other color setters below.
     */
    protected void setStatusBarColor(int color) {
        vActivityBaseTitle.setBackgroundColor(getResources().getColor(color));
    }

    protected void setStatusBackground(int drawable) {
        vActivityBaseTitle.setBackground(getResources().getDrawable(drawable));
    }

    protected void setBarColorBackground(int drawable) {
        layActivityBaseTitle.setBackground(getResources().getDrawable(drawable));
    }

    protected void setBarColor(int color) {
        layActivityBaseTitle.setBackgroundColor(getResources().getColor(color));
    }

    protected void hideStatusBar() {
        vActivityBaseTitle.setVisibility(View.GONE);
    }

    protected void hideBar() {
        layActivityBaseTitle.setVisibility(View.GONE);
    }

    protected void initTitle(int title) {
        tvActivityBaseTitle.setText(title);
    }

    protected void initTitle(String title) {
        tvActivityBaseTitle.setText(title);
    }

    protected void initTitleColor(int color) {
        tvActivityBaseTitle.setTextColor(getResources().getColor(color));
    }

    protected void setImgLeft(int imgRes) {
        ivActivityBaseTitleLeft.setImageResource(imgRes);
    }

    /**
     * Makes the right image visible before setting it, so one call is enough to show it;
     * setTvRight does the same for the text.
     */
    protected void setImgRight(int imgRight) {
        ivActivityBaseTitleRight.setVisibility(View.VISIBLE);
        ivActivityBaseTitleRight.setImageResource(imgRight);
    }

    protected void setTvRight(int tvRight) {
        tvActivityBaseTitleRight.setVisibility(View.VISIBLE);
        tvActivityBaseTitleRight.setText(tvRight);
    }

    protected void setTvRightTextColor(int color) {
        tvActivityBaseTitleRight.setTextColor(getResources().getColor(color));
    }

    public View getLineActivityBaseTitle() {
        return lineActivityBaseTitle;
    }

    public void setLineActivityBaseTitle(View lineActivityBaseTitle) {
        this.lineActivityBaseTitle = lineActivityBaseTitle;
    }

    /**
     * This activity is passed as the result listener, so outcomes return through its
     * onPermissionSucceed and onPermissionError hooks.
     */
    protected void applyPermission(int requestCode, String... permissions) {
        PermissionUtils.applyPermission(this, this, requestCode, permissions);
    }

    /**
     * Unregisters from RxBus only if subscribeBus ran, then clears the view bindings.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribed)
            RxBus.getDefault().unregister(this);
        if (binder != null)
            binder.unbind();

    }

    /**
     * The left icon closes the activity. The right image and the right text share onRightClick,
     * which does nothing unless a subclass overrides it.
     */
    @OnClick({R.id.iv_activity_base_title_left, R.id.iv_activity_base_title_right, R.id.tv_activity_base_title_right})
    public void onBaseClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_base_title_left:
                finish();
                break;
            case R.id.iv_activity_base_title_right:
            case R.id.tv_activity_base_title_right:
                onRightClick();
                break;
        }
    }

    protected void onRightClick() {

    }

    /**
     * peekDecorView returns null when the window has no decor view yet; in that case nothing
     * happens.
     */
    public void hideSoftKeyboard() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Shows the rule dialog with its scroll view made visible and no HTML loaded. Like
     * showCashbackDialog, it does nothing once the activity is finishing.
     */
    public void showCashbackRule() {
        if (!isFinishing()) {
            final Dialog dialog = DialogManager.createDialogById(this, R.layout.dialog_cashbasck_rule);
            dialog.findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            }));
            dialog.show();
        }
    }

    /**
     * Fills the dialog's WebView with the server HTML wrapped in a minimal html and body document,
     * loaded as UTF-8 text with no base URL; the close icon dismisses the dialog.
     */
    private void showCashbackDialog(String html) {
        if (!isFinishing()) {
            final Dialog dialog = DialogManager.createDialogById(this, R.layout.dialog_cashbasck_rule);
            final WebView webView = dialog.findViewById(R.id.webview);
            webView.getSettings().setLoadWithOverviewMode(true);
            String content = "<html><body>" + html + "</body></html>";
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            }));
            dialog.show();
        }
    }


}
