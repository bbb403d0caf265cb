package com.brisario.app.ui.manager.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.http.PostApi.Ma.MaPutAwayAllNumApi;
import com.brisario.app.http.PostApi.MainDirNewListApi;
import com.brisario.app.http.PostApi.SaleBoss.MaBossUnreadApi;
import com.brisario.app.model.HomeRefreshBean;
import com.brisario.app.model.MainDirListBean;
import com.brisario.app.model.UnreadNum;
import com.brisario.app.model.ma.MaProductStatusBean;
import com.brisario.app.ui.manager.activity.MaBusinessRegListActivity;
import com.brisario.app.ui.manager.activity.MaProductsManagerActivity;
import com.brisario.app.ui.manager.activity.MaRefundListActivity;
import com.brisario.app.ui.manager.activity.MaTotalPriceListActivity;
import com.brisario.app.ui.manager.activity.leader.MaLeaPlaceOrderCheckActivity;
import com.brisario.app.ui.manager.activity.leader.MaLeaderExWarehouseAuditActivity;
import com.brisario.app.ui.manager.activity.leader.SaleLeaderActivityListActivity;
import com.brisario.app.ui.manager.activity.leader.SaleLeaderCommodityReturnAuditActivity;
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

/**
 * 小仓 主页
 */
public class MLHomeFragment extends BaseFragment {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ml_refund_tv)
    TextView mlRefundTv;
    @BindView(R.id.ml_audited_tv)
    TextView mlAuditedTv;
    @BindView(R.id.ml_mid_has_put_tv)
    TextView mlMidHasPutTv;
    @BindView(R.id.ml_mid_has_down_tv)
    TextView mlMidHasDownTv;
    @BindView(R.id.ml_return_audited_tv)
    TextView mReturnGoodsTv;
    @BindView(R.id.ml_checking_area_orders_tv)
    TextView mCheckingAreaOrders;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.category_slidingTabLayout)
    SlidingTabLayout mCSlidingTabLayout;
    @BindView(R.id.category_viewPager)
    ViewPager mCViewPager;
    @BindView(R.id.ml_mid_audited_tv)
    TextView mlMidAuditedTv;
    @BindViews({R.id.tv_sale_boss_1, R.id.tv_sale_boss_2, R.id.tv_sale_boss_3, R.id.tv_sale_boss_4})
    List<TextView> mUnreadTvs;
    /**
     * Index order matches the pager pages: 0 put away (type 2), 1 waiting (type 1), 2 down (type
     * 3), 3 can focus (type 0).
     */
    String[] titles = new String[4];
    private List<Badge> mUnreadBadge;
    private MaProductStatusBean unreadBean;
    private String selectedCategory = "";

    public BaseFragment newFragment() {
        return new MLHomeFragment();
    }

    @Override
    protected void initView() {

        subscribeBus(0);
        subscribeBus(26);




        titles = new String[]{getString(R.string.putted_away),
                getString(R.string.wait_put),
                getString(R.string.down_away),
                getString(R.string.can_focus)};


        final ArrayList<Fragment> fragments = new ArrayList<>();
        // The argument order 2, 1, 3, 0 must stay in step with titles, refreshTabNum and
        // setUserInfo.
        fragments.add(MaHomeTabFragment.newFragment(2));
        fragments.add(MaHomeTabFragment.newFragment(1));
        fragments.add(MaHomeTabFragment.newFragment(3));
        fragments.add(MaHomeTabFragment.newFragment(0));


        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }


            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }


            // Left empty so pages are never destroyed. Together with the offscreen limit covering
            // every page, all four tab fragments stay alive.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }


            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

        };


        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(titles.length);
        slidingTabLayout.setViewPager(viewPager, titles);



        mUnreadBadge = new ArrayList<>();
        // Badge index i is bound to tv_sale_boss_(i+1). Indexes 0–3 are used by setUserInfo and
        // the salesDirectorNum response.
        for (TextView tv : mUnreadTvs) {
            Badge badge = new QBadgeView(getActivity())
                    .setBadgeGravity(Gravity.TOP | Gravity.END)
                    .bindTarget(tv);
            mUnreadBadge.add(badge);
        }
    }

    @Override
    public void rxEvent(Event event) {
        super.rxEvent(event);


        switch (event.getRequestCode()) {

            case 0:

                // Only result 4 is a category selection. The code is stored for the count
                // requests on resume or refresh, and the counts reload for it at once.
                if (event.getResultCode() == 4) {
                    selectedCategory = (String) event.getData();


                    doHttpDeal(new MaPutAwayAllNumApi(selectedCategory));
                }

                break;
            case 26:

                if (event.getData() != null) {
                    // refreshTabNum redraws the tab strip, so it must run on the main thread.
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            HomeRefreshBean tt = (HomeRefreshBean) event.getData();

                            refreshTabNum(tt);
                        }
                    });
                }

                break;
        }
    }

    /**
     * Maps a tab type to its title slot: 0→3, 1→1, 2→0, 3→2. For example, type 2 with total 15
     * formats ma_tab1 with "15" into titles[0]. Other types change no title but still redraw.
     */
    private void refreshTabNum(HomeRefreshBean tt) {
        switch (tt.getType()) {

            case 0:
                titles[3] = mContext.getString(R.string.ma_tab2, ""+tt.getTotal());
                break;
            case 1:
                titles[1] = mContext.getString(R.string.ma_tab4, ""+tt.getTotal());
                break;
            case 2:
                titles[0] = mContext.getString(R.string.ma_tab1, ""+tt.getTotal());
                break;
            case 3:
                titles[2] =  mContext.getString(R.string.ma_tab3, ""+tt.getTotal());
                break;
        }


        // Re-setting the pager is what makes the tab strip show the new titles.
        slidingTabLayout.setViewPager(viewPager, titles);
    }

    @Override
    protected void initEvent() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                MainDirNewListApi headMainDirlist = new MainDirNewListApi(1);
                // The pull-to-refresh header already shows progress, so the directory reload hides
                // its own.
                headMainDirlist.setShowProgress(false);
                doHttpDeal(new MaPutAwayAllNumApi(selectedCategory) , headMainDirlist);
                // Posted on both the first load and every pull refresh.
                RxBus.getDefault().post(new Event(200, null));
            }
        });
    }

    @Override
    protected void initData() {
        doHttpDeal(new MainDirNewListApi(1));
        RxBus.getDefault().post(new Event(200, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts and the unread number reload on every resume, filtered by the current category.
        doHttpDeal(new MaPutAwayAllNumApi(selectedCategory) ,
                new MaBossUnreadApi());
    }



    private void initCategory(String data) {
        // Both category pages are rebuilt from scratch each time the directory response arrives.
        mCategoryList = jsonToList(data, MainDirListBean.class).getData();
        ArrayList<MainDirListBean> mGuohuoFragmentList = new ArrayList<>();
        ArrayList<MainDirListBean> mLengHuoFragmentList = new ArrayList<>();
        for (MainDirListBean item : mCategoryList) {
            // Keeps the current selection highlighted across reloads.
            item.setSelect(TextUtils.equals(selectedCategory, item.getCommodityCode()));
            // Ext1 "2" goes to the first page. Everything else, including null, goes to the
            // second.
            if (TextUtils.equals(item.getExt1(), "2")) {
                mGuohuoFragmentList.add(item);
            } else {
                mLengHuoFragmentList.add(item);
            }

        }

        // Must have one title per category fragment.
        String[] titls = new String[]{"叶菜区", "干菜区"};
        mCategoryfragments = new ArrayList<>();
        mCategoryfragments.add(HomeCategoryRecyclerViewFragment.newInstance(mGuohuoFragmentList,false));
        mCategoryfragments.add(HomeCategoryRecyclerViewFragment.newInstance(mLengHuoFragmentList,false));

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mCategoryfragments.get(position);
            }

            @Override
            public int getCount() {
                return mCategoryfragments == null ? 0 : mCategoryfragments.size();
            }

            @Override
            public long getItemId(int position) {
                // Each reload creates new fragment instances, so their hash codes give new ids.
                // With POSITION_NONE below, the pager drops the old pages instead of reusing them.
                return mCategoryfragments.get(position).hashCode();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titls[position];
            }

            @Override
            public int getItemPosition(Object object) {
                return FragmentPagerAdapter.POSITION_NONE;
            }
        };
        mCViewPager.setAdapter(adapter);
        mCSlidingTabLayout.setViewPager(mCViewPager, titls);
        // Opens on the second category page.
        mCViewPager.setCurrentItem(1);
        mCViewPager.setOffscreenPageLimit(mCategoryfragments.size());


    }

    private ArrayList<MainDirListBean> mCategoryList;
    private ArrayList<HomeCategoryRecyclerViewFragment> mCategoryfragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ml_home;
    }

    @Override
    protected void init() {
        super.init();
    }

    @OnClick({R.id.lay_putted_away, R.id.lay_checking_put_away, R.id.lay_wait_check, R.id.lay_down_away, R.id.lay_goods_return_audit,R.id.lay_sale_after,R.id.lay_checking_area_orders})
    public void onViewClicked(View view) {

        if (CommonUtils.isFastDoubleClick(view)){
            return;
        }

        switch (view.getId()) {
            case R.id.lay_checking_put_away:
                startActivity(MaProductsManagerActivity.newIntent(0));
                break;
            case R.id.lay_putted_away:
                startActivity(MaProductsManagerActivity.newIntent(2)); //已上架
                break;
            case R.id.lay_wait_check:
                startActivity(MaProductsManagerActivity.newIntent(1)); //待上架
                break;
            case R.id.lay_down_away:
                startActivity(MaProductsManagerActivity.newIntent(3)); //已下架
                break;
            case R.id.lay_goods_return_audit://待审核退货
                startActivity(SaleLeaderCommodityReturnAuditActivity.newIntent(0));
                break;
            case R.id.lay_sale_after://售后申请
                startActivity(MaRefundListActivity.newIntent());
                break;
            case R.id.lay_checking_area_orders:
                startActivity(MaLeaPlaceOrderCheckActivity.newIntent());//区域订单审核
                break;
        }
    }

    @Override
    public void onSafeSuccess(String url, String data) {
        super.onSafeSuccess(url, data);
        // Ends the pull-refresh animation on every successful response, whatever the url.
        mSmartRefreshLayout.finishRefresh();

        switch (url) {
            case "home/mainDirListNew": {
                initCategory(data);
            }

            break;
            case "userHome/qryProductBatchStatus":
                if (!TextUtils.isEmpty(data)) {
                    setUserInfo(jsonToBean(data, MaProductStatusBean.class));
                }

                break;
            case "orderUser/salesDirectorNum": {
                UnreadNum unreadNum = jsonToBean(data, UnreadNum.class);
                // The second badge shows this unread count.
                mUnreadBadge.get(1).setBadgeNumber(unreadNum.getNum());
            }

        }
    }


    @OnClick({R.id.home_item_one, R.id.home_item_two, R.id.home_item_three, R.id.home_item_four})
    public void onHomeItemClick(View view) {
        if (CommonUtils.isFastDoubleClick(view)){
            return;
        }

        switch (view.getId()) {
            case R.id.home_item_one://采购单
                startActivity(MaTotalPriceListActivity.newIntent(0));
                break;
            case R.id.home_item_two://供货商
                startActivity(MaBusinessRegListActivity.newIntent(3));
                break;
            case R.id.home_item_three://活动价格区
                // Stays null until the first qryProductBatchStatus response arrives.
                startActivity(SaleLeaderActivityListActivity.newIntent(unreadBean));
                break;
            case R.id.home_item_four://特价审核
                startActivity(MaLeaderExWarehouseAuditActivity.newIntent(0));

                break;

        }
    }

    private void setUserInfo(MaProductStatusBean data) {
        if (data != null) {
            unreadBean = data;
            mlRefundTv.setText("" + data.getRefunIndex1());
            mlAuditedTv.setText("" + data.getWaitingIndex());
            mlMidHasPutTv.setText("" + data.getPutaway());
            mlMidHasDownTv.setText("" + data.getSoldOut());
            mCheckingAreaOrders.setText("" + data.getQuyuxiadanAduitIndex());


            // Same slot mapping as refreshTabNum.
            titles[0] = mContext.getString(R.string.ma_tab1, ""+data.getPutaway());
            titles[1] = mContext.getString(R.string.ma_tab4, ""+data.getWaitingSoldOut());
            titles[2] = mContext.getString(R.string.ma_tab3, ""+data.getSoldOut());
            titles[3] = mContext.getString(R.string.ma_tab2, ""+data.getCanLook());

            slidingTabLayout.setViewPager(viewPager, titles);


            //普通调价
            mUnreadBadge.get(3).setBadgeNumber(data.getDirectorAuditNum());
            //活动调价
            mUnreadBadge.get(0).setBadgeNumber(data.getEditeAmountTotal());
            //最低价
            mUnreadBadge.get(2).setBadgeNumber(data.getMinPriceNum());

            //待审核退货
            mReturnGoodsTv.setText("" + data.getSalesAuditListNum());
        } else {
            // With no data, the titles and badges 1 and 2 keep their previous values.
            mlRefundTv.setText("0");
            mlAuditedTv.setText("0");
            mlMidHasPutTv.setText("0");
            mlMidHasDownTv.setText("0");
            mCheckingAreaOrders.setText("0");

            //普通调价
            mUnreadBadge.get(3).setBadgeNumber(0);
            //活动调价
            mUnreadBadge.get(0).setBadgeNumber(0);


            //待审核退货
            mReturnGoodsTv.setText("0");
        }
    }


}
