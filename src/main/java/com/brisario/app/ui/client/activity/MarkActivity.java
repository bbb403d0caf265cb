/*
 * Hosts two tabs, "pending" and "graded", each a MarkFragment created with its tab index. The tabs
 * sit in a ViewPager whose adapter keeps the fragments in a fixed list, and the sliding tab strip
 * is linked to that pager using the same titles array.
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
import com.brisario.app.ui.client.fragment.MarkFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MarkActivity extends BaseActivity {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MarkActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mark;
    }

    @Override
    protected void initView() {
        initTitle("我的评分");

        final String[] titles = {"待评分", "已评分"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // The loop index is the fragment's mode: 0 for the first title and 1 for the second,
            // so titles and fragments stay aligned by position.
            fragments.add(MarkFragment.newFragment(i));
        }

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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

            // The empty body skips FragmentPagerAdapter's default detach, so a page's fragment
            // stays attached after it scrolls out of range.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        };
        viewPager.setAdapter(adapter);
        // setViewPager must run after the pager has its adapter; the titles passed here match the
        // adapter's getPageTitle values.
        slidingTabLayout.setViewPager(viewPager, titles);
    }

    @Override
    protected void initData() {

    }
}
