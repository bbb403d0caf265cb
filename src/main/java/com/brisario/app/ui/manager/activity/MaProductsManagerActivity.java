/*
 * Hosts four product-list fragments in a swipeable pager with a sliding tab strip, opening on the
 * tab index passed in the intent. The user type from spHelper sets the tab order and titles. Type
 * 3 gets a title-bar icon on the right that opens the history list, and sees the wait-check
 * fragment first. Types 5, 6 and 7 see the wait-put-away fragment first. The titles and fragments
 * arrays are filled in the same branch, so index i names fragment i.
 */
package com.brisario.app.ui.manager.activity;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.ui.manager.fragment.MaProductsDownAwayFragment;
import com.brisario.app.ui.manager.fragment.MaProductsPuttedAwayFragment;
import com.brisario.app.ui.manager.fragment.MaProductsWaitCheckFragment;
import com.brisario.app.ui.manager.fragment.MaProductsWaitPutAwayFragment;
import com.flyco.tablayout.SlidingTabLayout;

public class MaProductsManagerActivity extends BaseActivity {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled alongside fragments in the same switch; the adapter and the tab layout read both by
     * page index.
     */
    private String[] titles;
    private BaseFragment[] fragments;
    /**
     * Starting tab index read from the intent extra; it defaults to 0.
     */
    private int position;

    /**
     * The argument is stored under the "position" extra and chooses the first page shown;
     * ViewPager clamps values outside the four tab indices.
     */
    public static Intent newIntent(int type) {
        return new Intent(App.getContext(), MaProductsManagerActivity.class).putExtra("position",type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_def_sliding_tab;
    }

    @Override
    protected void initView() {
        position = getIntent().getIntExtra("position", 0);
        initTitle("批次商品管理");
        if(spHelper.getUserType()==3){
            setImgRight(R.mipmap.histrocal);
        }
        // Both user-type branches list the same four fragments; only the first two swap places,
        // with matching titles.
        switch (spHelper.getUserType()) {
            case 3:
                titles = new String[]{"待审核","可关注", "已上架", "已下架"};
                fragments = new BaseFragment[]{MaProductsWaitCheckFragment.newFragment(), MaProductsWaitPutAwayFragment.newFragment(), MaProductsPuttedAwayFragment.newFragment(), MaProductsDownAwayFragment.newFragment()};
                break;
            case 5:
            case 6:
            case 7:
                titles = new String[]{"可关注", "审核中", "已上架", "已下架"};
                fragments = new BaseFragment[]{MaProductsWaitPutAwayFragment.newFragment(), MaProductsWaitCheckFragment.newFragment(), MaProductsPuttedAwayFragment.newFragment(), MaProductsDownAwayFragment.newFragment()};
                break;
        }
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

            // The override does nothing and does not call the superclass, so fragments that leave
            // the pager's range are not removed by the adapter.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }

        };
        viewPager.setAdapter(adapter);
        // The titles are passed directly and match those the adapter returns for each page.
        slidingTabLayout.setViewPager(viewPager, titles);
        // The initial page is selected after the tab layout is attached, so the tab indicator
        // matches the starting page.
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        startActivity(MaProductManagerHistroyiActivity.newIntent());
    }
}
