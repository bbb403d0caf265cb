/*
 * Shows sales orders in a swipeable tab strip backed by a ViewPager. initView builds nine page
 * titles and nine fragments in matching order, connects them through a FragmentPagerAdapter and
 * links the tab layout to the pager. It then picks the starting tab from the "type" extra that
 * newIntent puts on the Intent. The right-hand title image opens the order history screen.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.ui.manager.fragment.MaSaleOrderListFragment;
import com.brisario.app.ui.manager.fragment.SaleTotalPriceHistoryList;
import com.flyco.tablayout.SlidingTabLayout;
import com.selnero.lib.impl.TabEntity;

import java.util.ArrayList;

public class MaSaleOrderManagerActivity extends BaseActivity {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Builds the launch Intent from the application context. The type value picks the first tab
     * shown, and any value the switch in initView does not list leaves the tab at position 0.
     */
    public static Intent newIntent(int type) {
        return new Intent(App.getContext(), MaSaleOrderManagerActivity.class)
                .putExtra("type", type);
    }

    @Override
    protected void initView() {
        initTitle("订单管理");
        setImgRight(R.mipmap.histrocal);
        int type = getIntent().getIntExtra("type", 0);
        ArrayList<TabEntity> tabEntities = new ArrayList<>();
        final String[] mTitles = {"确认收货", "待收款", "已付款", "待接单", "待定价", "退款", "退货", "修改总价","全部订单"};
        for (int i = 0; i < mTitles.length; i++) {
            tabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        // Titles and fragments are matched by index, so both lists must keep the same length and
        // order. Position 7 holds SaleTotalPriceHistoryList, and position 8 holds the list
        // fragment built with 7.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MaSaleOrderListFragment.newFragment(0));
        fragments.add(MaSaleOrderListFragment.newFragment(1));
        fragments.add(MaSaleOrderListFragment.newFragment(2));
        fragments.add(MaSaleOrderListFragment.newFragment(3));
        fragments.add(MaSaleOrderListFragment.newFragment(4));
        fragments.add(MaSaleOrderListFragment.newFragment(5));
        fragments.add(MaSaleOrderListFragment.newFragment(6));
        fragments.add(SaleTotalPriceHistoryList.newInstance());//总价修改记录
        fragments.add(MaSaleOrderListFragment.newFragment(7));
        // getItem returns the prebuilt fragment at the position and getPageTitle reads the same
        // index of mTitles. A title without a fragment, or a fragment without a title, would
        // therefore index out of range.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        };
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager, mTitles);
        // Keeps two pages on each side of the visible one alive, so neighbouring order lists are
        // not rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(2);
        // Only types 0 to 6 move the tab, each to the position with the same number; type 3, for
        // example, selects the fourth page. Any other value, 7 and 8 included, keeps the first
        // tab.
        switch (type) {
            case 0:
                slidingTabLayout.setCurrentTab(0);
                break;
            case 1:
                slidingTabLayout.setCurrentTab(1);
                break;
            case 2:
                slidingTabLayout.setCurrentTab(2);
                break;
            case 3:
                slidingTabLayout.setCurrentTab(3);
                break;
            case 4:
                slidingTabLayout.setCurrentTab(4);
                break;
            case 5:
                slidingTabLayout.setCurrentTab(5);
                break;
            case 6:
                slidingTabLayout.setCurrentTab(6);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRightClick() {
        startActivity(MaSaleOrderHistroyActivity.newIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_order_tab;
    }

    @Override
    protected void initData() {

    }
}
