/*
 * Hosts two tab pages, each a MaWarePlaceOrderListFragment created with index 0 or 1, in a
 * ViewPager linked to a SlidingTabLayout showing the same titles. The image on the right of the
 * title bar opens the order-record history screen.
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
import com.brisario.app.ui.manager.fragment.MaWarePlaceOrderListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.selnero.lib.impl.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域下单
 */
public class MaWarePlaceOrderActivity extends BaseActivity {


    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaWarePlaceOrderActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_def_sliding_tab;
    }

    @Override
    protected void initView() {
        initTitle("区域下单");

        setImgRight(R.mipmap.histrocal);

        // Titles, tab entities and fragments are all built in the same order, so position i in the
        // pager, the tab strip and mTitles refers to the same page.
        final String[] mTitles = {"待接单", "待发货"};

        ArrayList<TabEntity> tabEntityList = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            tabEntityList.add(new TabEntity(mTitles[i], 0, 0));
        }
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MaWarePlaceOrderListFragment.newFragment(0));
        fragments.add(MaWarePlaceOrderListFragment.newFragment(1));
        // getItem hands back the prebuilt fragments, so each page keeps a single instance for the
        // life of the activity.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {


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

            // The empty body skips the default detach, so a page scrolled out of range keeps its
            // fragment and view attached.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);

        // The tab labels come from this array rather than from the adapter's getPageTitle.
        slidingTabLayout.setViewPager(viewPager, mTitles);


    }


    @Override
    protected void onRightClick() {
        super.onRightClick();

        MaWarePlaceOrderActivity.this.startActivity(MaWarePOHistroyActivity.newIntent());
    }


    @Override
    protected void initData() {

    }
}
