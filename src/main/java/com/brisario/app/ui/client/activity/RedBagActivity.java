/*
 * Hosts two tabbed pages of RedBagFragment, of types 1 and 2, in a ViewPager with a sliding tab
 * strip. The order id and the from-order-list flag come from the intent built by newIntent and are
 * passed to both fragments. The intent's position extra chooses the starting tab.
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
import com.brisario.app.base.BaseFragment;
import com.brisario.app.ui.client.fragment.RedBagFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class RedBagActivity extends BaseActivity {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String orderId;//订单id

    private BaseFragment[] fragments;
    private String[] titles;
    private boolean mFromOrder = false;

    /**
     * pos is the starting tab index, 0 or 1 for the two pages. The extra keys set here must match
     * the ones read in initView.
     */
    public static Intent newIntent(int pos, String orderId, boolean orderList) {
        return new Intent(App.getContext(), RedBagActivity.class)
                .putExtra("position", pos)
                .putExtra("ORDERID",orderId)
                .putExtra("ORDERLIST",orderList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_bag;
    }

    @Override
    protected void initView() {
        initTitle("红包卡券");
        getIntent().getStringExtra("type");
        mFromOrder = getIntent().getBooleanExtra("ORDERLIST", false);
        orderId = getIntent().getStringExtra("ORDERID");
        titles = new String[]{"红包","优惠券"};
        // Both fragments are created up front and kept in this array; the adapter returns these
        // same instances instead of creating new ones.
        fragments = new BaseFragment[]{RedBagFragment.newFragment(1,orderId,mFromOrder),RedBagFragment.newFragment(2,orderId,mFromOrder)};
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Leaving this method empty skips the base adapter's detach step, so pages that scroll
            // out of view keep their fragments attached.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            /**
             * 页面数量
             */
            @Override
            public int getCount() {
                // Returns 0 while fragments is still null.
                return (fragments == null) ? 0 : fragments.length;
            }

            /**
             * 每个页面的title
             */
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPager, titles);
        // If the intent has no position extra, the first tab is shown.
        viewPager.setCurrentItem(getIntent().getIntExtra("position",0));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // While a video is in full-window mode, back only leaves that mode and the activity stays
        // open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

}
