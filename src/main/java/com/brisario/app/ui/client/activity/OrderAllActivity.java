/*
 * Shows all orders in five tabs, each an OrderListFragment created with an order type value, and
 * opens on the tab matching the type passed in the intent. The TYPE constants are fragment type
 * values, not tab indexes. It also requests region info in initData and exposes the result through
 * getRegionBean.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.RegionInfoApi;
import com.brisario.app.model.RegionBean;
import com.brisario.app.ui.client.fragment.OrderListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.selnero.lib.impl.TabEntity;

import java.util.ArrayList;

public class OrderAllActivity extends BaseActivity {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab positions 0 to 4 hold type values 0, 3, 1, 2 and 4 in that order; for example TYPE_1 is
     * 3 and shows as the second tab.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 3;
    public static final int TYPE_2 = 1;
    public static final int TYPE_3 = 2;

    public static Intent newIntent(int tab){
        return new Intent(App.getContext(),OrderAllActivity.class).putExtra("type",tab);
    }

    @Override
    protected void initView() {
        initTitle(R.string.all_order);
        // A missing extra falls back to TYPE_0, which is the first tab.
        int type = getIntent().getIntExtra("type",TYPE_0);

        ArrayList<TabEntity> tabList = new ArrayList<>();
        // The labels are in the same order as the fragments added below, so index i labels
        // fragment i.
        final String[] titles = {"待付款", "已下单","待收货","已收货","已完成"};
        for (int i = 0; i < titles.length; i++) {
            tabList.add(new TabEntity(titles[i], 0, 0));
        }

        final ArrayList<Fragment> fragments = new ArrayList<>();

        fragments.add(OrderListFragment.newFragment(TYPE_0));
        fragments.add(OrderListFragment.newFragment(TYPE_1));
        fragments.add(OrderListFragment.newFragment(TYPE_2));
        fragments.add(OrderListFragment.newFragment(TYPE_3));
        fragments.add(OrderListFragment.newFragment(4));

        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are kept; nothing is destroyed here.
            }
        };
        viewPager.setAdapter(mAdapter);
        slidingTabLayout.setViewPager(viewPager,titles);

        // Maps a type value to its tab index, for example 3 (TYPE_1) to tab 1; any value outside 0
        // to 4 leaves the pager on its first page.
        switch (type){
            case TYPE_0:
                slidingTabLayout.setCurrentTab(0);
                break;
            case TYPE_1:
                slidingTabLayout.setCurrentTab(1);
                break;
            case TYPE_2:
                slidingTabLayout.setCurrentTab(2);
                break;
            case TYPE_3:
                slidingTabLayout.setCurrentTab(3);
                break;
            case 4:
                slidingTabLayout.setCurrentTab(4);
        }
    }

    /**
     * Takes a tab index, not a TYPE value.
     */
    public void selectTab(int pos){
        slidingTabLayout.setCurrentTab(pos);
    }

    @Override
    protected void initData() {
        doHttpDeal(new RegionInfoApi());
    }

    @Override
    public void onSafeSuccess(String path, String data) {
        super.onSafeSuccess(path, data);
        switch (path) {
            case "reserve/regionListInfo":
                // Replaces any earlier value each time the region list response arrives.
                regionBean = jsonToBean(data, RegionBean.class);
                break;
        }
    }

    /**
     * Stays null until the reserve/regionListInfo response is parsed.
     */
    private RegionBean regionBean;

    public RegionBean getRegionBean() {
        return regionBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_vp;
    }
}
