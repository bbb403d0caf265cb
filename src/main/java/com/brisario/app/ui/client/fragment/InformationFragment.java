/*
 * Drives the feed tab with a shared page counter: pull-to-refresh resets it to 1, load-more
 * increments it, and onSafeSuccess reads it when the list response arrives to choose between
 * replacing and appending rows. initView builds the tabs and the hidden banner header, initData
 * requests the banner images and the current page together, and initEvent wires the tab, refresh,
 * load-more and item listeners. changeTab swaps what is visible in one child transaction and keeps
 * showIndex in step with it.
 */
package com.brisario.app.ui.client.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.http.PostApi.InformationApi;
import com.brisario.app.http.PostApi.InformationImgApi;
import com.brisario.app.model.InfoBannerBean;
import com.brisario.app.model.InformationBean;
import com.brisario.app.ui.client.activity.InformationDetailActivity;
import com.brisario.app.ui.client.adapter.InfoBannerHolder;
import com.brisario.app.ui.client.adapter.InformationAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selnero.lib.impl.TabEntity;
import com.selnero.lib.rxbus.Event;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 资讯（MainActivity 第三个标签）。顶部四个标签：资讯列表（轮播图 + 资讯条目）、行情、排行榜、消息；
 * 后三个是子 Fragment，首次选中时加入，之后只切换显示。资讯未读数经总线 14 送来，显示在资讯标签上。
 */
public class InformationFragment extends BaseFragment {
    @BindView(R.id.information_tab)
    CommonTabLayout mTabLayout;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private InformationAdapter mAdapter;
    private ConvenientBanner<InfoBannerBean> banner;
    /**
     * One-based; onSafeSuccess reads it when the response arrives, so it must still match the page
     * that was requested.
     */
    private int page = 1;
    /**
     * 位置 1–3 的子页，首次选中时创建；位置 0 是本页自己的资讯列表
     */
    private Fragment[] fragments = new Fragment[4];
    /**
     * Starts at 0, the list tab, which is what shows after initView.
     */
    private int showIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initView() {
        // 首页查询到的资讯未读数（结果码 2）
        subscribeBus(14);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("资讯", 0, 0));
        tabs.add(new TabEntity("行情", 0, 0));
        tabs.add(new TabEntity("排行榜", 0, 0));
        tabs.add(new TabEntity("消息", 0, 0));
        mTabLayout.setTabData(tabs);
        mTabLayout.setIconVisible(false);

        mAdapter = new InformationAdapter(R.layout.item_information);
        // The banner is made in code and added as the adapter's header, so it scrolls with the
        // list; it stays hidden until images arrive.
        banner = new ConvenientBanner<>(mContext);
        // The 150 dp height is converted for the screen density, for example 300 px on a screen
        // with density 2.0.
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(150)));
        banner.setVisibility(View.GONE);
        mAdapter.addHeaderView(banner);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        doHttpDeal(new InformationImgApi().setShowProgress(false), new InformationApi(page));
    }

    @Override
    protected void initEvent() {
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                changeTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before initData makes the list response take the page 1 branch and
                // replace the old rows.
                page = 1;
                initData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so the response sees a page above 1 and appends
                // instead of replacing.
                page++;
                doHttpDeal(new InformationApi(page));
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InformationBean bean = mAdapter.getData().get(position);
                startActivity(InformationDetailActivity.newIntent(bean.getId()));
            }
        });
    }

    private void changeTab(int position) {
        // Reselecting the visible tab does nothing, which also keeps a child page from being added
        // twice.
        if (position == showIndex)
            return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Slot 0 is always null, so leaving the list tab hides nothing here; the list is hidden
        // through smartRefresh below.
        if (fragments[showIndex] != null) {
            transaction.hide(fragments[showIndex]);
        }
        // Example trace from 1 to 0: fragments[1] is hidden and smartRefresh shown; from 1 to 2:
        // fragments[1] is hidden, smartRefresh stays gone, and fragments[2] is added on the first
        // visit.
        if (position == 0) {
            smartRefresh.setVisibility(View.VISIBLE);
        } else {
            smartRefresh.setVisibility(View.GONE);
            if (fragments[position] == null) {
                switch (position) {
                    case 1:
                        fragments[1] = InformationMarketFragment.newFragment(1);
                        break;
                    case 2:
                        fragments[2] = InformationRankingFragment.newFragment();
                        break;
                    case 3:
                        fragments[3] = MsgCenterFragment.newInstance("1");
                        break;
                }
                // Later visits only show the existing page, so its state survives tab switches.
                transaction.add(R.id.lay_information_content, fragments[position]);
            } else {
                transaction.show(fragments[position]);
            }
        }
        // Commits even after the host's state is saved instead of throwing; a switch made then may
        // be lost if the fragment is restored.
        transaction.commitAllowingStateLoss();
        showIndex = position;
    }

    @Override
    public void rxEvent(Event event) {
        // Only events with request code 14, result code 2 and a payload are handled; the payload
        // is unboxed as an int, so any other type would throw.
        if (event.getRequestCode() == 14 && event.getResultCode() == 2 && event.getData() != null) {
            int num = (int) event.getData();
            // Zero removes the badge from the first tab; for example 5 shows 5 on it, nudged by a
            // -10 margin.
            if (num == 0) {
                mTabLayout.hideMsg(0);
            } else {
                mTabLayout.showMsg(0, num);
                mTabLayout.setMsgMargin(0, -10, 0);
            }
        }
    }

    @Override
    public void onSafeSuccess(String url, String result) {
        // Called for both responses, since a refresh issues the banner and list requests together.
        smartRefresh.finishRefresh();
        switch (url) {
            case "information/qryInformationInfoImage":
                ArrayList<InfoBannerBean> list = jsonToList(result, InfoBannerBean.class).getData();
                // A null or empty image list hides the banner, so no empty header space is left.
                if (list != null && list.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    // The factory makes a new InfoBannerHolder for each page; the banner turns
                    // every 4000 ms, that is 4 seconds.
                    banner.setPages(() -> new InfoBannerHolder(), list)
                            .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                    banner.startTurning(4000);
                } else {
                    banner.setVisibility(View.GONE);
                }
                break;
            case "information/qryInformationInfo":
                BaseBeans<InformationBean> beans = jsonToList(result, InformationBean.class);
                // Page 1 replaces the rows wholesale, so a refresh drops everything loaded before.
                if (page == 1) {
                    mAdapter.setNewData(beans.getData());
                } else if (beans.getData() != null) {
                    mAdapter.addData(beans.getData());
                }
                // Stops load-more once the loaded count reaches the server total, for example 23
                // of 23 ends it while 20 of 23 lets the next page load.
                if (mAdapter.getData().size() >= beans.getTotal()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                break;
        }
    }
}
