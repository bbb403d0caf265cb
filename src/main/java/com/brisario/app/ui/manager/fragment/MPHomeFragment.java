/*
 * Home fragment that shows product counts on a four-page tabbed pager, a two-page category pager
 * and a badge, and starts other activities from its tiles. initView builds the status pager and
 * subscribes to bus codes 0 and 26. initData, which pull-to-refresh also calls, fires three
 * requests whose responses arrive in onSafeSuccess and are routed by API path. Count responses
 * rewrite the shared titles array and rebind the tab strip, while the category response rebuilds
 * the category pager from scratch each time. selectedCategory, set by a bus event, links the
 * category selection to the filtered count request.
 */
package com.brisario.app.ui.manager.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.http.PostApi.Ma.MaProductStaticApi;
import com.brisario.app.http.PostApi.Ma.MaPutAwayAllNumApi;
import com.brisario.app.http.PostApi.MainDirNewListApi;
import com.brisario.app.model.HomeRefreshBean;
import com.brisario.app.model.MPHomeBean;
import com.brisario.app.model.MainDirListBean;
import com.brisario.app.model.ma.MaProductStatusBean;
import com.brisario.app.ui.manager.activity.MaProductPutAwayActivity;
import com.brisario.app.ui.manager.activity.MaProductsManagerActivity;
import com.brisario.app.ui.manager.activity.product.PutAwayActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MPHomeFragment extends BaseFragment {

    /**
     * Request code used with startActivityForResult for the put-away screen; onActivityResult
     * matches on it.
     */
    public static final int REQUEST_CODE_PRODUCT_PUT_AWAY = 101;
    @BindView(R.id.tv_1)
    TextView tvScore;
    @BindView(R.id.tv_2)
    TextView tvCargoNum;
    @BindView(R.id.tv_3)
    TextView tvPutAwayNum;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab labels for viewPager, indexed 0 to 3 in page order; initView replaces the array, and
     * refreshTabNum and setUserInfo overwrite its entries.
     */
    String[] titles = new String[4];
    @BindView(R.id.category_slidingTabLayout)
    SlidingTabLayout mCSlidingTabLayout;
    @BindView(R.id.category_viewPager)
    ViewPager mCViewPager;
    @BindView(R.id.tv_putted_away)
    TextView tvPuttedAway;
    @BindView(R.id.tv_can_focus)
    TextView tvCanFocus;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_checking_put_away)
    TextView tvCheckingPutAway;
    /**
     * Category list from the latest category response; each entry's select flag is recomputed
     * against selectedCategory on every rebuild.
     */
    private ArrayList<MainDirListBean> mCategoryList;
    /**
     * The two category pages currently held by the child FragmentManager, kept so the next rebuild
     * can remove them first.
     */
    private ArrayList<HomeCategoryRecyclerViewFragment> mCategoryfragments;
    /**
     * Commodity code received through bus event 0; it marks the selected category and is passed to
     * the filtered count request.
     */
    private String selectedCategory = "";
    private int houseRecordTotal;
    /**
     * Created on the first non-null status response and afterwards only updated, so a single badge
     * stays attached to tvPutAwayNum.
     */
    private Badge badgePutAwayNum;

    /**
     * Returns a fresh instance without arguments; it reads no state of this instance.
     */
    public BaseFragment newFragment() {
        return new MPHomeFragment();
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh reruns the whole initData batch; onSafeSuccess stops the spinner.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    @Override
    protected void initView() {
        // Code 0 carries a category selection and code 26 a tab count update; rxEvent handles
        // both.
        subscribeBus(0);
        subscribeBus(26);

        titles = new String[]{getString(R.string.putted_away),
                getString(R.string.wait_put),
                getString(R.string.down_away),
                getString(R.string.can_focus),
        };
        ArrayList<Fragment> fragments = new ArrayList<>();

        // Page order is status 2, 1, 3, 0, matching titles 0 to 3; refreshTabNum and setUserInfo
        // rely on this same mapping, so reordering pages means changing both.
        fragments.add(MaHomeTabFragment.newFragment(2));
        fragments.add(MaHomeTabFragment.newFragment(1));
        fragments.add(MaHomeTabFragment.newFragment(3));
        fragments.add(MaHomeTabFragment.newFragment(0));
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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

            // Left empty so pages are never torn down when scrolled away; with the offscreen limit
            // below, all four stay alive.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        };
        viewPager.setAdapter(pagerAdapter);
        // The limit of 4 (titles.length) keeps every page loaded.
        viewPager.setOffscreenPageLimit(titles.length);
        slidingTabLayout.setViewPager(viewPager, titles);
    }

    @Override public void rxEvent(Event event) {
        super.rxEvent(event);
        switch (event.getRequestCode()) {
            case 0:
                // On request 0, only result code 4 starts a new count query, filtered by the
                // category code carried as the event data.
                if (event.getResultCode() == 4) {
                    selectedCategory = (String) event.getData();
                    doHttpDeal(new MaPutAwayAllNumApi(selectedCategory));
                }
                break;
            case 26:
                if (event.getData() != null) {
                    // Posting to the main thread lets refreshTabNum update views whatever thread
                    // delivered the event.
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            HomeRefreshBean data = (HomeRefreshBean) event.getData();
                            refreshTabNum(data);
                        }
                    });
                }
                break;

            default:
                break;
        }
    }

    /**
     * 刷新首页标签上的数量
     */
    private void refreshTabNum(HomeRefreshBean data) {
        // Maps the status type to its tab in the same order as initView; for example, type 3 with
        // total 12 sets titles[2] to ma_tab3 formatted with "12". An unknown type changes no title
        // but still rebinds.
        switch (data.getType()) {
            case 2:
                titles[0] = mContext.getString(R.string.ma_tab1, data.getTotal() + "");
                break;
            case 1:
                titles[1] = mContext.getString(R.string.ma_tab4, data.getTotal() + "");
                break;
            case 3:
                titles[2] = mContext.getString(R.string.ma_tab3, data.getTotal() + "");
                break;
            case 0:
                titles[3] = mContext.getString(R.string.ma_tab2, data.getTotal() + "");
                break;

            default:
                break;
        }
        // Calling setViewPager again is what redraws the tab strip with the new labels.
        slidingTabLayout.setViewPager(viewPager, titles);
    }

    private void initCategory(String result) {
        // Parses the category list, then marks each entry selected when its commodity code equals
        // selectedCategory.
        mCategoryList = jsonToList(result, MainDirListBean.class).getData();
        ArrayList<MainDirListBean> ye = new ArrayList<>();
        ArrayList<MainDirListBean> gan = new ArrayList<>();
        for (MainDirListBean mainDirListBean : mCategoryList) {
            mainDirListBean.setSelect(TextUtils.equals(selectedCategory, mainDirListBean.getCommodityCode()));
            // Entries whose ext1 is exactly "2" go to the first page; every other entry, including
            // one with a null ext1, goes to the second.
            if (TextUtils.equals(mainDirListBean.getExt1(), "2")) {
                ye.add(mainDirListBean);
            } else {
                gan.add(mainDirListBean);
            }
        }
        // This local titles hides the titles field, so the category tabs never touch the status
        // tab labels.
        String[] titles = {"叶菜区", "干菜区"};
        // Old pages are removed and committed at once, before new ones are created, so the child
        // FragmentManager does not keep returning the previous pages for the same positions.
        if (mCategoryfragments != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment oldFragment : mCategoryfragments) {
                transaction.remove(oldFragment);
            }
            transaction.commitNowAllowingStateLoss();
        }
        mCategoryfragments = new ArrayList<>();
        mCategoryfragments.add(HomeCategoryRecyclerViewFragment.newInstance(ye, false));
        mCategoryfragments.add(HomeCategoryRecyclerViewFragment.newInstance(gan, false));

        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mCategoryfragments.get(position);
            }

            // FragmentPagerAdapter tags pages by item id; hashing the new instance gives each
            // rebuild fresh tags, so the new fragments are added instead of old ones being found.
            @Override
            public long getItemId(int position) {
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

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }

            // POSITION_NONE makes the pager treat every page as changed, so it drops and
            // re-requests all items on a data-set change.
            @Override
            public int getItemPosition(Object object) {
                return PagerAdapter.POSITION_NONE;
            }
        };
        mCViewPager.setAdapter(pagerAdapter);
        mCSlidingTabLayout.setViewPager(mCViewPager, titles);
        // Opens on the second page, the entries whose ext1 is not "2", after every rebuild.
        mCViewPager.setCurrentItem(1);
        // The limit equals the page count, 2, so both category pages stay loaded.
        mCViewPager.setOffscreenPageLimit(mCategoryfragments.size());
    }

    @Override
    protected void initData() {
        // The category request runs without a progress indicator; the other two keep their
        // default.
        MainDirNewListApi mainDirNewListApi = new MainDirNewListApi(1);
        mainDirNewListApi.setShowProgress(false);
        doHttpDeal(new MaPutAwayAllNumApi(), new MaProductStaticApi(), mainDirNewListApi);
        // Posts event code 200 with no data on the default RxBus on every initData run,
        // pull-to-refresh included.
        RxBus.getDefault().post(new Event(200, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are fetched again, without a category argument, on every resume, so coming back
        // from another screen refreshes the tabs and badge.
        doHttpDeal(new MaPutAwayAllNumApi());
    }

    @OnClick({R.id.lay_putted_away, R.id.lay_can_focus, R.id.lay_checking_put_away})
    public void onViewClicked(View view) {
        // A rapid second tap is dropped before any activity starts.
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        // The number passed to newIntent follows the tab status codes: 1 for checking_put_away, 2
        // for putted_away and 0 for can_focus.
        switch (view.getId()) {
            case R.id.lay_checking_put_away:
                startActivity(MaProductsManagerActivity.newIntent(1));
                break;
            case R.id.lay_putted_away:
                startActivity(MaProductsManagerActivity.newIntent(2));
                break;
            case R.id.lay_can_focus:
                startActivity(MaProductsManagerActivity.newIntent(0));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.home_item_one, R.id.home_item_two, R.id.home_item_three, R.id.home_item_four})
    public void onHomeItemClick(View view) {
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        // Only home_item_four and home_item_three start an activity here; other ids reach default.
        switch (view.getId()) {
            case R.id.home_item_four: {
                startActivity(MaProductsManagerActivity.newIntent(0));
            }
            break;
            case R.id.home_item_three: {
                startActivity(PutAwayActivity.newIntent());
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onSafeSuccess(String api, String result) {
        super.onSafeSuccess(api, result);
        // Stops the refresh spinner on every successful response, before routing, so whichever
        // request answers first ends it.
        mSmartRefreshLayout.finishRefresh();
        // Responses are routed by the request's API path string; any path not listed is ignored.
        switch (api) {
            case "home/mainDirListNew":
                initCategory(result);
                break;
            case "userHome/statisticsAmount":
                MPHomeBean mpHomeBean = jsonToBean(result, MPHomeBean.class);
                tvScore.setText(String.format("总评分：%s分", mpHomeBean.getGardes()));
                tvCargoNum.setText(String.format("车次：%s", mpHomeBean.getTrainNumber()));
                break;
            case "userHome/qryProductBatchStatus":
                // An empty body skips the update and leaves the previous counts on screen.
                if (!TextUtils.isEmpty(result)) {
                    setUserInfo(jsonToBean(result, MaProductStatusBean.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes the status counts into the two summary views, the four tab titles in page order, and
     * the badge; a null bean only resets the two summary views to 0.
     */
    private void setUserInfo(MaProductStatusBean userInfo) {
        if (userInfo != null) {
            tvPuttedAway.setText(userInfo.getPutaway() + "");
            tvCanFocus.setText(userInfo.getCanLook() + "");

            titles[0] = mContext.getString(R.string.ma_tab1, userInfo.getPutaway() + "");
            titles[1] = mContext.getString(R.string.ma_tab4, userInfo.getWaitingSoldOut() + "");
            titles[2] = mContext.getString(R.string.ma_tab3, userInfo.getSoldOut() + "");
            titles[3] = mContext.getString(R.string.ma_tab2, userInfo.getCanLook() + "");
            slidingTabLayout.setViewPager(viewPager, titles);

            houseRecordTotal = userInfo.getHouseRecordTotal();
            if(badgePutAwayNum==null) {
                badgePutAwayNum = new QBadgeView(getActivity())
                        .setBadgeGravity(Gravity.END | Gravity.TOP)
                        .bindTarget(tvPutAwayNum)
                        .setBadgeNumber(userInfo.getHouseRecordTotal());
            }else {
                badgePutAwayNum.setBadgeNumber(userInfo.getHouseRecordTotal());
            }
        } else {
            tvPuttedAway.setText("0");
            tvCanFocus.setText("0");
        }
    }

    /**
     * Only RESULT_OK is handled; when the put-away screen returns with extra continue set to true,
     * it is started again with the same code, so entries can follow one another until continue is
     * false or absent.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PRODUCT_PUT_AWAY: {
                    if (data != null && data.getBooleanExtra("continue", false)) {
                        startActivityForResult(MaProductPutAwayActivity.newIntent(), REQUEST_CODE_PRODUCT_PUT_AWAY);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mp_home;
    }
}
