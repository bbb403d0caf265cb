/*
 * Shows eight tabs of order lists, each a MaOrderListFragment created with a status code, in a
 * ViewPager linked to a sliding tab strip. The intent's "type" extra picks the starting tab. The
 * title bar's right icon appears only on the third page and opens MaOrderTrackingHistroyiActivity.
 * refreshTitle lets callers put a count into a tab title, using getIndexByType to turn a status
 * code into a tab index.
 */
package com.brisario.app.ui.manager.activity.leader;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.ui.manager.fragment.MaOrderListFragment;
import com.brisario.app.view.MyOnPageChangeListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.selnero.lib.impl.TabEntity;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class MaOrderTrackingActivity extends BaseActivity {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String[] titles;
    private FragmentPagerAdapter mAdapter;

    /**
     * The "type" extra chooses the tab shown first when the screen opens.
     */
    public static Intent newIntent(int type) {
        return new Intent(App.getContext(), MaOrderTrackingActivity.class).putExtra("type", type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_order_tab;
    }

    @Override
    protected void initView() {
        initTitle(R.string.ma_order_tracking);
        // A missing extra defaults to 0, the first tab.
        int i = getIntent().getIntExtra("type", 0);
        setImgRight(R.mipmap.histrocal);
        // The icon starts hidden; the page-change listener below turns it on and off.
        ivActivityBaseTitleRight.setVisibility(View.GONE);
        List<TabEntity> mTabEntities = new ArrayList<>();
        titles = new String[] {"待收款","已付款","退款","退货","送货中","待接单","待发货","已完成"};
        // 获取tab数组
        for (String mTitle : titles) {
            mTabEntities.add(new TabEntity(mTitle, 0, 0));
        }
        // 初始化tab选项卡
        List<Fragment> fragments = new ArrayList<>();
        // Codes 1–7 are added in order, then code 8 is inserted at position 1. The final order is
        // 1, 8, 2, 3, 4, 5, 6, 7, which lines up with titles by index and is what getIndexByType
        // assumes.
        fragments.add(MaOrderListFragment.newFragment(1));
        fragments.add(MaOrderListFragment.newFragment(2));
        fragments.add(MaOrderListFragment.newFragment(3));
        fragments.add(MaOrderListFragment.newFragment(4));
        fragments.add(MaOrderListFragment.newFragment(5));
        fragments.add(MaOrderListFragment.newFragment(6));
        fragments.add(MaOrderListFragment.newFragment(7));
        fragments.add(1,MaOrderListFragment.newFragment(8));
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int i) {
                return titles[i];
            }

            // Pages are kept alive instead of being destroyed
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            }
        };
        viewPager.setAdapter(mAdapter);
        // The same titles array is passed so the strip's labels match getPageTitle.
        slidingTabLayout.setViewPager(viewPager, titles);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // The history icon is visible only while the page at index 2 is selected.
                ivActivityBaseTitleRight.setVisibility(i == 2 ? View.VISIBLE : View.GONE);
            }
        });
        // Types 0–6 select the tab with the same index. Any other value, including 7, selects
        // nothing explicitly.
        switch (i) {
            case 0:
                KLog.e(i);
                slidingTabLayout.setCurrentTab(0);
                break;
            case 1:
                KLog.e(i);
                slidingTabLayout.setCurrentTab(1);
                break;
            case 2:
                KLog.e(i);
                slidingTabLayout.setCurrentTab(2);
                break;
            case 3:
                KLog.e(i);
                slidingTabLayout.setCurrentTab(3);
                break;
            case 4:
                KLog.e(i);
                slidingTabLayout.setCurrentTab(4);
                break;
            case 5:
                KLog.e(i);
                slidingTabLayout.setCurrentTab(5);
                break;
            case 6:
                KLog.e(i);
                slidingTabLayout.setCurrentTab(6);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        startActivity(MaOrderTrackingHistroyiActivity.newIntent());
    }

    /**
     * 刷新单个tab标题
     */
    public void refreshTitle(int count, int status) {
       // Posted to the UI thread so it can be called from background threads. For example, status
       // 8 with count 3 maps to index 1 and shows titles[1] + "(3)"; a count of 0 restores the
       // plain name.
       runOnUiThread(() -> {
           int index = getIndexByType(status);
           TextView tabTitle = slidingTabLayout.getTitleView(index);
           String tabName = titles[index];
           // If the strip returns no title view for the index, the tab is left unchanged.
           if (tabTitle != null) {
               tabTitle.setText(count == 0 ? tabName : tabName + "(" + count + ")");
           }

       });
    }

    /**
     * Maps 1 to 0 and 8 to 1, and leaves every other code as its own index, matching the fragment
     * order. Callers should pass 1–8 so the index stays within the eight titles.
     */
    private int getIndexByType(int status) {
        switch (status) {
            case 1:
                status = 0;
                break;
            case 8:
                status = 1;
                break;
        }
        return status;
    }
}
