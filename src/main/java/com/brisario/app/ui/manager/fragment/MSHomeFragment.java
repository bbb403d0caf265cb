/*
 * Hosts a manager home screen with order counters, a five-tab product pager, a two-tab category
 * pager and a batch take-down button, all filled from HTTP responses and bus events. onResume,
 * initData and pull-to-refresh send requests whose replies come back through onSafeSuccess, which
 * routes on the method name to setUserInfo, initCategory or a reset after a batch take-down. Bus
 * events 0, 26 and 27, handled in rxEvent, change the selected category, rewrite single tab titles
 * and drive the batch take-down selection and button. The titles array is shared state:
 * setUserInfo replaces it whole and refreshTabNum edits one slot, and both then rebind the tab
 * layout. checkShowLimitedDialog runs on resume and after each status reply, showing a blocking
 * dialog while waitingPricingStatus is non-zero.
 */
package com.brisario.app.ui.manager.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.http.PostApi.Ma.MaPutAwayAllNumApi;
import com.brisario.app.http.PostApi.Ma.MaWareBatchSoldOutApi;
import com.brisario.app.http.PostApi.MainDirNewListApi;
import com.brisario.app.model.HomeRefreshBean;
import com.brisario.app.model.MainDirListBean;
import com.brisario.app.model.ma.MaProductStatusBean;
import com.brisario.app.model.ma.MaProductsBean;
import com.brisario.app.ui.basic.activity.LoginActivity;
import com.brisario.app.ui.manager.activity.sale.MaSaleAllocateOrderActivity;
import com.brisario.app.ui.manager.activity.sale.MaSaleConfirmedArrivalActivity;
import com.brisario.app.ui.manager.activity.sale.MaSaleGoodsManagerActivity;
import com.brisario.app.ui.manager.activity.sale.MaSaleMerRegisterActivity;
import com.brisario.app.ui.manager.activity.sale.MaSaleOrderManagerActivity;
import com.brisario.app.ui.manager.activity.sale.MaSaleReceiptOrdersActivity;
import com.brisario.app.utils.basic.DialogManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public final class MSHomeFragment extends BaseFragment {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.ms_top_btn1_tv)
    TextView msTopBtn1Tv;
    @BindView(R.id.ms_top_btn2_tv)
    TextView msTopBtn2Tv;
    @BindView(R.id.ms_top_btn3_tv)
    TextView msTopBtn3Tv;
    @BindView(R.id.ms_top_btn4_tv)
    TextView msTopBtn4Tv;
    @BindView(R.id.ms_top_btn5_tv)
    TextView msTopBtn5Tv;
    @BindView(R.id.ms_mid_btn1_tv)
    TextView msMidBtn1Tv;
    @BindView(R.id.ms_mid_btn2_tv)
    TextView msMidBtn2Tv;
    @BindView(R.id.ms_mid_btn3_tv)
    TextView msMidBtn3Tv;

    /**
     * Four target views for the badges below; their order sets mBadges' order, so mBadges.get(2)
     * is the badge on the third view.
     */
    @BindViews({R.id.tv_sale_1, R.id.tv_sale_2, R.id.tv_sale_3, R.id.tv_sale_4})
    List<TextView> mUnreadTv;
    /**
     * Filled in initView, one badge per mUnreadTv view, so setUserInfo only works once initView
     * has run.
     */
    private List<Badge> mBadges = new ArrayList<>();

    @BindView(R.id.category_slidingTabLayout)
    SlidingTabLayout mCSlidingTabLayout;
    @BindView(R.id.category_viewPager)
    ViewPager mCViewPager;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.home_orders_number_tv)
    TextView mNumberTv;

    private Dialog mLimitDialog;
    private ArrayList<MainDirListBean> mCategoryList;
    private ArrayList<HomeCategoryRecyclerViewFragment> mCategoryfragments;
    /**
     * Last waitingPricingStatus from the status reply; non-zero values 1 to 4 pick the dialog's
     * title and where its left button leads.
     */
    private int waitingPricingStatus;
    /**
     * Tab titles for the product pager, indexed like the fragments added in initView; both
     * setUserInfo and refreshTabNum rebind slidingTabLayout from it.
     */
    String[] titles = new String[5];
    /**
     * Products most recently reported on bus event 27 with result 12; their ids form the batch
     * take-down request.
     */
    private List<MaProductsBean> eventProductData;
    /**
     * Set by bus event 27 with result 11; while true, page changes show or hide the batch
     * take-down button.
     */
    private boolean isShowBatchSoldOut;
    /**
     * Replaced by bus event 0 with result 4; initCategory marks the category whose commodity code
     * equals it as selected, and the count request is repeated for it.
     */
    private String selectedCategory = "";

    public BaseFragment newFragment() {
        return new MSHomeFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are fetched without a category here, unlike the event 0 path, which passes
        // selectedCategory.
        doHttpDeal(new MaPutAwayAllNumApi());
        // Rechecks the stored status on each resume, so the blocking dialog comes back after
        // returning from another screen if the status is still non-zero.
        checkShowLimitedDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ms_home;
    }

    @Override
    protected void initView() {

        // Registers for the request codes that rxEvent switches on; codes not subscribed here
        // never reach it.
        subscribeBus(0);
        subscribeBus(26);
        subscribeBus(27);


        titles = new String[]{"区域上架",
                getString(R.string.putted_away),
                getString(R.string.wait_put),
                getString(R.string.down_away),
                getString(R.string.can_focus)
        };

        ArrayList<Fragment> fragments = new ArrayList<>();
        // The argument order 5, 2, 1, 3, 0 must match refreshTabNum, which maps a bean type to the
        // title slot of the tab that holds that type.
        fragments.add(MaHomeTabFragment.newFragment(5));
        fragments.add(MaHomeTabFragment.newFragment(2));
        fragments.add(MaHomeTabFragment.newFragment(1));
        fragments.add(MaHomeTabFragment.newFragment(3));
        fragments.add(MaHomeTabFragment.newFragment(0));
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            // Empty, so fragments that leave the offscreen window are not torn down by the base
            // adapter.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        };
        viewPager.setAdapter(adapter);
        // Keeps all five pages alive, which together with the empty destroyItem keeps every tab's
        // state while the user switches.
        viewPager.setOffscreenPageLimit(titles.length);
        slidingTabLayout.setViewPager(viewPager,
                titles);

        for (TextView view : mUnreadTv) {
            Badge badge = new QBadgeView(getActivity())
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .bindTarget(view);
            mBadges.add(badge);
        }
    }

    @OnClick({2131362714, 2131362716, 2131362663, 2131362683, 2131362658, 2131362671, 2131362713, 2131362578,
            2131362215})
    public void onViewClicked(View view) {
        // Drops a repeated tap on the same view within the helper's short interval, so one tap
        // starts only one screen or request.
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.lay_wait_receipt:
                startActivity(MaSaleOrderManagerActivity.newIntent(1));
                break;
            case R.id.lay_wait_sale:
                startActivity(MaSaleOrderManagerActivity.newIntent(3));
                break;
            case R.id.lay_price_confirm:
                startActivity(MaSaleOrderManagerActivity.newIntent(4));
                break;
            case R.id.lay_sale_after:
                startActivity(MaSaleOrderManagerActivity.newIntent(5));
                break;
            case R.id.lay_place_order:
                startActivity(MaSaleReceiptOrdersActivity.newIntent());
                break;

            // Joins the ids of the selected products with commas, e.g. ids 7, 9 and 12 give
            // "7,9,12" with no trailing comma; an empty or missing selection only shows a toast.
            case R.id.home_orders_number_tv: // 批量下架
                if (eventProductData != null && eventProductData.size() > 0) {
                    // The argument is only the builder's starting capacity, not a limit on its
                    // length.
                    StringBuilder pbIds = new StringBuilder(eventProductData.size());
                    for (int i = 0; i < eventProductData.size(); i++) {
                        pbIds.append(eventProductData.get(i).getId());
                        if(i + 1 < eventProductData.size()) {
                            pbIds.append(",");
                        }
                    }
                    doHttpDeal(new MaWareBatchSoldOutApi(pbIds.toString()));
                } else {
                    ToastUtils.showShort("请选择下架商品");
                }
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.home_item_one, R.id.home_item_two, R.id.home_item_three, R.id.home_item_four})
    public void onHomeItemClick(View view){
        switch (view.getId()) {
            case R.id.home_item_one:
                startActivity(MaSaleOrderManagerActivity.newIntent(0));
                break;
            case R.id.home_item_two:
                startActivity(MaSaleAllocateOrderActivity.newIntent());
                break;
            case R.id.home_item_three:
                startActivity(MaSaleGoodsManagerActivity.newIntent());
                break;
            case R.id.home_item_four:
                startActivity(MaSaleMerRegisterActivity.newIntent());
                break;
        }
    }

    @Override
    protected void initEvent() {
        //下拉刷新监听
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The progress indicator is turned off for this request since the refresh header
                // already shows progress.
                MainDirNewListApi cloudApi = new MainDirNewListApi(1);
                cloudApi.setShowProgress(false);
                // onSafeSuccess calls finishRefresh on every success, so the header closes on
                // whichever of the two replies arrives first.
                doHttpDeal(new MaPutAwayAllNumApi(), cloudApi);
                RxBus.getDefault().post(new Event(200, null));
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (isShowBatchSoldOut) {
                    if (position == 0) {
                        refreshShow(true);
                    } else if (position == 1) {
                        if (mNumberTv.getVisibility() == View.VISIBLE)
                            refreshShow(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets visibility at once and runs the enter animation when showing or the exit animation when
     * hiding.
     */
    private void refreshShow(final boolean isShow) {
        final Animation resInAnimation =
                AnimationUtils.loadAnimation(mContext, isShow ? R.anim.dialog_right_enter : R.anim.dialog_left_exit);
        mNumberTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mNumberTv.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (isShow)
                    mNumberTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isShow)
                    mNumberTv.setVisibility(View.GONE);
            }
        });
        mNumberTv.startAnimation(resInAnimation);
    }

    @Override
    protected void initData() {
        //请求商品分类数据
        doHttpDeal(new MainDirNewListApi(1));
        // Also called after a batch take-down succeeds, so the same event 200 goes out again then.
        RxBus.getDefault().post(new Event(200, null));
    }

    @Override
    public void rxEvent(Event event) {
        super.rxEvent(event);
        switch (event.getRequestCode()) {
            case 0:
                // Only result code 4 carries a category code; the data is cast to String and the
                // counts are refetched for it.
                if (event.getResultCode() == 4) {
                    selectedCategory = (String) event.getData();
                    doHttpDeal(new MaPutAwayAllNumApi(selectedCategory));
                }
                break;
            case 26:
                if (event.getData() != null) {
                    // The title rebuild is posted to the Android main thread so the tab layout is
                    // changed on the UI thread whatever thread posted the event.
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            final HomeRefreshBean data = (HomeRefreshBean) event.getData();
                            refreshTabNum(data);
                        }
                    });
                }
                break;
            case 27:
                if (event.getData() == null)
                    return;
                switch (event.getResultCode()) {
                    // For example, a list of three products sets the label to "批量下架(3)"; the list
                    // is also kept for the next take-down click.
                    case 12:
                        eventProductData = (List<MaProductsBean>) event.getData();
                        String orderNum = eventProductData != null ?
                                String.format("批量下架(%s)", eventProductData.size()) : "批量下架(0)";
                        mNumberTv.setText(orderNum);
                        break;
                    case 11:
                        // The data must be a Boolean here; turning batch mode on resets the count
                        // label to zero before the button slides in.
                        isShowBatchSoldOut = (boolean) event.getData();
                        if (isShowBatchSoldOut)
                            mNumberTv.setText("批量下架(0)");
                        refreshShow(isShowBatchSoldOut);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rewrites only the title slot for the bean's type and leaves the other four, e.g. type 3 with
     * total 42 fills titles[3] from ma_tab3 with "42"; unknown types still rebind the unchanged
     * titles.
     */
    private void refreshTabNum(HomeRefreshBean data) {
        switch (data.getType()) {
            case 5:
                titles[0] = mContext.getString(R.string.ma_tab5, data.getTotal() + "");
                break;
            case 2:
                titles[1] = mContext.getString(R.string.ma_tab1, data.getTotal() + "");
                break;
            case 1:
                titles[2] = mContext.getString(R.string.ma_tab4, data.getTotal() + "");
                break;
            case 3:
                titles[3] = mContext.getString(R.string.ma_tab3, data.getTotal() + "");
                break;
            case 0:
                titles[4] = mContext.getString(R.string.ma_tab2, data.getTotal() + "");
                break;
            default:
                break;
        }
        slidingTabLayout.setViewPager(viewPager,
                titles);
    }

    @Override
    public void onSafeSuccess(String methodName, String result) {
        super.onSafeSuccess(methodName, result);
        // Runs before the method name is checked, so any successful reply ends a running
        // pull-to-refresh.
        mSmartRefreshLayout.finishRefresh();
        switch (methodName) {
            case "userHome/qryProductBatchStatus":
                //首页数据
                final MaProductStatusBean homeBean = jsonToBean(result, MaProductStatusBean.class);
                setUserInfo(homeBean);
                // A missing bean leaves the previous status in place, so the dialog check below
                // uses the old value.
                if (homeBean != null)
                    waitingPricingStatus = homeBean.getWaitingPricingStatus();
                checkShowLimitedDialog();
                break;
            case "producBatch/editSoldOutPBbatchs":
                ToastUtils.showShort("操作成功！");
                // After a take-down the label is reset and categories are reloaded;
                // eventProductData is not cleared here.
                mNumberTv.setText("批量下架(0)");
                initData();
                break;
            case "home/mainDirListNew":
                initCategory(result);
                break;
            default:
                break;
        }
    }

    private void checkShowLimitedDialog() {
        // Zero means nothing overdue: an open dialog is closed; any other value opens it unless
        // one is already showing.
        if (this.waitingPricingStatus != 0) {
            showDialog(waitingPricingStatus);
        } else {
            if (mLimitDialog != null && mLimitDialog.isShowing()) {
                mLimitDialog.dismiss();
            }
        }
    }

    /**
     * @param status 1出库   2确认收货   3看货下单   4调拨确认收货
     */
    private void showDialog(final int status) {
        // Returning early keeps repeated status replies and resumes from stacking several dialogs.
        if (mLimitDialog != null && mLimitDialog.isShowing()) {
            return;
        }
        // Statuses outside 1 to 4 keep this default title, and their left button then opens
        // nothing.
        String title = "出库";
        switch (status) {
            case 1:
                title = "出库";
                break;
            case 2:
                title = "确认收货";
                break;
            case 3:
                title = "看货下单";
                break;
            case 4:
                title = "调拨确认收货";
                break;
        }

        SimplifySpanBuild build = new SimplifySpanBuild("您有超过18小时未处理的");
        build.append(new SpecialTextUnit(title).useTextBold())
                .append("订单，\n请务必及时处理！");

        // A false result (left button) opens the screen for the status; true (right button) clears
        // the login state, opens login and finishes the host activity.
        mLimitDialog = DialogManager.show2btn(mContext, build.build(), true, true, new DialogManager.OnResultListener() {
            @Override
            public void onResult(boolean b) {
                if (!b) {
                    switch (status) {
                        case 1:
                            startActivity(MaSaleOrderManagerActivity.newIntent(4));
                            break;
                        case 2:
                            startActivity(MaSaleOrderManagerActivity.newIntent(0));
                            break;
                        case 3:
                            startActivity(MaSaleReceiptOrdersActivity.newIntent());
                            break;
                        case 4:
                            startActivity(MaSaleConfirmedArrivalActivity.newIntent());
                            break;
                        default:
                            break;
                    }
                } else { //退出登录
                    spHelper.setLoginState(false);
                    startActivity(LoginActivity.newIntent());
                    if (getActivity() != null)
                        getActivity().finish();
                }
            }
        });
        // Neither outside touches nor Back can close it, so the user must pick one of the two
        // buttons.
        mLimitDialog.setCanceledOnTouchOutside(false);
        mLimitDialog.setCancelable(false);


        // The dialog's button texts are replaced after it is built, so these ids must exist in the
        // layout DialogManager.show2btn inflates.
        final TextView leftTv = mLimitDialog.findViewById(R.id.tv_dialog_tips_two_left);
        leftTv.setText("去处理");
        final TextView rightTv = mLimitDialog.findViewById(R.id.tv_dialog_tips_two_right);
        rightTv.setText("退出登录");
        leftTv.setTextColor(mContext.getResources().getColor(R.color.app_bar_green));
    }

    /**
     * 初始化分类
     *
     * @param result
     */
    private void initCategory(String result) {
        mCategoryList = jsonToList(result, MainDirListBean.class).getData();

        ArrayList<MainDirListBean> drys = new ArrayList<>();
        ArrayList<MainDirListBean> leafs = new ArrayList<>();
        for (MainDirListBean one : mCategoryList) {
            one.setSelect(TextUtils.equals(selectedCategory, one.getCommodityCode()));
            // Items whose ext1 is "2" go to the first tab and all others to the second, keeping
            // the reply's order within each.
            if (TextUtils.equals(one.getExt1(), "2")) {
                leafs.add(one);
            } else {
                drys.add(one);
            }
        }
        String[] titles = new String[]{"叶菜区", "干菜区"};
        // Old category fragments are removed at once, before the new adapter is set, so the new
        // instances are not shown next to stale ones.
        if (mCategoryfragments != null) {
            FragmentTransaction removeOld = getChildFragmentManager().beginTransaction();
            for (Fragment old : mCategoryfragments) {
                removeOld.remove(old);
            }
            removeOld.commitNowAllowingStateLoss();
        }
        mCategoryfragments = new ArrayList<>();
        mCategoryfragments.add(HomeCategoryRecyclerViewFragment.newInstance(leafs, false));
        mCategoryfragments.add(HomeCategoryRecyclerViewFragment.newInstance(drys, false));

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mCategoryfragments.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Each new fragment instance has its own hash, so the pager treats rebuilt pages
                // as new items instead of reusing old ones by position.
                return mCategoryfragments.get(position).hashCode();
            }

            @Override
            public int getCount() {
                return mCategoryfragments == null ? 0 : mCategoryfragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            // Empty for the same reason as the product pager: offscreen pages are kept rather than
            // torn down.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Every page is reported as changed, so the pager drops its old views whenever the
                // data set changes.
                return POSITION_NONE;
            }
        };
        mCViewPager.setAdapter(adapter);
        mCSlidingTabLayout.setViewPager(mCViewPager, titles);

        // Starts on the second tab, the non-"2" group, after each reload.
        mCViewPager.setCurrentItem(1);
        mCViewPager.setOffscreenPageLimit(mCategoryfragments.size());
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo(MaProductStatusBean homeBean) {
        // A missing bean sets all shown counters and the badge to zero, but the product tab titles
        // keep their last values.
        if (homeBean != null) {
            msTopBtn1Tv.setText("" + homeBean.getWatingPayIndex());
            msTopBtn2Tv.setText("" + homeBean.getWaitingTakeIndex());
            msTopBtn3Tv.setText("" + homeBean.getWatingPricingIndex());
            msTopBtn4Tv.setText("" + homeBean.getRefunIndex2());
            msTopBtn5Tv.setText("" + homeBean.getDeliverOrderTotal());

            msMidBtn1Tv.setText("" + homeBean.getPutaway());
            msMidBtn3Tv.setText("" + homeBean.getSoldOut());

            // Each title is built from the same string resource refreshTabNum uses for that slot,
            // so both paths format titles the same way.
            String title1 = mContext.getString(R.string.ma_tab5, homeBean.getSalePutAwayTotal() + "");
            String title2 = mContext.getString(R.string.ma_tab1, homeBean.getPutaway() + "");
            String title3 = mContext.getString(R.string.ma_tab4, homeBean.getWaitingSoldOut() + "");
            String title4 = mContext.getString(R.string.ma_tab3, homeBean.getSoldOut() + "");
            String title5 = mContext.getString(R.string.ma_tab2, homeBean.getCanLook() + "");
            String[] titlesTemp = new String[]{title1, title2, title3, title4, title5};
            // The new array replaces the field so later refreshTabNum calls edit these titles and
            // not the ones from initView.
            titles = titlesTemp;
            slidingTabLayout.setViewPager(viewPager, titlesTemp);

            // The badge on the third mUnreadTv view shows the house record total.
            mBadges.get(2).setBadgeNumber(homeBean.getHouseRecordTotal());
        } else {
            msTopBtn1Tv.setText("0");
            msTopBtn2Tv.setText("0");
            msTopBtn3Tv.setText("0");
            msTopBtn4Tv.setText("0");
            msTopBtn5Tv.setText("0");

            msMidBtn1Tv.setText("0");
            msMidBtn3Tv.setText("0");

            mBadges.get(2).setBadgeNumber(0);
        }
    }
}
