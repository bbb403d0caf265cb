/*
 * Shows a manager's sale-order history as six swipeable tabs. initView builds the tab titles and
 * one fragment per tab and hands them to a ViewPager through an inline FragmentPagerAdapter. It
 * then attaches a SlidingTabLayout with the same titles and selects a starting tab from the "type"
 * intent extra. newIntent builds the launch intent. The titles array and fragment list must stay
 * in the same order because the adapter indexes both by position.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.ui.manager.fragment.MaSaleOrderListHistroyFragment;
import com.brisario.app.ui.manager.fragment.leader.DownLowPriceFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.selnero.lib.impl.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class MaSaleOrderHistroyActivity extends BaseActivity {


    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Puts no extras, so a screen started from this intent reads a type of 0 and opens on the
     * first tab.
     */
    public static Intent newIntent(){
        Intent intent = new Intent(App.getContext(),MaSaleOrderHistroyActivity.class);
        return intent;
    }

    @Override
    protected void initView() {
        initTitle("订单历史记录");
        int pagerIndex = getIntent().getIntExtra("type", 0);

        ArrayList<TabEntity> tabEntities = new ArrayList<>();
        final String[] titles = {"接单记录", "定价记录", "收货记录", "最低价申请记录", "退款记录", "退货记录"};

        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], 0, 0));
        }
        final List<Fragment> fragments = new ArrayList<>();

        // The argument is not the pager position. The refund list is built with 3 but sits at
        // position 4, and the low-price tab at position 3 uses a different fragment class.
        final MaSaleOrderListHistroyFragment orderFragment = MaSaleOrderListHistroyFragment.newFragment(0);
        final MaSaleOrderListHistroyFragment buyOrderFragment = MaSaleOrderListHistroyFragment.newFragment(1);
        final MaSaleOrderListHistroyFragment buyFragment = MaSaleOrderListHistroyFragment.newFragment(2);
        final DownLowPriceFragment lowPriceFragment = DownLowPriceFragment.newInstance(3);
        final MaSaleOrderListHistroyFragment refundFragment = MaSaleOrderListHistroyFragment.newFragment(3);
        final MaSaleOrderListHistroyFragment returnFragment = MaSaleOrderListHistroyFragment.newFragment(4);
        fragments.add(orderFragment);
        fragments.add(buyOrderFragment);
        fragments.add(buyFragment);
        fragments.add(lowPriceFragment);
        fragments.add(refundFragment);
        fragments.add(returnFragment);

        // Returns the fragments created above rather than building new ones, so each tab keeps a
        // single instance.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are kept alive; nothing is destroyed.
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        slidingTabLayout.setViewPager(viewPager, titles);
        // Maps the extra to a tab position. Type 1 opens tab 2, type 2 opens tab 3 and type 3
        // opens tab 1, while types 0, 4 and 5 open the tab with the same number. A value no case
        // matches, such as -1, leaves the pager on its initial page.
        switch (pagerIndex){
            case 0:
                slidingTabLayout.setCurrentTab(0);
                break;
            case 1:
                slidingTabLayout.setCurrentTab(2);
                break;
            case 2:
                slidingTabLayout.setCurrentTab(3);
                break;
            case 3:
                slidingTabLayout.setCurrentTab(1);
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
    protected int getLayoutId() {
        return R.layout.activity_ma_order_tab;
    }

    @Override
    protected void initData() {

    }
}
