/*
 * Hosts three ranking pages in a ViewPager with a linked TabLayout. Each page is an
 * InformationRankingListFragment made with types 1, 2 and 3. initView fills the index-aligned
 * title and fragment lists and sets the pager adapter. It then lets setupWithViewPager make the
 * tabs, swaps each tab for a custom view and selects tab 1. initEvent adds a listener that
 * restyles tabs as they become selected or unselected.
 */
package com.brisario.app.ui.client.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情榜
 */
public class InformationRankingFragment extends BaseFragment {

    /**
     * mTitleList and fragments are index-aligned: pager position i shows fragments.get(i) under
     * mTitleList.get(i). initView refills both when the view is made again.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The Bundle is empty but set, so getArguments() on this fragment is non-null.
     */
    public static BaseFragment newFragment() {
        Bundle bundle = new Bundle();
        BaseFragment baseFragment = new InformationRankingFragment();
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initView() {
        // Clearing first keeps both lists at three entries when initView runs again; without it a
        // second run would give six pages and titles.
        mTitleList.clear();
        fragments.clear();
        mTitleList.add("采购重量");
        mTitleList.add("采购金额");
        mTitleList.add("采购频次");
        fragments.add(InformationRankingListFragment.newFragment(1));
        fragments.add(InformationRankingListFragment.newFragment(2));
        fragments.add(InformationRankingListFragment.newFragment(3));
        // getItem returns the pre-built instances from fragments, and getCount uses
        // fragments.size(), so mTitleList needs at least as many entries for getPageTitle.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
                return mTitleList.get(position);
            }

            // The empty override skips FragmentPagerAdapter's default detach, so a page that
            // leaves the visible range stays attached.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so resetTablayout
        // has to run after it or its custom views would be replaced.
        mTabLayout.setupWithViewPager(viewPager);
        resetTablayout();
        // Index 1 is the second title, the one getTabView already draws at full alpha and 1.1
        // scale.
        mTabLayout.getTabAt(1).select();
    }

    /**
     * The first loop assumes the tab count is at least mTitleList.size(), because getTabAt returns
     * null past the last tab. The second loop gives every tab its custom view, which the selection
     * animations rely on.
     */
    private void resetTablayout() {
        for (int i = 0; i < mTitleList.size(); i++) {
            mTabLayout.getTabAt(i).setText(mTitleList.get(i));
        }

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabSelect(tab);//处理选择动画
                // Logs the selected index, e.g. 0 for the first tab.
                KLog.e(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabNormal(tab);//还原透明度和缩放
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initTabLayout() {
        for (int i = 0; i < mTitleList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(getTabView(i));
            mTabLayout.addTab(tab);
        }
    }

    /**
     * Position 1 gets the weight icon at alpha 1 and scale 1.1. Any other position is drawn at
     * alpha 0.5 and scale 0.7, with the fre icon at 0 and the price icon otherwise. For example,
     * position 2 gives ranking_price at 0.5 alpha and 0.7 scale.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rank_tab, null);
        TextView txt_title = (TextView) view.findViewById(R.id.tab_title_tv);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.tab_pic_iv);
        txt_title.setText(mTitleList.get(position));
        if (position != 1) {
            view.setAlpha(0.5f);
            if (position == 0) {
                iv_icon.setImageResource(R.mipmap.ranking_fre);
            } else {
                iv_icon.setImageResource(R.mipmap.ranking_price);
            }
            view.setScaleX(0.7f);
            view.setScaleY(0.7f);
        } else {
            iv_icon.setImageResource(R.mipmap.ranking_weight);
            view.setScaleX(1.1f);
            view.setScaleY(1.1f);
        }
        return view;
    }


    /**
     * The animator runs the view's alpha from 1f to 1.1f over 200 ms. Its update listener sets
     * alpha 1 and scale 1.1 on every frame. The tab needs the custom view set by resetTablayout,
     * because getCustomView returns null otherwise.
     */
    private void changeTabSelect(final TabLayout.Tab tab) {
        final View view = tab.getCustomView();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 1.1f);
        animator.setDuration(200L);
        animator.start();

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float value = (float) animation.getAnimatedValue();
                //设置view透明
                view.setAlpha(1f);
                //设置view宽高缩放
                view.setScaleX(1.1f);
                view.setScaleY(1.1f);
            }
        });
    }

    private void changeTabNormal(TabLayout.Tab tab) {
        final View view = tab.getCustomView();

        // Alpha runs from 1f to 0.5f over 200 ms, while the listener below sets alpha 0.7 and
        // scale 0.7 on every frame; 0.7 is the same scale getTabView gives unselected tabs.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f);
        animator.setDuration(200L);
        animator.start();

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float value = (float) animation.getAnimatedValue();
                //设置view透明
                view.setAlpha(0.7f);
                //设置view宽高缩放
                view.setScaleX(0.7f);
                view.setScaleY(0.7f);
            }
        });
    }
}
