/*
 * Shows the order history screen as two tabs in a ViewPager with a SlidingTabLayout. Each tab
 * holds a MaWareOrderListHistroyFragment built with index 0 or 1. initView builds the titles,
 * fragments and pager adapter, then selects the tab named by the int extra "type"; initData and
 * initEvent do nothing. newIntent adds no "type" extra, so a launch through it opens on the first
 * tab.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.ui.manager.fragment.MaWareOrderListHistroyFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.selnero.lib.impl.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class MaWareOrderHistroyActivity extends BaseActivity {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaWareOrderHistroyActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_ware_order_tab;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        initTitle("订单历史记录");
        int type = getIntent().getIntExtra("type", 0);

        ArrayList<TabEntity> list = new ArrayList<>();
        final String[] titles = {
                "已发货",
                "退货处理"
        };
        for (int i = 0; i < titles.length; i++)
            list.add(new TabEntity(titles[i], 0, 0));
        // Fragment order must match titles: position 0 pairs index 0 with the first title, and
        // position 1 pairs index 1 with the second.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(MaWareOrderListHistroyFragment.newFragment(0));
        fragments.add(MaWareOrderListHistroyFragment.newFragment(1));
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
                return titles[position];
            }

            // Left empty so a page's fragment stays attached when it moves out of range, instead
            // of the adapter detaching it.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        };
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager, titles);
        // Only 0 and 1 select a tab here; any other value leaves the pager on its first page.
        switch (type) {
            case 0:
                slidingTabLayout.setCurrentTab(0);
                break;
            case 1:
                slidingTabLayout.setCurrentTab(1);
                break;
        }
    }
}
