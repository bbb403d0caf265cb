/*
 * Feeds a vertical tab layout and a pager from one list of goods batches: each batch becomes one
 * tab titled with its name and one commodity page built for its name and code. The three
 * constructors differ only in the extra value forwarded to each page, a title type or a VIP flag.
 * Pages are all created up front, so getItem hands back the same instance for a position every
 * time.
 */
package com.brisario.app.ui.manager.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brisario.app.R;
import com.brisario.app.model.ma.MaGoodsBatchBean;
import com.brisario.app.ui.manager.fragment.MaSelectCommodityFragment;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class MaSelectFragmentAdapter extends FragmentPagerAdapter implements TabAdapter {
    private List<MaGoodsBatchBean> mList;
    /**
     * Filled in constructor order, so index i holds the page for mList entry i; getCount reads
     * mList, so the list must keep its size after construction.
     */
    private List<Fragment> fragments = new ArrayList<>();


    public MaSelectFragmentAdapter(FragmentManager fm,List<MaGoodsBatchBean> mList) {
        super(fm);
        this.mList = mList;
        for (MaGoodsBatchBean bean:
                mList) {
            fragments.add(MaSelectCommodityFragment.newFragment(bean.getPicName(),bean.getCommodityCode()));
        }
    }

    public MaSelectFragmentAdapter(FragmentManager fm,List<MaGoodsBatchBean> mList,int titleType) {
        super(fm);
        this.mList = mList;
        for (MaGoodsBatchBean bean:
                mList) {
            fragments.add(MaSelectCommodityFragment.newFragment(bean.getPicName(),bean.getCommodityCode(),titleType));
        }
    }
    public MaSelectFragmentAdapter(FragmentManager fm,List<MaGoodsBatchBean> mList,boolean isVip) {
        super(fm);
        this.mList = mList;
        for (MaGoodsBatchBean bean:
                mList) {
            fragments.add(MaSelectCommodityFragment.newFragment(bean.getPicName(),bean.getCommodityCode(),isVip));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }



    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        return new ITabView.TabTitle.Builder()
                .setContent(mList.get(position).getPicName())
                .setTextColor(0xff000000, R.color.color_333)
                .build();
    }

    /**
     * No background, badge or icon is supplied for any tab; only the title is customized.
     */
    @Override
    public int getBackground(int position) {
        return 0;
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        return null;
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }

    /**
     * The body is empty and super is not called, so pages moved out of range stay attached instead
     * of being destroyed.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
