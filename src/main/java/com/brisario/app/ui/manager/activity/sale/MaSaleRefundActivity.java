/*
 * Hosts two MaSaleRefundFragment pages in a ViewPager linked to a SlidingTabLayout. The pages are
 * created with 0 and 1 and labelled 退款 and 退货. The starting tab comes from the intent's int extra
 * "position" and defaults to 0. Both fragments are built once in initView and returned by
 * position, so each tab keeps the same instance.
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
import com.brisario.app.base.BaseFragment;
import com.brisario.app.ui.manager.fragment.MaSaleRefundFragment;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 销售 - 售后管理
 */

@Deprecated
public class MaSaleRefundActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;


    /**
     * Tab labels, matched by index to fragments; getPageTitle reads it at the same position that
     * getItem uses.
     */
    private String[] titles;
    /**
     * getCount uses this array's length, so titles must have at least as many entries.
     */
    private BaseFragment[] fragments;

    /**
     * Adds no "position" extra, so a screen opened with this intent starts on the first tab.
     */
    public static Intent newIntent() {
        Intent intent = new Intent(App.getContext(), MaSaleRefundActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_def_sliding_tab;
    }

    @Override
    protected void initView() {
        initTitle("售后/退款");
        getIntent().getStringExtra("type");
        titles = new String[]{"退款", "退货"};
        fragments = new BaseFragment[]{
                MaSaleRefundFragment.newFragment(0),
                MaSaleRefundFragment.newFragment(1)
        };
        FragmentPagerAdapter pagerAdapter= new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance and never creates a new one, so the same fragment
                // object is shown each time its tab is selected.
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

            // Because this override does not call super, FragmentPagerAdapter never detaches a
            // fragment that scrolls out of range.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                //保留页面，不销毁
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Passing titles here makes the tab labels come from this array.
        slidingTabLayout.setViewPager(viewPager,titles);
        int position=getIntent().getIntExtra("position",0);
        // ViewPager clamps an index outside 0 to 1 to the nearest valid page.
        viewPager.setCurrentItem(position);
    }



    @Override
    protected void initData() {

    }
}
