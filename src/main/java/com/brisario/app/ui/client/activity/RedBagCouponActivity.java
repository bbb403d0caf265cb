/*
 * Shows four tabs under a custom title bar that switches between cash red bags and coupons. Three
 * tabs are RedBagCouponFragment pages with statuses 1 to 3, and the fourth is a SumFragment totals
 * page. Switching the title selection posts a bus event with code 17 carrying 1 for coupons or 2
 * for red bags. Selecting a page passes that same type to the page's fragment. rxEvent updates a
 * tab title with a count when an event carries a TabNumBean. Coupons are selected by default.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.model.pay.TabNumBean;
import com.brisario.app.ui.client.fragment.RedBagCouponFragment;
import com.brisario.app.ui.client.fragment.SumFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 红包优惠券
 */
public class RedBagCouponActivity extends BaseActivity {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_red_bad)
    TextView mRedBag;
    @BindView(R.id.tv_red_bag_cashbach_coupon)
    TextView mCoupon;

    /**
     * This is true when coupons are selected and false for red bags; switchStatus keeps it in step
     * with the title buttons.
     */
    private boolean isCounpon = true;
    private BaseFragment[] fragments;
    private String[] titles;
    private String orderId;//订单id
    private boolean mFromOrder = false;
    private int mCurTapPos;

    /**
     * pos is the starting tab index, from 0 to 3. The extra keys must match the ones read in
     * initView.
     */
    public static Intent newIntent(int pos, String orderId, boolean orderList) {
        return new Intent(App.getContext(), RedBagCouponActivity.class)
                .putExtra("position", pos)
                .putExtra("ORDERID",orderId)
                .putExtra("ORDERLIST",orderList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_bag_coupon;
    }

    @Override
    protected void initView() {
        subscribeBus(18);
        hideBar();
        getIntent().getStringExtra("type");
        mFromOrder = getIntent().getBooleanExtra("ORDERLIST", false);
        orderId = getIntent().getStringExtra("ORDERID");
        titles = new String[]{"未使用","已使用","已过期","累计"};
        fragments = new BaseFragment[]{RedBagCouponFragment.newFragment(1),RedBagCouponFragment.newFragment(2),RedBagCouponFragment.newFragment(3),SumFragment.newFragment(1)};
        // The initial button state matches isCounpon starting as true.
        enableTitleButton(mRedBag,false);//默认是优惠券
        enableTitleButton(mCoupon,true);
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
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
        viewPager.setCurrentItem(getIntent().getIntExtra("position",0));
        // A limit of 3 keeps up to three pages on either side of the current one alive. With four
        // pages, every fragment therefore stays created.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void rxEvent(Event event) {
        super.rxEvent(event);
        // tabNumBean.id is a 1-based tab number, so id 1 maps to titles[0]. For example, id 2 with
        // num 3 shows "已使用(3)". A num of 0 or less restores the plain title.
        if (event.getData() != null&&event.getData() instanceof TabNumBean){
            TabNumBean tabNumBean = (TabNumBean) event.getData();
            if (tabNumBean.num>0){
                slidingTabLayout.getTitleView(tabNumBean.id-1).setText(String.format("%s(%s)", titles[tabNumBean.id - 1],tabNumBean.num));
            }else {
                slidingTabLayout.getTitleView(tabNumBean.id-1).setText(String.format("%s", titles[tabNumBean.id - 1]));
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurTapPos = position;
                // type is 1 for coupons and 2 for red bags, the same values that switchStatus
                // posts.
                int type = isCounpon ? 1 : 2;
                BaseFragment baseFragment = fragments[position];
                // RedBagCouponFragment and SumFragment expose notify methods with different names,
                // so each type is cast and called separately. Other fragment types are left alone.
                if (baseFragment instanceof RedBagCouponFragment) {
                    ((RedBagCouponFragment) baseFragment).notification(type);
                } else if (baseFragment instanceof SumFragment) {
                    ((SumFragment) baseFragment).notifiycation(type);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Clicks first pass the double-click check. Back finishes the activity, and the right-hand
     * button shows the rule.
     */
    @OnClick({R.id.tv_back,R.id.tv_red_bad, R.id.tv_red_bag_cashbach_coupon,R.id.tv_right})
    public void titleClick(View v) {
        if (CommonUtils.isFastDoubleClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_red_bad: {//现金红包
                switchStatus(false);
                break;
            }
            case R.id.tv_red_bag_cashbach_coupon: {//消费优惠券
                switchStatus(true);
                break;
            }case R.id.tv_right: {//规则
                showCashbackRule();
                break;
            }
            case R.id.tv_back: {//返回
                finish();
                break;
            }
        }
    }

    private void switchStatus(boolean isCouponStyle) {
        // The buttons are restyled on every tap, but the bus event is posted only when the
        // selection actually changes. Repeated taps on the already selected button therefore send
        // nothing.
        enableTitleButton(mRedBag, !isCouponStyle);
        enableTitleButton(mCoupon, isCouponStyle);
        if (isCounpon != isCouponStyle) {
            isCounpon = isCouponStyle;
            postRxBus(17, isCounpon ? 1 : 2);
        }
    }

    @Override
    public void onSafeSuccess(String url, String data) {
        super.onSafeSuccess(url, data);
    }

    private int getResColor(int resColor) {
        return getResources().getColor(resColor);
    }

    private void enableTitleButton(TextView textView, boolean enable) {
        textView.setSelected(enable);
        // A selected button gets white text; an unselected one gets the app bar green.
        textView.setTextColor(getResColor((!enable) ? R.color.app_bar_green : R.color.white));
    }

}
