/*
 * Runs the warehouse order screen: three MaWareOrderListFragment pages with indices 0 to 2, shown
 * in a ViewPager under a SlidingTabLayout. The starting tab comes from the "type" extra that
 * newIntent sets. initView fills titles and subscribes to bus code 19. rxEvent then rewrites a
 * tab's label with a count whenever a TabNumBean arrives, using titles to rebuild the base text.
 * The right-hand title image opens MaWareOrderHistroyActivity.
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
import com.brisario.app.model.pay.TabNumBean;
import com.brisario.app.ui.manager.fragment.MaWareOrderListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.selnero.lib.impl.TabEntity;
import com.selnero.lib.rxbus.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * 仓库订单管理：待发货、已到货、退货三个标签页
 */
public class MaWareOrderManagerActivity extends BaseActivity {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Set in initView and indexed by TabNumBean.id in rxEvent. An id outside 0 to 2 throws there
     * and is caught.
     */
    private String[] titles;

    @Override
    public void rxEvent(Event event) {
        super.rxEvent(event);
        if (event != null) {
            try {
                if (event.getData() != null && event.getData() instanceof TabNumBean) {
                    TabNumBean tabNumBean = (TabNumBean) event.getData();
                    // Example: id 1 with num 3 shows "已到货(3)"; num 0 or below restores the bare
                    // title "已到货".
                    if (tabNumBean.num > 0) {
                        slidingTabLayout.getTitleView(tabNumBean.id).setText(String.format("%s(%s)", titles[tabNumBean.id], tabNumBean.num));
                    } else {
                        slidingTabLayout.getTitleView(tabNumBean.id).setText(String.format("%s", titles[tabNumBean.id]));
                    }
                }
            } catch (Exception e) {
                // Any failure while relabelling, such as an index out of range, is only printed,
                // and the screen carries on.
                e.printStackTrace();
            }
        }
    }

    public static Intent newIntent(int type) {
        return new Intent(App.getContext(), MaWareOrderManagerActivity.class).putExtra("type", type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_ware_order_tab;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTitle("订单管理");
        // Registers this screen on bus code 19; rxEvent is where the delivered events are handled.
        subscribeBus(19);
        setImgRight(R.mipmap.histrocal);

        int type = getIntent().getIntExtra("type", 0);
        ArrayList<TabEntity> list = new ArrayList<>();
        titles = new String[]{
                "待发货",
                "已到货",
                "退货"
        };
        for (int i = 0; i < titles.length; i++) {
            list.add(new TabEntity(titles[i], 0, 0));
        }
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(MaWareOrderListFragment.newFragment(0));
        fragments.add(MaWareOrderListFragment.newFragment(1));
        fragments.add(MaWareOrderListFragment.newFragment(2));
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                return titles[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        };
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all three fragments alive at once, not just the
        // neighbours of the current page.
        viewPager.setOffscreenPageLimit(titles.length);
        slidingTabLayout.setViewPager(viewPager, titles);
        // Values 0 to 2 pick the matching tab; anything else leaves the first tab selected.
        switch (type) {
            case 0:
                slidingTabLayout.setCurrentTab(0);
                break;
            case 1:
                slidingTabLayout.setCurrentTab(1);
                break;
            case 2:
                slidingTabLayout.setCurrentTab(2);
                break;
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // The right-hand image set in initView leads to the history screen.
        startActivity(MaWareOrderHistroyActivity.newIntent());
    }
}
