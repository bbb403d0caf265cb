package com.brisario.app.ui.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.http.GetApi.QueryMsgNumApi;
import com.brisario.app.http.PostApi.AppVersionApi;
import com.brisario.app.ui.client.fragment.MsgCenterFragment;
import com.brisario.app.ui.manager.fragment.MLHomeFragment;
import com.brisario.app.ui.manager.fragment.MPHomeFragment;
import com.brisario.app.ui.manager.fragment.MSHomeFragment;
import com.brisario.app.ui.manager.fragment.MWHomeFragment;
import com.brisario.app.ui.manager.fragment.MaMineFragment;
import com.brisario.app.ui.manager.fragment.MaMsgFragment;
import com.brisario.app.utils.DevUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnero.lib.bean.UpdateBean;
import com.selnero.lib.impl.TabEntity;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.AppUtils;
import com.selnero.rxretrofit.api.BaseApi;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MaMainActivity extends BaseActivity {
    public static final int REQUEST_CODE_USERINFO = 300;
    public static final int REQUEST_CODE_SETTING = 301;
    @BindView(R.id.commonTabLayout)
    CommonTabLayout ctlActivityMain;
    private DownloadBuilder builder;
    private double lastMills;
    private BaseFragment[] baseFragments = new BaseFragment[3];
    private int hideIndex = 0;
    private BaseFragment mineFragment;
    private int mUserType = 0;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaMainActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_main;
    }

    @Override
    protected void initView() {
        subscribeBus(5);
        subscribeBus(28);

        BaseApi.setToken(spHelper.getToken());
        hideStatusBar();
        hideBar();

        baseFragments[0] = new MSHomeFragment();
        mUserType = spHelper.getUserType();
        switch (mUserType) {
            case 3:
                baseFragments[0] = new MLHomeFragment();
                break;
            case 4:
                baseFragments[0] = new MSHomeFragment();
                break;
            case 5:
                baseFragments[0] = new MWHomeFragment();
                break;
            case 6:
            case 7:
                baseFragments[0] = new MPHomeFragment();
                break;
            default:
                break;
        }
        baseFragments[1] = MsgCenterFragment.newInstance("2");
        getSupportFragmentManager().beginTransaction().add(R.id.lay_activity_main, baseFragments[0]).add(R.id.lay_activity_main, baseFragments[1])
                .hide(baseFragments[1]).commitAllowingStateLoss();
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        list.add(new TabEntity(getString(R.string.home), R.mipmap.shouye, R.mipmap.shouye2));
        list.add(new TabEntity(getString(R.string.msg), R.mipmap.xiaoxi, R.mipmap.xiaoxi2));
        list.add(new TabEntity(getString(R.string.mine), R.mipmap.wode, R.mipmap.wode2));
        ctlActivityMain.setTabData(list);
        ctlActivityMain.setIconMargin(0);
        ctlActivityMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                changeFragment(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void initData() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        JPushInterface.setAlias(this, 1, spHelper.getUid());
        KLog.e(spHelper.getUid());
        Set<String> set = new HashSet<>();
        set.add("sys_user");
        JPushInterface.setTags(this, 1, set);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkUpgrade();
        doHttpDeal(new QueryMsgNumApi("2"));
    }

    private void checkUpgrade() {
        AppVersionApi api = new AppVersionApi();
        doHttpDeal(api);
    }

    @Override
    public void rxEvent(Event event) {
        switch (event.getRequestCode()) {
            case 5:
                ctlActivityMain.setCurrentTab(1);
                changeFragment(1);
                break;
            case 28:
                doHttpDeal(new QueryMsgNumApi("2"));
                break;
        }
    }

    private void changeFragment(int position) {
        if (position == hideIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (baseFragments[position] == null) {
            switch (position) {
                case 0:
                    switch (mUserType) {
                        case 3:
                            baseFragments[0] = new MLHomeFragment();
                            break;
                        case 4:
                            baseFragments[0] = new MSHomeFragment();
                            break;
                        case 5:
                            baseFragments[0] = new MWHomeFragment();
                            break;
                        case 6:
                            baseFragments[0] = new MPHomeFragment();
                            break;
                        default:
                            break;
                    }
                    break;
                case 1:
                    baseFragments[1] = new MaMsgFragment();
                    break;
                case 2:
                    baseFragments[2] = new MaMineFragment();
                    break;
                default:
                    break;
            }
            transaction.hide(baseFragments[hideIndex]).add(R.id.lay_activity_main, baseFragments[position]).commitAllowingStateLoss();
        } else {
            transaction.hide(baseFragments[hideIndex]).show(baseFragments[position]).commitAllowingStateLoss();
        }
        hideIndex = position;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
        }
        return false;
    }

    private void exitApp() {
        double now = TimeUtils.getNowMills();
        if (now - lastMills < 2000) {
            App.instance().exitApp();
        } else {
            lastMills = now;
            ToastUtils.showShort(R.string.exit_app_hint);
        }
    }

    @Override
    public void onSafeSuccess(String urlAddress, String result) {
        KLog.e(result);
        switch (urlAddress) {
            case "orderAppVersion/list":
                BaseBeans<UpdateBean> resultBean = jsonToList(result, UpdateBean.class);
                if (resultBean.getData() != null && resultBean.getData().size() > 0) {
                    UpdateBean d = resultBean.getData().get(0);
                    boolean need = AppUtils.needUpgradeVersion(d);
                    if (need) {
                        showUpdateDialog(d);
                    }
                }
                break;
            case "pushMessage/queryMessageTotal":
                JsonParser parser = new JsonParser();
                JsonElement jsonElement = parser.parse(result);
                if (jsonElement != null && jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    int msgNum = jsonObject.get("data").getAsInt();
                    DevUtils.setShortcutBadger(msgNum);
                    if (msgNum == 0) {
                        ctlActivityMain.hideMsg(1);
                    } else {
                        ctlActivityMain.showMsg(1, msgNum);
                        ctlActivityMain.setMsgMargin(1, -10, 0);
                    }
                }
                break;
        }
    }

    private void showUpdateDialog(UpdateBean data) {
        UIData uiData = UIData.create();
        uiData.setTitle("提示");
        uiData.setDownloadUrl("https://www.download.example/app.apk");
        uiData.setContent("亲，一心一田版本更新哦");
        builder = AllenVersionChecker.getInstance().downloadOnly(uiData);
        builder.setForceRedownload(true);
        builder.setDownloadAPKPath(Environment.getExternalStorageDirectory() + "/BrisaRio/");
        builder.executeMission(this);
        builder.setForceUpdateListener(() -> App.instance().exitApp());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
