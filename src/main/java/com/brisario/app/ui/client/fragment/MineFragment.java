/*
 * Shows the signed-in user's account page: name and avatar, app version, order-count badges,
 * cashback totals and, for user type 8, two audit tab rows with their own badges. initData
 * requests user info and order counts, onResume requests the counts again, and pull-to-refresh
 * calls initData. Each successful response comes back through onSafeSuccess, which routes it by
 * API name to a method that fills the views. initEvent builds the tab rows, and the tab positions
 * it sets up must match the badge indices written in initOrderLayout and initAuditLayout. Child
 * screens opened for a result report back through onActivityResult, which can reload the profile
 * or log the user out.
 */
package com.brisario.app.ui.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.http.GetApi.OrdersAllNumApi;
import com.brisario.app.http.GetApi.UserInfoApi;
import com.brisario.app.model.OrdersAllNumBean;
import com.brisario.app.model.UnreadNum;
import com.brisario.app.model.UserInfoBean;
import com.brisario.app.ui.basic.activity.LoginActivity;
import com.brisario.app.ui.client.activity.AddressListActivity;
import com.brisario.app.ui.client.activity.CustomerServiceActivity;
import com.brisario.app.ui.client.activity.MarkActivity;
import com.brisario.app.ui.client.activity.MineHelpActivity;
import com.brisario.app.ui.client.activity.MsgActivity;
import com.brisario.app.ui.client.activity.OrderAllActivity;
import com.brisario.app.ui.client.activity.OrdersAfterSaleActivity;
import com.brisario.app.ui.client.activity.PersonalActivity;
import com.brisario.app.ui.client.activity.RedBagCouponActivity;
import com.brisario.app.ui.client.activity.SettingActivity;
import com.brisario.app.ui.manager.activity.MaBusinessRegListActivity;
import com.brisario.app.ui.manager.activity.MaTotalPriceListActivity;
import com.brisario.app.ui.manager.activity.general.GeneralAuditActivity;
import com.brisario.app.ui.manager.activity.general.GeneralAuditDelayActivity;
import com.brisario.app.ui.manager.activity.leader.DownLowPriceActivity;
import com.brisario.app.ui.manager.activity.leader.LowPriceAuditListActivity;
import com.brisario.app.utils.PriceUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selnero.lib.impl.TabEntity;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.ImageLoad;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Calendar;

public class MineFragment extends BaseFragment {

    @BindView(R.id.fragment_mine_version)
    TextView mVersionTv;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_fragment_mine_msg)
    ImageView ivFragmentMineMsg;
    @BindView(R.id.iv_fragment_mine_user_icon)
    NiceImageView ivUserIcon;
    @BindView(R.id.tv_fragment_mine_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_fragment_mine_user_level)
    TextView tvFragmentMineUserLevel;
    @BindView(R.id.v_fragment_mine_msg)
    TextView vFragmentMineMsg;
    @BindView(R.id.tv_year_sum_label)
    TextView tvYearSumLabel;
    @BindView(R.id.tv_year_sum)
    TextView tvYearSum;
    @BindView(R.id.tv_total_sum)
    TextView tvTotalSum;
    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.toDoTabLayout)
    CommonTabLayout mAuditLayout;
    @BindView(R.id.toDoTabLayout2)
    CommonTabLayout mAuditLayout2;
    @BindView(R.id.queryTabLayout)
    CommonTabLayout mQueryTabLayout;
    @BindView(R.id.todo_layout)
    View mTodoContainer;
    @BindView(R.id.my_query_layout)
    View mQueryContainer;

    /**
     * Base badge margins handed to setMsgMargin: left is the first margin value (-15) and top is
     * the second (0). setUnreadNum moves left further negative for numbers with more digits.
     */
    int left = -15;
    int left2 = -15;
    int top = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        // Asks for the profile and the order counts together, so the header and the badges both
        // fill on first load and on each pull-to-refresh.
        doHttpDeal(new UserInfoApi(), new OrdersAllNumApi());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the counts are fetched again on resume, so badges catch up after the user returns
        // from order or audit screens, without reloading the profile.
        doHttpDeal(new OrdersAllNumApi());
    }

    @Override
    protected void initView() {
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        // A first label built from the device's current year; initOrderLayout later replaces it
        // with the year sent by the server.
        tvYearSumLabel.setText(String.format("%d年返现金额", year));
        PackageManager mPackageManager = mContext.getPackageManager();
        PackageInfo mPackageInfo;
        try {
            mPackageInfo = mPackageManager.getPackageInfo(mContext.getPackageName(), 0);
            String versionName = mPackageInfo.versionName;
            int versionCode = mPackageInfo.versionCode;
            // Only the version name is shown. If the package lookup fails, the stack trace is
            // printed and the version text keeps its layout default.
            mVersionTv.setText(String.format("%s", versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The to-do container, the query container and the second audit row start in whatever
        // state the layout gives them and are shown only for user type 8; no branch here hides
        // them again.
        if (spHelper.getUserType() == 8) {
            mTodoContainer.setVisibility(View.VISIBLE);
            mQueryContainer.setVisibility(View.VISIBLE);
            mAuditLayout2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSafeSuccess(String apiName, String result) {
        BaseBeans baseBeans;
        // The refresh spinner is stopped on any successful response, whichever API it came from,
        // so the first reply to arrive ends it.
        smartRefresh.finishRefresh();
        switch (apiName) {
            case "center/queryOrderSum":
                initOrderLayout(result);
                break;
            case "center/queryUserInfo":
                baseBeans = jsonToList(result, UserInfoBean.class);
                try {
                    if (baseBeans.getData() != null) {
                        // Only the first element of the returned list is used. Any exception while
                        // reading or casting it falls into the catch, which resets the header to
                        // the empty name and placeholder avatar.
                        setUserInfoView((UserInfoBean) baseBeans.getData().get(0));
                    }
                } catch (Exception e) {
                    setUserInfoView(null);
                    e.printStackTrace();
                }
                break;
            case "orderUser/generalManagerNum":
                initAuditLayout(result);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the registration-audit badge at index 0 from a single count. A response that does not
     * parse gives null, which counts as 0 and hides the badge.
     */
    private void initAuditLayout(String result) {
        UnreadNum num = jsonToBean(result, UnreadNum.class);
        int num1 = num == null ? 0 : num.getNum();
        if (num1 == 0) {
            mAuditLayout.hideMsg(0);
        } else {
            mAuditLayout.showMsg(0, num1);
        }
        // This reapplies the base margin without the digit-based shift that setUnreadNum uses, so
        // the badge position here does not depend on the size of the number.
        mAuditLayout.setMsgMargin(0, left, top);
    }

    /**
     * Fills every badge and money field from one count response. If parsing gives null, the method
     * returns before any view changes, so the previous values stay on screen.
     */
    private void initOrderLayout(String result) {
        OrdersAllNumBean bean = jsonToBean(result, OrdersAllNumBean.class);
        if (bean == null) {
            return;
        }
        // Indices 0 to 4 follow the order in which initEvent adds the order tabs; reordering those
        // tabs without changing these indices puts counts on the wrong tabs.
        setUnreadNum(commonTabLayout, 0, bean.getPending());   //待付款
        setUnreadNum(commonTabLayout, 1, bean.getPlaced());   //待下单
        setUnreadNum(commonTabLayout, 2, bean.getUnreceived()); //待收货
        setUnreadNum(commonTabLayout, 3, bean.getRefund());  //售后退款
        setUnreadNum(commonTabLayout, 4, bean.getMarkNum());  //我的标记
        tvYearSumLabel.setText(String.format("%s年返现金额", bean.getDate()));
        tvYearSum.setText(PriceUtils.price2String(bean.getToyear()));
        tvTotalSum.setText(PriceUtils.price2String(bean.getAmount()));
        // The header message bubble shows the raw total and is removed from layout (GONE) when the
        // total is 0.
        if (bean.getMessagetotal() != 0) {
            vFragmentMineMsg.setText("" + bean.getMessagetotal());
            vFragmentMineMsg.setVisibility(View.VISIBLE);
        } else {
            vFragmentMineMsg.setVisibility(View.GONE);
        }
        // 审核模块数量显示
        int num = bean.getNum();
        // Indices 0, 3 and 4 match the registration, daily-delivery and promotion tabs added to
        // mAuditLayout; tabs 1 and 2 get no badge from this response.
        setUnreadNum(mAuditLayout, 0, num);  //注册审核

        setUnreadNum(mAuditLayout, 3, bean.getSendNum());      //每日派送
        setUnreadNum(mAuditLayout, 4, bean.getPromotionNum());   //新品促销

        //毛利审核
        int delayNum = bean.getDelayNum();
        // Indices 0 to 3 of the second audit row follow the first four tabs added to mAuditLayout2
        // in initEvent.
        setUnreadNum(mAuditLayout2, 0, delayNum);
        int lowPriceNum = bean.getLowPriceNum();
        setUnreadNum(mAuditLayout2, 1, lowPriceNum);
        int saleMinPriceApply = bean.getSaleMinPriceApply();
        setUnreadNum(mAuditLayout2, 2, saleMinPriceApply);
        int editEndPriceNum = bean.getEditEndPriceNum();
        setUnreadNum(mAuditLayout2, 3, editEndPriceNum);
    }

    /**
     * Hides the badge at index when number is 0 and otherwise shows it, moving it left as the
     * number grows. With left = -15: 5 keeps -15; 50 gives -20; 150 gives -28. The tests are
     * strict, so 10 stays at -15 and 100 gives -20.
     */
    private void setUnreadNum(CommonTabLayout layout, int index, int number) {

        if (number == 0) {
            layout.hideMsg(index);
        } else {
            layout.showMsg(index, number);
            // 数字位数越多，徽标越往左移
            int verticalOffset = left;
            if (number > 100) {
                verticalOffset = verticalOffset - 13;
            } else if (number > 10) {
                verticalOffset -= 5;
            }
            layout.setMsgMargin(index, verticalOffset, top);
        }

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Pull-to-refresh reuses initData, so one swipe sends both the profile and the count
        // requests.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

        // One list is filled, handed to a tab layout, then cleared and refilled for the next
        // layout, four times in all.
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity(getString(R.string.wait_pay), R.drawable.daifukuan, R.drawable.daifukuan));
        mTabEntities.add(new TabEntity(getString(R.string.wait_ordered), R.drawable.yishouhuo, R.drawable.yishouhuo));
        mTabEntities.add(new TabEntity(getString(R.string.wait_receive), R.drawable.daishouhhuo, R.drawable.daishouhhuo));
        mTabEntities.add(new TabEntity(getString(R.string.after_sale), R.drawable.shouhoutuikusn, R.drawable.shouhoutuikusn));
        mTabEntities.add(new TabEntity(getString(R.string.my_mark), R.mipmap.ic_mark, R.mipmap.ic_mark));
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        // Tab positions map to different OrderAllActivity arguments: position 0
                        // passes 0, position 1 passes 3 and position 2 passes 1.
                        startActivity(OrderAllActivity.newIntent(0));
                        break;
                    case 1:
                         startActivity(OrderAllActivity.newIntent(3));
                        break;
                    case 2:
                       startActivity(OrderAllActivity.newIntent(1));
                        break;
                    case 3:
                        startActivity(OrdersAfterSaleActivity.newIntent());
                        break;
                    case 4:
                        startActivity(MarkActivity.newIntent());
                        break;
                    default:
                        break;
                }
            }

            // Reselecting a tab repeats the same navigation, so tapping the current tab still
            // opens its screen; the same pattern holds for the three rows below.
            @Override
            public void onTabReselect(int position) {
                switch (position) {
                    case 0:
                        startActivity(OrderAllActivity.newIntent(0));
                        break;
                    case 1:
                         startActivity(OrderAllActivity.newIntent(3));
                        break;
                    case 2:
                      startActivity(OrderAllActivity.newIntent(1));
                        break;
                    case 3:
                       startActivity(OrdersAfterSaleActivity.newIntent());
                        break;
                    case 4:
                       startActivity(MarkActivity.newIntent());
                        break;
                    default:
                        break;
                }
            }
        });
        // 到审模块点击事件
        mTabEntities.clear();
        mTabEntities.add(new TabEntity("注册审核", R.drawable.ic_zhucshenhe, R.drawable.ic_zhucshenhe));
        mTabEntities.add(new TabEntity("退货审核", R.drawable.ic_tuihuoshenhe, R.drawable.ic_tuihuoshenhe));
        mTabEntities.add(new TabEntity("退款审核", R.drawable.ic_tuikuanshenhe, R.drawable.ic_tuikuanshenhe));

        mTabEntities.add(new TabEntity("每日派送", R.drawable.ic_meiripaisong, R.drawable.ic_meiripaisong));
        mTabEntities.add(new TabEntity("新品促销", R.drawable.ic_xinpitejia, R.drawable.ic_xinpitejia));
        mAuditLayout.setTabData(mTabEntities);
        // Clicks are routed by position through onAuditLayout, which uses the same indices as the
        // badges set in initOrderLayout.
        mAuditLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                onAuditLayout(position);
            }

            @Override
            public void onTabReselect(int position) {
                onAuditLayout(position);
            }
        });

        // 毛利审核点击事件
        mTabEntities.clear();
        mTabEntities.add(new TabEntity("延长结款", R.drawable.ic_yanchangjiekuang, R.drawable.ic_yanchangjiekuang));
        mTabEntities.add(new TabEntity("设最低价", R.drawable.ic_low_price, R.drawable.ic_low_price));
        mTabEntities.add(new TabEntity("审最低价", R.drawable.ic_down_low_price, R.drawable.ic_down_low_price));
        mTabEntities.add(new TabEntity("调整总价", R.drawable.ic_modify_total_price, R.drawable.ic_modify_total_price));
        mTabEntities.add(new TabEntity("审优惠价", R.drawable.ic_sheyouhuijia, R.drawable.ic_sheyouhuijia));
        mAuditLayout2.setTabData(mTabEntities);
        mAuditLayout2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                onAuditLayout2(position);
            }

            @Override
            public void onTabReselect(int position) {
                onAuditLayout2(position);
            }
        });
        // 个人查询
        mTabEntities.clear();
        mTabEntities.add(new TabEntity("订单查询", R.drawable.ic_dingdanchaxun, R.drawable.ic_dingdanchaxun));
        mQueryTabLayout.setTabData(mTabEntities);
        mQueryTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                onQueryLayout(position);
            }

            @Override
            public void onTabReselect(int position) {
                onQueryLayout(position);
            }
        });
    }

    /**
     * Position 0 opens the registration list with argument 8, the same value as the user type that
     * makes these rows visible. Positions 3 and 4 open GeneralAuditActivity with "1" and "2".
     * Positions 1 and 2 start nothing.
     */
    private void onAuditLayout(int position) {
        switch (position) {
            case 0:
                startActivity(MaBusinessRegListActivity.newIntent(8));
                break;
            case 3:
                startActivity(GeneralAuditActivity.newIntent("1"));
                break;
            case 4:
                startActivity(GeneralAuditActivity.newIntent("2"));
                break;
            default:
                break;
        }
    }

    /**
     * Positions 0 to 3 of the second audit row each open their own screen; any other position,
     * including the fifth tab, falls to default and starts nothing.
     */
    private void onAuditLayout2(int position) {
        switch (position) {
            case 0:
                startActivity(GeneralAuditDelayActivity.newIntent());
                break;
            case 1:
                startActivity(LowPriceAuditListActivity.newIntent("2"));
                break;
            case 2:
                startActivity(DownLowPriceActivity.newIntent(2));
                break;
            case 3:

                startActivity(MaTotalPriceListActivity.newIntent(0));
                break;
            default:
                break;
        }
    }

    private void onQueryLayout(int position) {
    }

    @OnClick({2131362595, 2131362499, 2131362594, 2131362593, 2131362591, 2131362584, 2131362585, 2131362586,
            2131362587, 2131362589})
    public void onViewClicked(View view) {
        // A tap that CommonUtils.isFastDoubleClick reports as a fast repeat starts nothing.
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_fragment_mine_msg:
                startActivity(MsgActivity.newIntent());
                break;
            case R.id.lay_fragment_mine_user:
                // Request code 400 is matched in onActivityResult to reload the profile when this
                // screen returns OK.
                startActivityForResult(PersonalActivity.newIntent(), 400);
                break;
            case R.id.lay_fragment_home_1:
                startActivity(AddressListActivity.newIntent(false));
                break;
            case R.id.lay_fragment_home_2:
                startActivity(CustomerServiceActivity.newIntent());
                break;
            case R.id.lay_fragment_home_3:
                startActivity(RedBagCouponActivity.newIntent(0, "", false));
                break;
            case R.id.lay_fragment_home_4:
                // Request code 401 lets the settings screen ask for logout through its result.
                startActivityForResult(SettingActivity.newIntent(), 401);
                break;
            case R.id.lay_fragment_mine_all_order:    //全部订单
                startActivity(OrderAllActivity.newIntent(0));
                break;
            case R.id.lay_fragment_home_help:
                startActivity(MineHelpActivity.newIntent());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 401:
                    // The settings result must carry a boolean "exit" extra. When it is true, the
                    // login flag is cleared, the header is reset, the login screen is started and
                    // the host activity is finished, in that order.
                    boolean mExit = data.getBooleanExtra("exit", false);
                    if (mExit) {
                        KLog.d("退出登录");
                        spHelper.setLoginState(false);
                        setUserInfoView(null);
                        startActivity(LoginActivity.newIntent());
                        getActivity().finish();
                    }
                    break;
                case 400:
                    // After the personal screen returns OK, only the profile is fetched again, so
                    // edits to name or avatar show up.
                    doHttpDeal(new UserInfoApi());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A non-null info fills the header. Only an exactly empty name falls back to the account. An
     * empty or null picture URL leaves the current avatar unchanged. Null info clears the name and
     * loads the slide_head placeholder.
     */
    private void setUserInfoView(UserInfoBean info) {
        if (info != null) {
            String name = info.getName();
            if ("".equals(name)) {
                tvUserName.setText(info.getAccount());
            } else {
                tvUserName.setText(name);
            }
            String pictureurl = info.getPictureurl();
            if (!TextUtils.isEmpty(pictureurl)) {
                ImageLoad.loadCirle(mContext, pictureurl, ivUserIcon);
            }
        } else {
            tvUserName.setText("");
            Glide.with(mContext).load(R.drawable.slide_head).into(ivUserIcon);
        }
    }

}
