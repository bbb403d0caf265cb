/*
 * Shows one product's details in two swipeable tabs, a management-side page and a merchant-side
 * page, both built from the same "type" string extra. The titles and fragments arrays share
 * positions, which keeps the pager and the tab strip in step, and pages are kept once made. Back
 * first tries to leave full-screen video and closes the screen only when no video is full screen.
 */
package com.brisario.app.ui.manager.activity;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.ui.manager.fragment.MaBusCommodityDetailsFragment;
import com.brisario.app.ui.manager.fragment.MaCommodityDetailsFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 商品详情
 */

public class MaCommodityDetailsActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    private String[] titles;
    private BaseFragment[] fragments;

    public static Intent newIntent(String type) {
        return new Intent(App.getContext(), MaCommodityDetailsActivity.class).putExtra("type", type);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        initTitle("商品详情");
        String type = getIntent().getStringExtra("type");
        titles = new String[]{"管理端", "商户端"};
        // Index 0 pairs with "管理端" and index 1 with "商户端"; reordering one array without the other
        // mislabels the tabs.
        fragments = new BaseFragment[]{MaCommodityDetailsFragment.newFragment(type,false), MaBusCommodityDetailsFragment.newFragment(type)};

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            // 不销毁页面，保留各页的 Fragment
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        };
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager, titles);

        // The start tab comes from a "position" extra that newIntent does not add, so without it
        // the first tab opens.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void onBackPressed() {
        // When a video is full screen, back only leaves full screen and keeps this screen open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_def_sliding_tab;
    }
}
