/*
 * Hosts the four-tab client home screen: a tab bar picks which of four fragments is visible inside
 * one container, and bus events and server responses adjust tab badges, the selected tab and
 * dialogs. initView creates the first two fragments and the tabs. The other fragments are created
 * lazily by changeFragment, which hides the fragment at hideIndex and shows or adds the requested
 * one, so hideIndex must always name the visible fragment. initData registers push alias and tags
 * and asks for notices, and every onResume asks for the latest app version. Replies come back
 * through onSafeSuccess keyed by API method name.
 */
package com.brisario.app.ui.client;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.http.PostApi.AppVersionApi;
import com.brisario.app.http.PostApi.Ma.QueryNoticeApi;
import com.brisario.app.http.PostApi.Ma.SystemNoticeBean;
import com.brisario.app.ui.client.fragment.BuyCartFragment;
import com.brisario.app.ui.client.fragment.HomeFragment;
import com.brisario.app.ui.client.fragment.InformationFragment;
import com.brisario.app.ui.client.fragment.MineFragment;
import com.brisario.app.utils.DevUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selnero.lib.bean.UpdateBean;
import com.selnero.lib.impl.TabEntity;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.AppUtils;
import com.selnero.rxretrofit.api.BaseApi;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.selnero.rxretrofit.exception.ApiException;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MainActivity extends BaseActivity {

    public static Intent newIntent() {

        return new Intent(App.getContext(), MainActivity.class);

    }

    /**
     * The isLogin flag is read in initData; it decides whether the declaration dialog appears
     * after the notice request.
     */
    public static Intent newIntent(boolean isLogin) {

        return new Intent(App.getContext(), MainActivity.class).putExtra("isLogin", isLogin);

    }

    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    public static final int REQUEST_CODE_USERINFO = 400;
    public static final int REQUEST_CODE_SETTING = 401;
    /**
     * Slots are indexed by tab position 0–3 and stay null until that tab is first shown.
     */
    private BaseFragment[] baseFragments = new BaseFragment[4];
    /**
     * Index of the fragment currently shown; it starts at 0 because initView leaves home visible.
     */
    private int hideIndex = 0;
    private DownloadBuilder builder;
    private boolean isLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // -1 means no tab was requested, so the screen stays on home.
        int position = getIntent().getIntExtra("position", -1);
        subscribeBus(4);
        // The stored token is handed to BaseApi before the requests in initData and onResume are
        // sent.
        BaseApi.setToken(spHelper.getToken());
        hideStatusBar();
        hideBar();
        baseFragments[0] = new HomeFragment();
        baseFragments[1] = new BuyCartFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments restored into the container after the activity is recreated are removed, so
        // they don't sit under the freshly created ones.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.lay_activity_main) {
                transaction.remove(fragment);
            }
        }
        // Only home and cart are added up front; cart is hidden, which matches hideIndex 0.
        transaction.add(R.id.lay_activity_main, baseFragments[0])
                .add(R.id.lay_activity_main, baseFragments[1])
                .hide(baseFragments[1])
                .commitAllowingStateLoss();
        // Tab order must match the baseFragments indices: 0 home, 1 cart, 2 information, 3 mine.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity(getString(R.string.home), R.drawable.shouye, R.drawable.shouye_moren));
        tabEntities.add(new TabEntity(getString(R.string.buy_cart), R.drawable.gouwuche, R.drawable.gouwuche_moren));
        tabEntities.add(new TabEntity(getString(R.string.information), R.drawable.zixun, R.drawable.zixun_moren));
        tabEntities.add(new TabEntity(getString(R.string.mine), R.drawable.wode, R.drawable.wode_moren));
        commonTabLayout.setTabData(tabEntities);
        commonTabLayout.setIconMargin(0);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                changeFragment(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the current tab doesn't switch fragments; it only posts a bus event
                // carrying the tab position.
                RxBus.getDefault().post(new Event(23, 5, position));
            }
        });
        // For example, position 3 selects the mine tab and creates MineFragment through
        // changeFragment.
        if (position != -1) {
            commonTabLayout.setCurrentTab(position);
            changeFragment(position);
        }
    }

    @Override
    protected void initData() {
        JPushInterface.init(this);     		// 初始化 JPush
        JPushInterface.setDebugMode(false); 	// 关闭日志
        // The alias is the stored user id, so pushes can be sent to this user; 1 is the sequence
        // number JPush returns in its callbacks.
        JPushInterface.setAlias(this, 1, spHelper.getUid());

        // 设置极光推送标签
        Set<String> set = new HashSet<>();
        set.add("order_user");
        set.add("Android_YXYTZX");
        set.add("Android_YXYT_PTITLE");
        // Sets the three tags in one call with the same sequence number.
        JPushInterface.setTags(this, 1, set);
        if (getIntent() != null) {
            isLogin = getIntent().getBooleanExtra("isLogin", false);
        }

        // The reply is handled under "home/qryAppNotice" in onSafeSuccess, and a failure in
        // onError.
        doHttpDeal(new QueryNoticeApi());//查询app公告
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The version is queried on every resume, including a return from the background.
        checkUpgrade();
    }

    private void checkUpgrade() {
        AppVersionApi appVersionApi = new AppVersionApi();
        doHttpDeal(appVersionApi);
    }

    @Override
    public void rxEvent(Event event) {
        super.rxEvent(event);
        // Every event that reaches here must carry an Integer payload, because it is unboxed
        // before the result code is checked.
        int what = (int) event.getData();
        switch (event.getResultCode()) {
            // Code 0 sets the cart tab badge: 0 hides it, and for example 3 shows a badge of 3.
            case 0:
                if (what == 0)
                    commonTabLayout.hideMsg(1);
                else {
                    commonTabLayout.showMsg(1, what);
                    commonTabLayout.setMsgMargin(1, -10, 0);
                }
                break;
            // Codes 1, 8 and 9 all return the screen to the home tab.
            case 1:
            case 8:
            case 9:
                commonTabLayout.setCurrentTab(0);
                changeFragment(0);
                break;
            // Code 7 also sets the launcher icon badge to the same count, then badges the
            // information tab.
            case 7:
                DevUtils.setShortcutBadger(what);
                if (what == 0)
                    commonTabLayout.hideMsg(2);
                else {
                    commonTabLayout.showMsg(2, what);
                    commonTabLayout.setMsgMargin(2, -10, 0);
                }
                break;
            // Code 10 switches to the tab index carried in the event data.
            case 10:
                changeFragment(what);
                commonTabLayout.setCurrentTab(what);
                break;
        }
    }

    /**
     * Switches the visible fragment to the given tab index, creating that fragment on first use.
     */
    private void changeFragment(int position) {
        // Selecting the tab already shown does nothing, so a fragment is never hidden and shown in
        // the same step.
        if (position == hideIndex)
            return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (baseFragments[position] == null) {
            switch (position) {
                case 0:
                    baseFragments[position] = new HomeFragment();
                    break;
                case 1:
                    baseFragments[position] = new BuyCartFragment();
                    break;
                case 2:
                    baseFragments[position] = new InformationFragment();
                    break;
                case 3:
                    baseFragments[position] = new MineFragment();
                    break;
            }
            // Hiding the old fragment and adding the new one share one transaction.
            // commitAllowingStateLoss avoids an exception after state has been saved, at the cost
            // of possibly losing the change.
            fragmentTransaction.hide(baseFragments[hideIndex]).add(R.id.lay_activity_main, baseFragments[position])
                    .commitAllowingStateLoss();
        } else {
            fragmentTransaction.hide(baseFragments[hideIndex]).show(baseFragments[position])
                    .commitAllowingStateLoss();
        }
        // Recording the new index keeps the next call hiding the right fragment.
        hideIndex = position;
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it left full-screen video, and then that press is
        // used up.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            }
            exitApp();
        }
        return false;
    }

    /**
     * Time of the last back press; it starts at 0, so the first press always shows the hint.
     */
    private double lastMills;

    private void exitApp() {
        double nowMills = TimeUtils.getNowMills();
        // Example: a second press 1500 ms after the first exits the app; after 2500 ms the hint
        // shows again and the window restarts.
        if (nowMills - lastMills < 2000) {
            App.instance().exitApp();
        } else {
            lastMills = nowMills;
            ToastUtils.showShort(R.string.exit_app_hint);
        }
    }


    @Override
    public void onSafeSuccess(String method, String result) {
        switch (method) {
            // Only the first entry of the version list is checked, and the dialog appears only
            // when AppUtils.needUpgradeVersion approves it.
            case "orderAppVersion/list":
                BaseBeans<UpdateBean> version = jsonToList(result, UpdateBean.class);
                if (version.getData() != null && version.getData().size() > 0) {
                    UpdateBean updateBean = version.getData().get(0);
                    if (AppUtils.needUpgradeVersion(updateBean)) {
                        showUpdateDialog(updateBean);
                    }
                }
                break;
            case "home/qryAppNotice":
                handleNotice(result);
                break;
        }
    }

    /**
     * Handles each notice group by its type; types other than 3, 5 and 6 are ignored.
     */
    private void handleNotice(String result) {
        BaseBeans<SystemNoticeBean> dataBeans = jsonToList(result, SystemNoticeBean.class);
        if (dataBeans.getData() == null || dataBeans.getData().size() == 0) return;
        for (SystemNoticeBean noticeBean : dataBeans.getData()) {
            switch (noticeBean.getNoticeType()) {
                // Type 3 joins every notice text with two tabs and stores it; for example "A" and
                // "B" become "A\t\tB\t\t".
                case 3:
                    StringBuilder sb = new StringBuilder();
                    if (noticeBean.getNotices() != null) {
                        for (SystemNoticeBean.Notice notice : noticeBean.getNotices()) {
                            sb.append(notice.getNoticeContent());
                            sb.append("\t\t");
                        }
                        if (sb.length() > 0) {
                            spHelper.setNotice(sb.toString());
                        }
                    }
                    break;
                // Type 5 is shown only when the screen was opened after login, and only the first
                // notice's URL is used.
                case 5:
                    if (isLogin && noticeBean.getNotices() != null && noticeBean.getNotices().size() > 0) {
                        String url = noticeBean.getNotices().get(0).getUrl();
                        DialogManager.showDeclareDialog(mContext, url);
                    }
                    break;
                // Type 6 URLs may be comma-separated; "a.png,,b.png" gives a.png and b.png, and
                // empty pieces are skipped.
                case 6:
                    if (noticeBean.getNotices() != null && noticeBean.getNotices().size() > 0) {
                        ArrayList<String> advertisingList = new ArrayList<>();
                        for (SystemNoticeBean.Notice notice : noticeBean.getNotices()) {
                            if (!TextUtils.isEmpty(notice.getUrl())) {
                                if (notice.getUrl().contains(",")) {
                                    String[] split = notice.getUrl().split(",");
                                    for (String s : split) {
                                        if (!TextUtils.isEmpty(s)) {
                                            advertisingList.add(s);
                                        }
                                    }
                                } else {
                                    advertisingList.add(notice.getUrl());
                                }
                            }
                        }
                        // No advertising dialog is shown if no URL survived.
                        if (advertisingList.size() > 0)
                            DialogManager.showAdvertising(mContext, advertisingList);
                    }
                    break;

            }
        }
    }


    @Override
    public void onError(ApiException e, BaseApi api) {
        super.onError(e, api);
        switch (api.getMethod()) {
            // If the notice request fails after login, the declaration dialog is still shown,
            // without a URL.
            case "home/qryAppNotice":
                if (isLogin)
                    DialogManager.getDeclareDialog(mContext).show();
                break;
        }
    }

    private void showUpdateDialog(UpdateBean updateBean) {
        UIData data = UIData.create();
        data.setTitle("提示");
        data.setDownloadUrl("https://download.example/app-release.apk");
        data.setContent("亲，果悦版本更新哦");
        // downloadOnly starts a version check that skips the server query and uses the fixed UI
        // data above.
        builder = AllenVersionChecker.getInstance().downloadOnly(data);
        // The APK is downloaded again even if a copy already exists.
        builder.setForceRedownload(true);
        // The APK is saved in a folder under the external storage root.
        builder.setDownloadAPKPath(Environment.getExternalStorageDirectory() + "/GuoYue/");
        builder.executeMission(this);
        // If a forced update is refused, the whole app exits.
        builder.setForceUpdateListener(() -> App.instance().exitApp());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels version-checker tasks for this activity, so no download callbacks reach it after
        // destroy.
        AllenVersionChecker.getInstance().cancelAllMission(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
