/*
 * Shows goods management as two swipeable tabs, pending and shelved, each a
 * MaSaleShelfListFragment built with index 0 or 1. The pager adapter and the tab strip read the
 * same title array, so tab position i matches fragment i. The right-hand icon opens the shelving
 * history screen.
 */
package com.brisario.app.ui.manager.activity.sale;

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
import com.brisario.app.ui.manager.fragment.MaSaleShelfListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.selnero.lib.impl.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class MaSaleOnShelfManageActivity extends BaseActivity {


    public static Intent newIntent() {
        return new Intent(App.getContext(), MaSaleOnShelfManageActivity.class);
    }

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_def_sliding_tab;
    }

    @Override
    protected void initView() {
        initTitle("商品管理");
        setImgRight(R.mipmap.histrocal);
        List<TabEntity> mTabList = new ArrayList<>();
        final String[] str2s = {"待上架", "已上架"};
        for (int i = 0; i < str2s.length; i++) {
            mTabList.add(new TabEntity(str2s[i], 0, 0));
        }
        final List<Fragment> fragments = new ArrayList<>();
        // Fragment index 0 pairs with the first title and index 1 with the second, so this order
        // must match str2s.
        fragments.add(MaSaleShelfListFragment.newFragment(0));
        fragments.add(MaSaleShelfListFragment.newFragment(1));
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
                return str2s[position];
            }

            // With an empty body and no super call, the adapter never detaches a page's fragment,
            // so both tabs keep their views when swiped away.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }
        };
        viewPager.setAdapter(adapter);
        // Binds the tab strip to the pager using the same titles the adapter returns.
        slidingTabLayout.setViewPager(viewPager, str2s);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        startActivity(MaSaleOnShelfHistroyActivity.newIntent());
    }
}
