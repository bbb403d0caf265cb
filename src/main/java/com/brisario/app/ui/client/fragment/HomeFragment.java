package com.brisario.app.ui.client.fragment;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.blankj.rxbus.RxBus;
import com.cunoraz.gifview.library.GifView;
import com.brisario.app.R;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.http.GetApi.QueryMsgNumApi;
import com.brisario.app.http.PostApi.HomeBannerApi;
import com.brisario.app.http.PostApi.InformationQueryUnreadeApi;
import com.brisario.app.http.PostApi.MainDirNewListApi;
import com.brisario.app.http.PostApi.PromotionDisplayApi;
import com.brisario.app.http.PostApi.RegionInfoApi;
import com.brisario.app.model.InfoBannerBean;
import com.brisario.app.model.InfoUnread;
import com.brisario.app.model.JPushTypeBean;
import com.brisario.app.model.MainDirListBean;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.model.PromotionDisplay;
import com.brisario.app.model.RegionBean;
import com.brisario.app.ui.client.activity.DailyDeliveryActivity;
import com.brisario.app.ui.client.activity.POReserveConfirmActivity;
import com.brisario.app.ui.client.activity.PromotionActivity;
import com.brisario.app.ui.client.activity.SearchActivity;
import com.brisario.app.ui.client.activity.SpecialActivity;
import com.brisario.app.ui.client.adapter.InfoBannerHolder;
import com.brisario.app.ui.manager.fragment.HomeCategoryRecyclerViewFragment;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.utils.MyGson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends BaseFragment {
    private BaseFragment[] baseFragments = {ProductListFragment.newFragment(0),
            ProductListFragment.newFragment(1),
            ProductListFragment.newFragment(2)};

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_notification)
    TextView notificationTv;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.home_orders_number_tv)
    TextView mNumberTv;
    @BindView(R.id.tv_tip_show)
    TextView tvTip;
    @BindView(R.id.mProductViewPager)
    ViewPager mProductViewPager;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindViews({R.id.gif_send, R.id.gif_promotion, R.id.gif_special})
    List<GifView> GifViewList;

    private Map<String, Object> mNumMap = new HashMap<>();
    private ArrayList<ProductBatchListBean> mList = new ArrayList<>();
    private ArrayList<ProductBatchListBean> mSelectList;

    @BindView(R.id.category_slidingTabLayout)
    SlidingTabLayout mCSlidingTabLayout;
    @BindView(R.id.category_viewPager)
    ViewPager mCViewPager;
    private ArrayList<HomeCategoryRecyclerViewFragment> mCategoryfragments;
    private ArrayList<MainDirListBean> mCategoryList;
    private String selectedCategory = "";
    private int hideIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {

        subscribeBus(13);
        subscribeBus(23);
        subscribeBus(20);//极光回调
        subscribeBus(0);
        subscribeBus(28);
        subscribeBus(15);

        Spanned spanned = Html.fromHtml(spHelper.getNotice());
        if (!TextUtils.isEmpty(spanned)) {
            notificationTv.setText(spanned);
        }
        notificationTv.setSelected(true);

        initProductViewPager();

    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored push payload is applied once and the flag is then cleared. Case 20 in rxEvent
        // clears it too when it applies a push live.
        String jPushTypes = SharePreferencesHelper.getSpUtils().getString("home.activity.refresh", "");
        if (!TextUtils.isEmpty(jPushTypes)) {
            JPushTypeBean jPushTypeBean = MyGson.fromJson(jPushTypes, JPushTypeBean.class);
            if (jPushTypeBean != null) {
                //促销信息
                refreshGif(jPushTypeBean.getPromotionDisplay());
            }
            //清楚标记
            SharePreferencesHelper.getSpUtils().put("home.activity.refresh", "");
        }
        // The category tabs are rebuilt from the cached response on every resume.
        String homeCategory = spHelper.getHomeCategoryCache();
        if (!TextUtils.isEmpty(homeCategory)) {
            initCategory(homeCategory);
        }
    }

    private void initProductViewPager() {
        String[] titles = new String[]{"可下单", "可关注", "看货下单"};
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            @NonNull
            public Fragment getItem(int position) {
                return baseFragments[position];
            }

            @Override
            public int getCount() {
                return baseFragments == null ? 0 : baseFragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            // Empty so the three product pages are never detached while the pager keeps them all.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        };
        mProductViewPager.setAdapter(adapter);

        mTabLayout.setViewPager(mProductViewPager, titles);
        mCViewPager.setCurrentItem(0);
        mTabLayout.setCurrentTab(0);
        // The limit equals the page count, so all three product lists stay loaded.
        mProductViewPager.setOffscreenPageLimit(baseFragments.length);
        mProductViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initData() {

        doHttpDeal(new MainDirNewListApi(1),//初始化主目录
                new PromotionDisplayApi(),
                new InformationQueryUnreadeApi(),
                new RegionInfoApi(),
                new HomeBannerApi(),
                new QueryMsgNumApi());

        // Shows three default banners (banner_1 to banner_3) until the banner request answers. An
        // empty list hides the banner.
        initHomeBanner(null);

    }

    @Override
    public void onSafeSuccess(String api, String response) {
        super.onSafeSuccess(api, response);
        switch (api) {
            case "pushMessage/queryMessageTotal"://消息数量
                // The "data" field is read as a BigInteger and narrowed to int before it is
                // posted.
                JsonElement element = new JsonParser().parse(response);
                if (element != null && element.isJsonObject()) {
                    postRxBus(4, 7,
                            element.getAsJsonObject().get("data").getAsBigInteger().intValue());
                }
                break;
            case "home/mainDirListNew":
                initCategory(response);
                break;
            case "promotion/getPromotionDisplay"://促销信息
                refreshGif(jsonToBean(response, PromotionDisplay.class));
                break;
            case "information/qryInformationNum":
                InfoUnread info = jsonToBean(response, InfoUnread.class);
                // With no parseable body the count falls back to 0, so both listeners (4 and 14)
                // still get a value and can clear their badge.
                int unreadNum = 0;
                if (info != null) {
                    unreadNum = info.getNum();
                }
                postRxBus(4, 2, unreadNum);
                postRxBus(14, 2, unreadNum);
                break;
            case "home/getHomeBanner":
                initHomeBanner(jsonToList(response, InfoBannerBean.class).getData());
                break;
            case "reserve/regionListInfo"://客服电话
                RegionBean regionBean = jsonToBean(response, RegionBean.class);
                spHelper.setServiceTel(regionBean.getTel());
                break;
        }
    }

    //刷新促销信息
    private void refreshGif(PromotionDisplay display) {
        if (display != null) {
            // The indices follow the @BindViews order: gif_send, gif_promotion, gif_special. A
            // null display leaves all three as they are.
            setVis(GifViewList.get(0), display.getMrps() > 0);
            setVis(GifViewList.get(1), display.getXpcx() > 0);
            setVis(GifViewList.get(2), display.getTj() > 0);
        }
    }

    private void setVis(View view, boolean visible) {
        int vis = visible ? View.VISIBLE : View.GONE;
        // Only calls setVisibility when the state actually changes.
        if (view.getVisibility() != vis) {
            view.setVisibility(vis);
        }
    }

    /**
     * Rebuilds both category tabs from a JSON list. An empty or unparsable list returns before the
     * cache is written, so the cache only ever holds a non-empty response and the old tabs stay.
     */
    private void initCategory(String response) {
        mCategoryList = jsonToList(response, MainDirListBean.class).getData();
        if (mCategoryList == null || mCategoryList.size() == 0) {
            return;
        }
        spHelper.setHomeCategoryCache(response);
        ArrayList<MainDirListBean> list1 = new ArrayList<>();
        ArrayList<MainDirListBean> list2 = new ArrayList<>();

        // Items with ext1 "2" go to the first tab and all others to the second. The item matching
        // selectedCategory is re-marked so the selection survives a rebuild.
        for (MainDirListBean bean : mCategoryList) {
            bean.setSelect(TextUtils.equals(selectedCategory, bean.getCommodityCode()));
            if (TextUtils.equals(bean.getExt1(), "2")) {
                list1.add(bean);
            } else {
                list2.add(bean);
            }
        }

        String[] titles = new String[]{"叶菜区", "干菜区"};

        mCategoryfragments = new ArrayList<>();
        mCategoryfragments.add(HomeCategoryRecyclerViewFragment.newInstance(list1));
        mCategoryfragments.add(HomeCategoryRecyclerViewFragment.newInstance(list2));

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mCategoryfragments.get(position);
            }

            // The id becomes part of the fragment tag. A hash of each new instance stops the
            // fragment manager from handing back an old page with stale lists.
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

            // Leaving this empty skips the adapter's detach, so category pages stay attached after
            // they scroll away.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }

            // POSITION_NONE makes the pager drop and re-create every page whenever data changes,
            // so rebuilt category lists always appear.
            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        };
        mCViewPager.setAdapter(adapter);
        mCSlidingTabLayout.setViewPager(mCViewPager, titles);
        // Opens on the second tab. Event 23 relies on the same index when it resets.
        mCViewPager.setCurrentItem(1);
        mCViewPager.setOffscreenPageLimit(mCategoryfragments.size());
    }

    private ArrayList<ArrayList<MainDirListBean>> cbList = new ArrayList<>();

    private void initHomeBanner(ArrayList<InfoBannerBean> list) {
        if (list == null) {
            list = new ArrayList<>();
            for (int i = 1; i < 4; i++) {
                InfoBannerBean infoBannerBean = new InfoBannerBean();
                infoBannerBean.setUrl("/2019/pro_type_pic/banner_" + i + ".png");
                list.add(infoBannerBean);
            }
        }
        if (list.size() > 0) {
            convenientBanner.setVisibility(View.VISIBLE);
            convenientBanner.setPages(() -> new InfoBannerHolder(), list);
        } else {
            convenientBanner.setVisibility(View.GONE);
        }
        //设置指示器
        convenientBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        // Indicator and auto-turn every 4000 ms are set even when the banner is hidden.
        convenientBanner.startTurning(4000);
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                cbList.clear();
                HomeBannerApi homeBannerApi = new HomeBannerApi();
                PromotionDisplayApi promotionDisplayApi = new PromotionDisplayApi();
                doHttpDeal(homeBannerApi.setShowProgress(false),
                        promotionDisplayApi,
                        new MainDirNewListApi(1).setShowProgress(false),
                        new QueryMsgNumApi()

                );

                // The spinner is closed at once and does not wait for the requests above.
                smartRefresh.finishRefresh();
                // Re-posts the current category as event (0, 4). rxEvent handles it under request
                // code 0, which keeps selectedCategory and clears the order count.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.getDefault().post(new Event(0, 4, selectedCategory));
                    }
                }, 100, TimeUnit.MICROSECONDS);
            }
        });


        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                changeFragment(position);
            }

            @Override
            public void onTabReselect(int position) {
                changeFragment(position);
            }
        });

    }

    /**
     * Both the product tab bar and the pager route here. The check ignores a position that is
     * already shown, so the animation is not replayed. hideIndex starts at 0 to match the tab
     * opened first.
     */
    private void changeFragment(int position) {
        if (position == hideIndex) {
            return;
        }
        mProductViewPager.setCurrentItem(position);
        mTabLayout.setCurrentTab(position);
        hideIndex = position;
        Animation loadAnimator = AnimationUtils.loadAnimation(mContext, R.anim.dialog_right_enter);
        loadAnimator.setDuration(300);

        // Only the third page ("看货下单") shows the order-count button; leaving it also hides the
        // cashback tip.
        if (position == 2) {
            mNumberTv.setVisibility(View.VISIBLE);
            mNumberTv.startAnimation(loadAnimator);
        } else {
            mNumberTv.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.lay_fragment_home_search, R.id.home_orders_number_tv, R.id.tv_rule})
    public void onViewClicked(View view) {
        // Repeated fast taps on the same view are dropped.
        if (CommonUtils.isFastDoubleClick(view)) return;

        switch (view.getId()) {
            case R.id.tv_rule:
                // Only shown while the host is a BaseActivity that is not finishing.
                if (getActivity() instanceof BaseActivity && !getActivity().isFinishing()) {
                    ((BaseActivity) getActivity()).showCashbackRule();
                }
                break;

            case R.id.lay_fragment_home_search:
                startActivity(SearchActivity.newIntent());
                break;

            case R.id.home_orders_number_tv:
                // mList collects the entries marked selected in mNumMap. Opening the confirmation
                // screen uses mSelectList from event 3 and does nothing when it is null or empty.
                mList.clear();
                Iterator iterator = mNumMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (((ProductBatchListBean) entry.getValue()).isSelect()) {
                        mList.add((ProductBatchListBean) entry.getValue());
                    }
                }

                if (mSelectList != null && mSelectList.size() > 0) {
                    startActivity(POReserveConfirmActivity.newIntent(mSelectList));
                }

                break;

        }
    }


    @OnClick({R.id.home_card_one, R.id.home_card_two, R.id.home_card_three})
    public void onHomeCardClick(View view) {
        if (CommonUtils.isFastDoubleClick(view)) return;

        switch (view.getId()) {
            case R.id.home_card_one:
                startActivity(DailyDeliveryActivity.newIntent());
                break;

            case R.id.home_card_two:
                startActivity(PromotionActivity.newIntent());
                break;

            case R.id.home_card_three:
                startActivity(SpecialActivity.newIntent());
                break;

        }
    }

    @Override
    public void rxEvent(Event event) {
        switch (event.getResultCode()) {
            case 2:
                doHttpDeal(new InformationQueryUnreadeApi().setShowProgress(false));
                break;
            case 3://订货单
                // Null data means the order was emptied. The counter resets to "0" and the tip is
                // hidden with GONE.
                if (event.getData() == null) {
                    tvTip.setVisibility(View.GONE);
                    mNumberTv.setText(mContext.getString(R.string.home_orders, "0"));
                    mNumMap.clear();
                    break;
                }
                mSelectList = (ArrayList<ProductBatchListBean>) event.getData();
                int size = mSelectList == null ? 0 : mSelectList.size();
                if (size > 0) {
                    mNumberTv.setText(mContext.getString(R.string.home_orders, size + ""));
                } else {
                    mNumberTv.setText(mContext.getString(R.string.home_orders, 0 + ""));
                }
                // An empty list keeps the tip's space with INVISIBLE, while null data above uses
                // GONE.
                tvTip.setVisibility(size == 0 ? View.INVISIBLE : View.VISIBLE);
                // One batch gets a prompt to add more; two or more get the "more batches, more
                // cashback" text.
                if (size == 1) {
                    tvTip.setText("亲，下单多于两个批次有返现哦！");
                } else if (size >= 2) {
                    tvTip.setText("亲，批次下单越多返现越多哦！");
                }
                break;
            case 28:
                doHttpDeal(new QueryMsgNumApi("1"));
                break;
        }
        switch (event.getRequestCode()) {
            case 0:
                if (event.getResultCode() == 4) {
                    selectedCategory = (String) event.getData();
                    clearSelected();
                }
                break;
            case 20://接收极光的回调数据
                if (event.getData() != null && getActivity() != null) {
                    // Runs on the UI thread because the views below are changed.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JPushTypeBean jPushTypeBean = (JPushTypeBean) event.getData();
                            if (jPushTypeBean.getPromotionDisplay() != null) {
                                //清楚标记
                                SharePreferencesHelper.getSpUtils().put("home.activity.refresh", "");
                                refreshGif(jPushTypeBean.getPromotionDisplay());
                            }
                            List<JPushTypeBean.Category> categories = jPushTypeBean.getCategories();
                            // Needs both category pages to exist, since the split feeds pages 0
                            // and 1.
                            if (categories != null && categories.size() > 0
                                    && mCategoryList != null && mCategoryList.size() > 0
                                    && mCategoryfragments.size() > 1) {
                                ArrayList<MainDirListBean> list1 = new ArrayList<>();
                                ArrayList<MainDirListBean> list2 = new ArrayList<>();
                                for (MainDirListBean dirListBean : mCategoryList) {
                                    // Each category gets the push name whose id matches, or an
                                    // empty string, so labels from an earlier push are cleared.
                                    boolean has = false;
                                    for (JPushTypeBean.Category category : categories) {
                                        if (dirListBean.getId() == category.getId()) {
                                            has = true;
                                            dirListBean.setStr(category.getName());
                                            break;
                                        }
                                    }
                                    if (!has) {
                                        dirListBean.setStr("");
                                    }
                                    dirListBean.setSelect(TextUtils.equals(selectedCategory, dirListBean.getCommodityCode()));
                                    // Uses the same ext1 split as initCategory so the lists line
                                    // up with the tabs.
                                    if (TextUtils.equals(dirListBean.getExt1(), "2")) {
                                        list1.add(dirListBean);
                                    } else {
                                        list2.add(dirListBean);
                                    }
                                }
                                mCategoryfragments.get(0).onRefresh(list1);
                                mCategoryfragments.get(1).onRefresh(list2);
                            }
                        }
                    });
                }
                break;
            case 23:
                // Data 0 resets to the second category tab with no selection, then reloads
                // categories, promotions and message count.
                if (event.getData() != null && (int) event.getData() == 0) {
                    if (mCViewPager.getCurrentItem() != 1) {
                        selectedCategory = "";
                        mCViewPager.setCurrentItem(1);
                    }
                    doHttpDeal(new MainDirNewListApi(1),//初始化主目录
                            new PromotionDisplayApi(), new QueryMsgNumApi()

                    );
                }
                break;
        }
    }

    /**
     * The tip ends up INVISIBLE, keeping its space, because the last call wins.
     */
    private void clearSelected() {
        tvTip.setVisibility(View.GONE);
        mNumberTv.setText(mContext.getString(R.string.home_orders, "0"));
        mNumMap.clear();
        tvTip.setVisibility(View.INVISIBLE);
    }

}
