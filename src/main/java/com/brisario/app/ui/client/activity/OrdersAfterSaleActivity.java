/*
 * Shows after-sale orders in two tabs, titled "退款" and "退货", each an OrdersSaleAfterFragment built
 * with index 0 or 1. initView builds the pages, links the pager to the sliding tab bar, and opens
 * the tab given by the intent's "data" int. initData requests region info. onSafeSuccess stores
 * the result, and getRegionBean returns it; the value is null until that response has arrived.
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
import com.brisario.app.http.PostApi.RegionInfoApi;
import com.brisario.app.model.RegionBean;
import com.brisario.app.ui.client.fragment.OrdersSaleAfterFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrdersAfterSaleActivity extends BaseActivity {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private RegionBean regionBean;

    public static Intent newIntent() {
        return new Intent(App.getContext(), OrdersAfterSaleActivity.class);
    }

    /**
     * The type picks the starting tab, 0 for the first and 1 for the second; the no-argument
     * newIntent leaves it at 0.
     */
    public static Intent newIntent(int type) {
        return new Intent(App.getContext(), OrdersAfterSaleActivity.class).putExtra("data",type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orders_after_sale;
    }

    @Override
    protected void initView() {
        initTitle(R.string.after_sale);
        final String[] titles = new String[]{"退款", "退货"};
        int type = getIntent().getIntExtra("data", 0);
        List<Fragment> fragments = new ArrayList<>();
        // The count of 2 must match the length of titles, because getPageTitle indexes titles by
        // the same position.
        for (int i = 0; i < 2; i++) {
            fragments.add(OrdersSaleAfterFragment.newFragment(i));
        }
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The null check never fires, since fragments is assigned just above.
                return fragments == null ? 0 : fragments.size();
            }

            // Left empty so a page swiped out of range stays attached instead of being detached by
            // the default FragmentPagerAdapter behavior.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        slidingTabLayout.setViewPager(viewPager, titles);
        // Set after the adapter, because ViewPager clamps the index to its current page count; a
        // type of 5 would open the last tab.
        viewPager.setCurrentItem(type);
    }

    @Override
    protected void initData() {
        doHttpDeal(new RegionInfoApi());
    }

    @Override
    public void onSafeSuccess(String data, String message) {
        super.onSafeSuccess(data, message);
        switch (data) {
            case "reserve/regionListInfo":
                regionBean = jsonToBean(message, RegionBean.class);
                break;
            default:
                break;
        }
    }

    /**
     * Returns null until the region response has been handled.
     */
    public RegionBean getRegionBean() {
        return regionBean;
    }
}
