/*
 * Hosts a two-tab pager: a sliding tab strip above a ViewPager whose pages are OrderListFragment
 * instances for tab indices 0 and 1. The layout comes from getLayoutId, initData does nothing, and
 * initView builds the pages and links the tabs to the pager.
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
import com.brisario.app.ui.client.fragment.OrderListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class DiscountTicketActivity extends BaseActivity {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The intent is built from the application context, so callers need no Activity reference to
     * create it.
     */
    public static Intent newIntent() {
        return new Intent(App.getContext(), DiscountTicketActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_vp;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTitle(R.string.discount_ticket);
        String[] titles = new String[]{"待使用", "已过期"};
        final ArrayList<Fragment> fragments = new ArrayList<>();
        // The loop bound of 2 matches the two titles. getItem and getPageTitle both index by the
        // same position, so adding a tab means growing both.
        for (int tabIndex = 0; tabIndex < 2; tabIndex++) {
            OrderListFragment orderListFragment = OrderListFragment.newFragment(tabIndex);
            fragments.add(orderListFragment);
        }
        // All fragments are created before the adapter exists, and getItem only hands back those
        // instances.
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // 不调用父类，保留已创建的页面
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };

        viewPager.setAdapter(mAdapter);
        // The tab strip is linked only after the adapter is set, and it receives the same titles
        // array that the adapter uses.
        slidingTabLayout.setViewPager(viewPager, titles);
    }
}
